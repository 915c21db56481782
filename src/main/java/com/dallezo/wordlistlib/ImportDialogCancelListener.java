package com.dallezo.wordlistlib;

import android.content.DialogInterface;

//-----------------------------------------------------------------------------
class ImportDialogCancelListener implements DialogInterface.OnClickListener
{
	final WordListsActivity	activity;

	ImportDialogCancelListener(WordListsActivity activity)
	{
		super();
		this.activity = activity;
	}

	/**
	 * Nothing is imported.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.cancel();
	}
}
