package com.dallezo.colourquizbase;

import android.content.DialogInterface;

/**
 * Only closes the dialog; nothing is deleted.
 */
class CancelDeleteClickListener
	implements android.content.DialogInterface.OnClickListener
{

	final AudioListActivity activity;

	CancelDeleteClickListener(AudioListActivity activity1)
	{
		activity = activity1;
	}

	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
