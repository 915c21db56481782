package com.dallezo.wordlistlib;

import android.content.DialogInterface;

//=================================================================================================
class ImportChoiceListener implements DialogInterface.OnClickListener
{
	final WordListsActivity	parent;

	ImportChoiceListener(WordListsActivity parent)
	{
		super();
		this.parent = parent;
	}

	/**
	 * Imports every external word list with the mode picked; which follows the Overwrite, Merge,
	 * Skip items of the import dialog. Skip shows no new names.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// Index 2 still runs the import but adds no rows; an index outside 0 to 2 only dismisses
		// the dialog.
		switch (which)
		{
			case 0:
				parent.addImportedLists(WordListStorage.listWordLists(parent, ConflictMode.OVERWRITE));
				break;
			case 1:
				parent.addImportedLists(WordListStorage.listWordLists(parent, ConflictMode.MERGE));
				break;
			case 2:
				WordListStorage.listWordLists(parent, ConflictMode.SKIP);
				break;
		}
		dialog.dismiss();
	}
}
