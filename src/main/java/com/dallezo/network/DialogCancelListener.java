/*
 * Passes a cancel of the ConnectionDialog, such as from the back key, on to the callback; when the
 * callback is null, nothing is reported.
 */
package com.dallezo.network;

import android.content.DialogInterface;

class DialogCancelListener
    implements DialogInterface.OnCancelListener
{

    public void onCancel(DialogInterface dialog)
    {
        if (callback != null)
            callback.onDialogClosed(dialog);
    }

    final ConnectionDialog dialog;
    private final DialogCallback callback;

    DialogCancelListener(final ConnectionDialog dialog, final DialogCallback callback)
    {
        this.dialog = dialog;
        this.callback = callback;
    }
}
