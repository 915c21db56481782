/*
 * Holds the checkbox shown for one row of the audio list adapter.
 */
package com.dallezo.colourquizbase;

import android.widget.CheckBox;

class AudioRow {
	final AudioListAdapter owner;
	
    AudioRow(AudioListAdapter owner) {
		this.owner = owner;
	}

	CheckBox checkBox;
}
