/*
 * Handles Merge in the single-import conflict dialog. The external file's new lines are added to
 * the existing internal list, and the view refreshes only on success. The dialog is dismissed
 * either way.
 */
package com.dallezo.wordlistlib;

import android.content.DialogInterface;

//-----------------------------------------------------------------------------
class ImportMergeListener implements DialogInterface.OnClickListener
{
	final WordListsActivity	activity;
	private final String	name;

	ImportMergeListener(WordListsActivity activity, String name)
	{
		super();
		this.activity = activity;
		this.name = name;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		if (WordListStorage.importWordList(activity, name, ConflictMode.MERGE))
		{
			activity.refreshAdapter();
		}
		dialog.dismiss();
	}
}
