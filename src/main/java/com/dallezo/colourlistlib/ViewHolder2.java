package com.dallezo.colourlistlib;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds one row's child views in the row's tag, so recycled rows skip findViewById.
 */
class ViewHolder2
{
	CheckBox checkBox;
	ImageView iconView;
	TextView countView;
	final ColourListAdapter adapter;
	
	ViewHolder2(ColourListAdapter adapter)
	{
		this.adapter = adapter;
	}
}
