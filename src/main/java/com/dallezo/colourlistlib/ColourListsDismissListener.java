/*
 * Dialog button handler for the lists screen that only dismisses its dialog; unlike cancel,
 * dismiss sends no cancel notification.
 */
package com.dallezo.colourlistlib;

import android.content.DialogInterface;

class ColourListsDismissListener implements DialogInterface.OnClickListener {

    final ColourListsActivity activity;

    ColourListsDismissListener(ColourListsActivity a) {
        activity = a;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

}
