/*
 * Copies a row checkbox's ticked state into its ColourList, found through the checkbox tag, and
 * stores it in the "colourlists" shared preferences.
 */
package com.dallezo.colourlistlib;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

class SelectionToggleListener implements View.OnClickListener
{
	final ColourListAdapter adapter;
	
	SelectionToggleListener(ColourListAdapter adapter)
	{
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) 
	{
		CheckBox cb = (CheckBox) v;
		ColourList item = (ColourList) cb.getTag();
		item.selected = cb.isChecked();
		SharedPreferences prefs = adapter.activity.getApplication().getSharedPreferences("colourlists", Context.MODE_PRIVATE);				
		SharedPreferences.Editor edit = prefs.edit();
		// The checkbox text is the list name set by the adapter, so the key is e.g.
		// "colourlist.reds", the same key loadLists reads.
		String key = "colourlist." + cb.getText();
    	edit.putBoolean(key, cb.isChecked());
    	// commit writes the change before returning, so the state is kept even if the app closes
    	// right after the click.
    	edit.commit();
	}

}
