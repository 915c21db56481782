/*
 * Creates a colour list from the typed name: adds a ColourList to the lists adapter, scrolls to it
 * and makes an empty file under colourlists.
 */
package com.dallezo.colourlistlib;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.EditText;
import android.widget.ListView;

import com.dallezo.network.AppUtils;

import java.io.File;
import java.io.IOException;

class AddListConfirmListener implements DialogInterface.OnClickListener {
    final AddListClickListener parent;
    private final EditText input;
    AddListConfirmListener(AddListClickListener addListClickListener, EditText input) {
        parent = addListClickListener;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        String listName = input.getText().toString();
        ColourList c= new ColourList(parent.activity, listName,false);
        parent.activity.adapter.add(c);
        ListView lv = (ListView)parent.activity.findViewById(ResourceIds.listView);
        // Selects the last row, getCount()-1, so the list just added is in view.
        lv.setSelection(parent.activity.adapter.getCount()-1);
        File rootDir = AppUtils.getFileDir(parent.activity, "colourlists");
        // The folder must exist first, because createNewFile throws an IOException when the parent
        // directory is missing.
        if (!rootDir.exists()) {
        	rootDir.mkdirs();
        }
        try {
        	File listFile = AppUtils.getFileDir(parent.activity, "colourlists", listName);
        	// An existing file of that name is kept, so entering a used name does not wipe its
        	// colours.
        	if (!listFile.exists()) {
        		listFile.createNewFile();
        	}
        } catch (IOException e) {
			Log.e("tag", "Failed to copy asset file: " + listName, e);
		}
    }

}
