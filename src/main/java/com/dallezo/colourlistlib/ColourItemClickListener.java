/*
 * Tapping a colour row stores its index in activity.position and opens the picker at that entry's
 * colour; ColourEditListener later reads that position.
 */
package com.dallezo.colourlistlib;

import android.view.View;
import android.widget.AdapterView;

class ColourItemClickListener implements AdapterView.OnItemClickListener {

	final ColourListActivity activity;

	ColourItemClickListener(ColourListActivity a) {
		activity = a;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View v, int pos, long id) {
		activity.position = pos;
		HSVColorPickerDialog d = new HSVColorPickerDialog(activity, ((ColourEntry)activity.colourList.entries.get(pos)).colour, new ColourEditListener(this));
		d.setTitle("Pick a color");
		d.show();		
	}

}
