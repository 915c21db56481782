/*
 * Closes the dialog with no further action; it backs the NO button of WordListActivity's word
 * delete dialog.
 */
package com.dallezo.wordlistlib;

import android.content.DialogInterface;

//-----------------------------------------------------------------------------
class DismissListener implements DialogInterface.OnClickListener
{
	final WordListActivity	activity;

	DismissListener(WordListActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
