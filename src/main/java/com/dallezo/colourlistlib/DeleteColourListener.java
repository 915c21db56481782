/*
 * Confirms deleting the colour entry at the index captured when the dialog was built, then calls
 * removeAt and has the adapter redraw.
 */
package com.dallezo.colourlistlib;

import android.content.DialogInterface;

class DeleteColourListener implements DialogInterface.OnClickListener {

	final ColourListActivity activity;
	private final int position;
	DeleteColourListener(ColourListActivity a, int position){
		activity = a;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		activity.colourList.removeAt(activity, position);
		activity.adapter.notifyDataSetChanged();
		activity.adapter.notifyDataSetInvalidated();
	}

}
