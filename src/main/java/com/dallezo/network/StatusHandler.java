/*
 * Runs on the looper it was created on and records each check result through
 * ConnectionManager.setStatus; a message without a "status" value counts as false.
 */
package com.dallezo.network;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

class StatusHandler
    extends Handler
{

    public void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        boolean isConnected = msg.getData().getBoolean("status");
        Log.d("connectionmanager", "Setting status to " + isConnected);
        ConnectionManager.setStatus(isConnected);
    }

}
