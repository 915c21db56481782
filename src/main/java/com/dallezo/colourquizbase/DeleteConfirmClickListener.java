/*
 * Carries out a confirmed delete. It removes the entry's file from the group's audio folder, then
 * removes the same entry object from the activity's adapter, which refreshes the list.
 */
package com.dallezo.colourquizbase;

import android.content.DialogInterface;

import com.dallezo.network.AppUtils;

import java.io.File;

class DeleteConfirmClickListener
	implements android.content.DialogInterface.OnClickListener
{

	final AudioListActivity activity;
	private final AudioEntry entry;

	DeleteConfirmClickListener(AudioListActivity activity, AudioEntry entry)
	{
		this.activity = activity;
		this.entry = entry;
	}

	public void onClick(DialogInterface dialog, int which)
	{
		File file = AppUtils.getFileDir(activity, "audio", activity.audioType, entry.fileName);
		file.delete();
		activity.adapter.remove(entry);
	}
}
