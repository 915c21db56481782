/*
 * Carries out the choice made in the export-all dialog. The tapped item's index picks a conflict
 * mode, every list shown in the adapter is exported with that mode, and the dialog is then
 * dismissed.
 */
package com.dallezo.wordlistlib;

import android.content.DialogInterface;

//=================================================================================================
class ExportChoiceListener implements DialogInterface.OnClickListener
{
	final WordListsActivity parent;

	ExportChoiceListener(WordListsActivity parent)
	{
		super();
		this.parent = parent;
	}
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// Indexes 0, 1 and 2 follow the item order Overwrite, Merge, Skip set in
		// WordListsActivity.showExportDialog, so the two must change together.
		switch (which)
		{
		// Overwrite
			case 0:
				for (int i = 0; i < parent.adapter.getCount(); i++)
				{
					WordListItem item = (WordListItem) parent.adapter.getItem(i);
					WordListStorage.exportWordList(parent, item.name, ConflictMode.OVERWRITE);
				}
				dialog.dismiss();
				break;
			// Merge
			case 1:
				for (int i = 0; i < parent.adapter.getCount(); i++)
				{
					WordListItem item = (WordListItem) parent.adapter.getItem(i);
					WordListStorage.exportWordList(parent, item.name, ConflictMode.MERGE);
				}
				dialog.dismiss();
				break;
			// Skip
			case 2:
				for (int i = 0; i < parent.adapter.getCount(); i++)
				{
					WordListItem item = (WordListItem) parent.adapter.getItem(i);
					WordListStorage.exportWordList(parent, item.name, ConflictMode.SKIP);
				}
				dialog.dismiss();
				break;

		}

	}

}
