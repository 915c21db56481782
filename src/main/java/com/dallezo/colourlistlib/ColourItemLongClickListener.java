/*
 * Long-pressing a colour row passes its index to confirmDelete; returning true consumes the press,
 * so no item click follows.
 */
package com.dallezo.colourlistlib;

import android.view.View;
import android.widget.AdapterView;

class ColourItemLongClickListener implements AdapterView.OnItemLongClickListener {

	final ColourListActivity activity;
	ColourItemLongClickListener(ColourListActivity a) {
		activity = a;
	}
	
	@Override	
	public boolean onItemLongClick(AdapterView<?> l, View v, int pos, long id) {
		activity.confirmDelete(pos);
		return true;
	}

}
