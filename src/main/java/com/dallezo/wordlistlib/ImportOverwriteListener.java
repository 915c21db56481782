/*
 * Handles Overwrite in the single-import conflict dialog. The internal list is replaced by the
 * external file's distinct lines, and left as it is if that file has no lines. The view refreshes
 * on success, and the dialog is always dismissed.
 */
package com.dallezo.wordlistlib;

import android.content.DialogInterface;

//-----------------------------------------------------------------------------
class ImportOverwriteListener implements DialogInterface.OnClickListener
{
	final WordListsActivity	activity;
	private final String	name;

	ImportOverwriteListener(WordListsActivity activity, String name)
	{
		super();
		this.activity = activity;
		this.name = name;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		if (WordListStorage.importWordList(activity, name, ConflictMode.OVERWRITE))
		{
			activity.refreshAdapter();
		}
		dialog.dismiss();
	}
}
