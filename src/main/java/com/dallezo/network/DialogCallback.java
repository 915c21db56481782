package com.dallezo.network;

import android.content.DialogInterface;

/**
 * Receives the dialog when it is closed by OK or by cancel.
 */
public interface DialogCallback {
	public void onDialogClosed(DialogInterface dialog);
}
