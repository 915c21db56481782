/*
 * Handles the OK button by dismissing the dialog first and then telling the callback, if one was
 * given. Dismiss does not fire the cancel listener, so each close is reported once.
 */
package com.dallezo.network;

import android.content.DialogInterface;

class DialogOkListener
    implements DialogInterface.OnClickListener
{

    public void onClick(DialogInterface dialog, int id)
    {
        dialog.dismiss();
        if (callback != null)
            callback.onDialogClosed(dialog);
    }

    final ConnectionDialog dialog;
    private final DialogCallback callback;

    DialogOkListener(final ConnectionDialog dialog, final DialogCallback callback)
    {
        this.dialog = dialog;
        this.callback = callback;
    }
}
