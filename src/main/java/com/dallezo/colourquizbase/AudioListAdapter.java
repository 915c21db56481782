/*
 * Draws each AudioEntry as a checkbox row, labelled with its file name and ticked from its
 * selected flag. Rows are recycled: a new view gets an AudioRow holder stored as its tag and one
 * AudioCheckListener, and a reused view takes its holder back from the tag.
 */
package com.dallezo.colourquizbase;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;

import java.util.ArrayList;

class AudioListAdapter extends ArrayAdapter
{

	final AudioListActivity activity;

	public AudioListAdapter(AudioListActivity activity, Context context, ArrayList audioEntries)
	{
		super(context, Layouts.LAYOUT_AUDIO_ITEM, audioEntries);
		this.activity = activity;
	}

	public View getView(int pos, View v, ViewGroup parent)
	{
		AudioEntry ae = (AudioEntry)getItem(pos);
		AudioRow row;
		if (v == null)
		{
			row = new AudioRow(this);
			LayoutInflater vi = LayoutInflater.from(getContext());
			v = vi.inflate(Layouts.LAYOUT_AUDIO_ITEM, null);
			row.checkBox = (CheckBox)v.findViewById(ViewIds.AUDIO_CHECKBOX);
			v.setTag(row);
			row.checkBox.setOnClickListener(new AudioCheckListener(this));
		}
		else
		{
			row = (AudioRow)v.getTag();
		}
		row.checkBox.setText(ae.fileName);
		row.checkBox.setChecked(ae.selected);
		// The checkbox tag is reset on every bind, so on a recycled row it carries the entry now
		// shown and not the one from its earlier use.
		row.checkBox.setTag(ae);
		return v;
	}

	public void notifyDataSetChanged()
	{
		super.notifyDataSetChanged();
	}
}
