/*
 * Renders each ColourList as a row with a checkbox labelled by the list name, a colour count and
 * an icon, reusing row views through a holder kept in each view's tag.
 */
package com.dallezo.colourlistlib;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

class ColourListAdapter extends ArrayAdapter
{
	final ColourListsActivity activity;
	
	public ColourListAdapter(ColourListsActivity colourListsActivity, Context context, ArrayList list)
	{
		super(context, LayoutIds.listItemLayout, list);
		this.activity = colourListsActivity;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		ColourList item = (ColourList) getItem(position);
		
		// The whole list is loaded from storage on every bind just to show its colour count, so
		// each redraw re-reads it.
		ColourListStore list = new ColourListStore(item.name);
		list.loadByName(activity, item.name);
		
		ColourListViewHolder holder = null;
		
		// A row is inflated and its child views cached only when no recycled view is passed in;
		// the checkbox listener is attached once here because it finds the current item through
		// the checkbox tag at click time.
		if (convertView == null) 
		{
			holder = new ColourListViewHolder(ColourListAdapter.this);
			LayoutInflater inflater = LayoutInflater.from(getContext());
			convertView = inflater.inflate(LayoutIds.listItemLayout, null);
			holder.checkBox = (CheckBox) convertView.findViewById(ResourceIds.checkBox);
			holder.countView = (TextView) convertView.findViewById(ResourceIds.countView);
			holder.iconView = (ImageView) convertView.findViewById(ResourceIds.iconView);
			convertView.setTag(holder);
			holder.checkBox.setOnClickListener(new SelectionToggleListener(ColourListAdapter.this));
		} 
		else 
		{
			holder = (ColourListViewHolder) convertView.getTag();
		}
		
		holder.checkBox.setText(item.name);
		holder.countView.setText(" (" + list.entries.size() + " colours)");
		holder.checkBox.setChecked(item.selected);
		// Links the checkbox to this row's ColourList for SelectionToggleListener; it must be
		// reset on every bind because recycled rows change items.
		holder.checkBox.setTag(item);
		// Replaced on every bind so the listener carries the current position.
		holder.iconView.setOnClickListener(new OpenColourListListener(activity, position));
		return convertView;
	}
	
	@Override
	public void notifyDataSetChanged() 
	{
		super.notifyDataSetChanged();
	}
}
