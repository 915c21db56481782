/*
 * Caches the checkbox, icon and count views of one row, so a recycled row needs no further view
 * lookups; the adapter keeps it as the row's tag.
 */
package com.dallezo.colourlistlib;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

class ColourListViewHolder
{
	CheckBox checkBox;
	ImageView iconView;
	TextView countView;
	final ColourListAdapter adapter;
	
	ColourListViewHolder(ColourListAdapter adapter)
	{
		this.adapter = adapter;
	}
}
