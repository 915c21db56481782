/*
 * Caches a row's checkbox, count label and open icon, so getView can reuse a recycled row without
 * looking the views up again.
 */
package com.dallezo.wordlistlib;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

//==============================================================================
class ViewHolder
{
	final WordListAdapter	adapter;
	CheckBox				checkBox;
	TextView				label;
	ImageView				icon;

	ViewHolder(WordListAdapter adapter)
	{
		super();
		this.adapter = adapter;
	}
}
