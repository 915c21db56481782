/*
 * One row of the audio list: a file name, or "Default", and whether that sound is ticked.
 */
package com.dallezo.colourquizbase;

class AudioEntry
{

	final AudioListActivity activity;
	String fileName;
	boolean selected;

	public AudioEntry(AudioListActivity activity, String name, boolean selected)
	{
		this.activity = activity;
		fileName = name;
		this.selected = selected;
	}
}
