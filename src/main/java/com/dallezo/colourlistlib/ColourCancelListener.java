/*
 * Dialog button handler that cancels its dialog; unlike dismiss, cancel also notifies any cancel
 * listener set on it.
 */
package com.dallezo.colourlistlib;

import android.content.DialogInterface;

class ColourCancelListener implements DialogInterface.OnClickListener {

	final ColourListActivity activity;
	ColourCancelListener(ColourListActivity a) {
		activity=a;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		dialog.cancel();
	}

}
