/*
 * Starts the FileChooser activity from the audio list's add button, limited by the .mp3, .ogg and
 * .wav filters.
 */
package com.dallezo.colourquizbase;

import android.content.Intent;
import android.view.View;

import com.dallezo.filechooserlib.FileChooser;

import java.util.ArrayList;

class AddAudioClickListener
	implements android.view.View.OnClickListener
{

	final AudioListActivity activity;

	AddAudioClickListener(AudioListActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View view)
	{
		Intent intent = new Intent(activity, FileChooser.class);
		ArrayList filters = new ArrayList();
		filters.add(".mp3");
		filters.add(".ogg");
		filters.add(".wav");
		intent.putExtra("filters", filters);
		// Request code 1 is the value AudioListActivity.onActivityResult tests before it imports
		// the chosen file.
		activity.startActivityForResult(intent, 1);
	}
}
