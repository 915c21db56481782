/*
 * Listens for taps on rows of the audio list; AudioListActivity sets it on the ListView after it
 * loads the entries.
 */
package com.dallezo.colourquizbase;

import android.view.View;
import android.widget.AdapterView;

class AudioItemClickListener
	implements android.widget.AdapterView.OnItemClickListener
{

	final AudioListActivity activity;

	AudioItemClickListener(AudioListActivity activity)
	{
		this.activity = activity;
	}

	public void onItemClick(AdapterView parent, View view, int pos, long id)
	{
	}
}
