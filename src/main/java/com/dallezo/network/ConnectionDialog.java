/*
 * Alert dialog with an OK button that a touch outside cannot close; OK and cancel, such as the
 * back key, both report the close to the given callback, which may be null.
 */
package com.dallezo.network;

import android.app.AlertDialog;
import android.content.Context;

public class ConnectionDialog extends AlertDialog {
    public ConnectionDialog(Context context, DialogCallback callback) {
        super(context);
        super.setOnCancelListener(new DialogCancelListener(this, callback));
        super.setButton(BUTTON_POSITIVE, "OK", new DialogOkListener(this, callback));
        super.setCanceledOnTouchOutside(false);
    }
}
