/*
 * Handles the Cancel button of the export-options dialog by cancelling the dialog it was pressed
 * in, so nothing is exported.
 */
package com.dallezo.colourlistlib;

import android.content.DialogInterface;

class CancelExportListener implements DialogInterface.OnClickListener
{
	 final ColourListsActivity activity;
	 
	 CancelExportListener(ColourListsActivity activity)
	 {
		 this.activity = activity;
	 }

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}

}
