/*
 * Closes an import dialog with cancel and imports nothing; it serves both the import-all choice
 * dialog and the single-import conflict dialog.
 */
package com.dallezo.wordlistlib;

import android.content.DialogInterface;

//-----------------------------------------------------------------------------
class ImportCancelListener implements DialogInterface.OnClickListener
{
	final WordListsActivity	activity;

	ImportCancelListener(WordListsActivity activity)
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
