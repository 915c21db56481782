/*
 * Dialog button handler that only dismisses its dialog, without the cancel notification that
 * cancel() would send.
 */
package com.dallezo.colourlistlib;

import android.content.DialogInterface;

class ColourListDismissListener implements DialogInterface.OnClickListener {

	final ColourListActivity activity;
	ColourListDismissListener(ColourListActivity a) {
		activity=a;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int id) {
		dialog.dismiss();
	}

}
