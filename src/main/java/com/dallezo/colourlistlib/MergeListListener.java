/*
 * Confirms exporting the named list in MERGE mode, so the shared file keeps its entries and gains
 * any app entries it lacks.
 */
package com.dallezo.colourlistlib;

import android.content.DialogInterface;

class MergeListListener implements DialogInterface.OnClickListener {
	final ColourListActivity activity;
	private final String listName;
	MergeListListener(ColourListActivity a, String listName) {
		activity=a;
		this.listName = listName;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		ColourListFiles.exportList(activity, listName, ImportMode.MERGE);
		dialog.dismiss();
	}

}
