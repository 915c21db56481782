/*
 * Confirms deleting a whole colour list by removing its file from app storage and its ColourList
 * from the lists adapter.
 */
package com.dallezo.colourlistlib;

import android.content.DialogInterface;

import com.dallezo.network.AppUtils;

class DeleteListConfirmListener implements DialogInterface.OnClickListener {
    final ColourListsActivity activity;
    private final ColourList entry;

    DeleteListConfirmListener(ColourListsActivity a, ColourList entry) {
        this.activity = a;
        this.entry = entry;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // File.delete returns false instead of throwing, so the row is removed even if the file
        // remains.
        AppUtils.getFileDir(activity, "colourlists", entry.name).delete();
        activity.adapter.remove(entry);
    }
}
