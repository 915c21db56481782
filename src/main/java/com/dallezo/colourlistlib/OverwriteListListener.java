/*
 * Confirms exporting the named list in OVERWRITE mode, so the shared file is rewritten with only
 * the entries from app storage.
 */
package com.dallezo.colourlistlib;

import android.content.DialogInterface;

class OverwriteListListener implements DialogInterface.OnClickListener {
	final ColourListActivity activity;
	private final String listName;
	OverwriteListListener(ColourListActivity a, String listName) {
		activity=a;
		this.listName = listName;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int id) {
		ColourListFiles.exportList(activity, listName, ImportMode.OVERWRITE);
		dialog.dismiss();
	}

}
