/*
 * Handles Overwrite when exporting one list whose external file already exists. The external file
 * is rewritten with only the internal list's words.
 */
package com.dallezo.wordlistlib;

import android.content.DialogInterface;

// =================================================================================================
class OverwriteListener implements DialogInterface.OnClickListener
{
	final WordListActivity	activity;
	private final String	name;

	OverwriteListener(WordListActivity activity, String name)
	{
		super();
		this.activity = activity;
		this.name = name;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		WordListStorage.exportWordList(activity, name, ConflictMode.OVERWRITE);
		dialog.dismiss();
	}
}
