/*
 * Negative-button handler for the add-list dialog built by AddListClickListener; its click does
 * nothing, so no list is created.
 */
package com.dallezo.colourlistlib;

import android.content.DialogInterface;

class AddListCancelListener implements DialogInterface.OnClickListener {
    final AddListClickListener parent;
    AddListCancelListener(AddListClickListener addListClickListener) {
        parent=addListClickListener;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }

}
