/*
 * Item-click handler for rows of the lists screen; its onItemClick body is empty, so a tap on a
 * row triggers nothing here.
 */
package com.dallezo.colourlistlib;

import android.view.View;
import android.widget.AdapterView;

class ColourListsItemClickListener implements AdapterView.OnItemClickListener {

	final ColourListsActivity activity;

	ColourListsItemClickListener(ColourListsActivity a) {
		activity = a;
	}

	@Override
    public void onItemClick(AdapterView<?> arg0, final View v,
            final int pos, final long id) {	
	}

}
