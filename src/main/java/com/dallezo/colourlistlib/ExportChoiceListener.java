/*
 * Handles a choice in the export-options dialog by exporting every list currently in the
 * activity's adapter with the matching mode, then dismissing the dialog.
 */
package com.dallezo.colourlistlib;

import android.content.DialogInterface;

class ExportChoiceListener implements DialogInterface.OnClickListener
{
	 final ColourListsActivity activity;
	 
	 ExportChoiceListener(ColourListsActivity activity)
	 {
		 this.activity = activity;
	 }

	@Override
	public void onClick(DialogInterface dialog, int which) 
	{
        // which is the index of the item picked: 0 OVERWRITE, 1 MERGE, 2 SKIP, in the order
        // showExportOptions lists them. Each list is exported by name in adapter order; any other
        // value exports nothing and leaves the dialog open.
        switch (which) 
        {
        case 0:
        	for(int i=0; i<activity.adapter.getCount(); i++)
        	{
        		ColourList list = (ColourList) activity.adapter.getItem(i);
        		ColourListFiles.exportList(activity, list.name, ImportMode.OVERWRITE);
        	}
            dialog.dismiss();
            break;
        case 1:
        	for(int i=0; i<activity.adapter.getCount(); i++)
        	{
        		ColourList list = (ColourList) activity.adapter.getItem(i);
        		ColourListFiles.exportList(activity, list.name, ImportMode.MERGE);
        	}
            dialog.dismiss();
            break;
        case 2:
        	for(int i=0; i<activity.adapter.getCount(); i++)
        	{
        		ColourList list = (ColourList) activity.adapter.getItem(i);
        		ColourListFiles.exportList(activity, list.name, ImportMode.SKIP);
        	}
            dialog.dismiss();
            break;
        }

	}

}
