/*
 * Dialog button handler that only dismisses its dialog; TtsInitListener uses it for the "No"
 * choice.
 */
package com.dallezo.colourquizbase;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
	final TtsInitListener owner;
	
    DismissDialogListener(TtsInitListener owner) {
		this.owner = owner;
	}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
