/*
 * Handles the No button of the delete dialog by only dismissing it; the file and the row stay.
 */
package com.dallezo.colourquizbase;

import android.content.DialogInterface;

class CancelDeleteClickListener
	implements android.content.DialogInterface.OnClickListener
{

	final AudioListActivity activity;

	CancelDeleteClickListener(AudioListActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
