/*
 * Handles a choice in the import-options dialog by asking ColourListFiles.listNames for lists with
 * the matching mode; for Overwrite and Merge the returned names go to the activity's importLists,
 * which adds a ticked row for each new one.
 */
package com.dallezo.colourlistlib;

import android.content.DialogInterface;

import java.util.ArrayList;

class ImportChoiceListener implements DialogInterface.OnClickListener
{
	final ColourListsActivity activity;
	
	ImportChoiceListener(ColourListsActivity colourListsActivity)
	{
		this.activity = colourListsActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) 
	{
        // which is the index of the item picked: 0 OVERWRITE, 1 MERGE, 2 SKIP, in the order
        // showImportOptions lists them; any other value does nothing and leaves the dialog open.
        switch (which) 
        {
        case 0:
        	ArrayList lists = ColourListFiles.listNames(activity, ImportMode.OVERWRITE);
            activity.importLists(lists);
            dialog.dismiss();
            break;
        case 1:
        	lists = ColourListFiles.listNames(activity, ImportMode.MERGE);
            activity.importLists(lists);
            dialog.dismiss();
            break;
        case 2:
        	// With Skip, listNames is still called, but no rows are added from what it returns.
        	ColourListFiles.listNames(activity, ImportMode.SKIP);
            dialog.dismiss();
            break;
        }
	}

}
