/*
 * Confirms importing the named list in MERGE mode, which adds only the entries not already
 * present, and refreshes the lists screen only when importList returns true.
 */
package com.dallezo.colourlistlib;

import android.content.DialogInterface;

class MergeConfirmListener implements DialogInterface.OnClickListener {
    final ColourListsActivity activity;
    private final String listName;
    MergeConfirmListener(ColourListsActivity a, String listName) {
        activity=a;
        this.listName = listName;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        if (ColourListFiles.importList(activity, listName, ImportMode.MERGE)) {
            activity.refreshList();
        }
        dialog.dismiss();
    }

}
