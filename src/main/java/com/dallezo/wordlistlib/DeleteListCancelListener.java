/*
 * Handles the negative button of a list-deletion prompt. It holds the owning activity but acts
 * only on the dialog it is given, so no file or row is touched.
 */
package com.dallezo.wordlistlib;

import android.content.DialogInterface;

//-----------------------------------------------------------------------------
class DeleteListCancelListener implements DialogInterface.OnClickListener
{
	final WordListsActivity	activity;

	DeleteListCancelListener(WordListsActivity activity)
	{
		super();
		this.activity = activity;
	}

	/**
	 * Closes the dialog; the list is kept.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
