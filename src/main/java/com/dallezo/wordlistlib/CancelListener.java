/*
 * Closes the dialog with cancel, which also runs any cancel listener set on it; it backs the
 * Cancel button of the single-list export dialog.
 */
package com.dallezo.wordlistlib;

import android.content.DialogInterface;

//-----------------------------------------------------------------------------
class CancelListener implements DialogInterface.OnClickListener
{
	final WordListActivity activity;

	CancelListener(WordListActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.cancel();
	}

}
