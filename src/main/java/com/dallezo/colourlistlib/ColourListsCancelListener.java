/*
 * Dialog button handler for the lists screen that cancels its dialog, which also notifies any
 * cancel listener set on it.
 */
package com.dallezo.colourlistlib;

import android.content.DialogInterface;

class ColourListsCancelListener implements DialogInterface.OnClickListener {

    final ColourListsActivity activity;
    ColourListsCancelListener(ColourListsActivity a) {
        activity=a;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }

}
