/*
 * Handles the Cancel button of the import-options dialog by cancelling the dialog it was pressed
 * in, so nothing is imported.
 */
package com.dallezo.colourlistlib;

import android.content.DialogInterface;

class CancelImportListener implements DialogInterface.OnClickListener
{
	final ColourListsActivity activity;
	
	CancelImportListener(ColourListsActivity colourListsActivity)
	{
		this.activity = colourListsActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) 
	{
		dialog.cancel();
	}

}
