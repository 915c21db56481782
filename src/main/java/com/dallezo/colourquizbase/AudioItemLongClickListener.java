/*
 * Turns a long press on an audio row into AudioListActivity's delete confirmation for that
 * position.
 */
package com.dallezo.colourquizbase;

import android.view.View;
import android.widget.AdapterView;

class AudioItemLongClickListener
	implements android.widget.AdapterView.OnItemLongClickListener
{

	final AudioListActivity activity;

	AudioItemLongClickListener(AudioListActivity activity)
	{
		this.activity = activity;
	}

	public boolean onItemLongClick(AdapterView parent, View view, int position, long id)
	{
		activity.showDeleteDialog(position);
		// Returning true marks the long press as consumed, so no ordinary item click follows it.
		return true;
	}
}
