/*
 * Handles Merge when exporting one list whose external file already exists. The file's lines and
 * the internal list's words are written back together, with no duplicates.
 */
package com.dallezo.wordlistlib;

import android.content.DialogInterface;

//-----------------------------------------------------------------------------
class MergeListener implements DialogInterface.OnClickListener
{
	final WordListActivity	activity;
	private final String	name;

	MergeListener(WordListActivity activity, String name)
	{
		super();
		this.activity = activity;
		this.name = name;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		WordListStorage.exportWordList(activity, name, ConflictMode.MERGE);
		dialog.dismiss();
	}
}
