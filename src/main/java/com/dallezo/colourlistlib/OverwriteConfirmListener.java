/*
 * Confirms importing the named list in OVERWRITE mode, which rebuilds the app copy from the shared
 * file's entries once any valid line is read, and refreshes the lists screen when importList
 * returns true.
 */
package com.dallezo.colourlistlib;

import android.content.DialogInterface;

class OverwriteConfirmListener implements DialogInterface.OnClickListener {
    final ColourListsActivity activity;
    private final String listName;
    OverwriteConfirmListener(ColourListsActivity a, String listName) {
        activity=a;
        this.listName = listName;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        if (ColourListFiles.importList(activity, listName, ImportMode.OVERWRITE)) {
            activity.refreshList();
        }
        dialog.dismiss();
    }

}
