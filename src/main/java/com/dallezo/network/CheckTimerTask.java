/*
 * Timer task run on the poller's Timer thread at the chosen interval. It starts an HTTP check only
 * when none is running and the system reports a connected network.
 */
package com.dallezo.network;

import android.util.Log;

import java.util.TimerTask;

class CheckTimerTask
    extends TimerTask
{

    public void run()
    {
        // isNetworkAvailable also records DISCONNECTED when it finds no connected network, so a
        // skipped check still updates status.
        if (!poller.manager.checkInProgress && poller.manager.isNetworkAvailable(poller.manager.context))
        {
            Log.d("connectionmanager", "Run timer: Check connection");
            poller.manager.checkConnection();
        }
    }

    final ConnectionPoller poller;

    CheckTimerTask(final ConnectionPoller poller)
    {
        super();
        this.poller = poller;
    }
}
