/*
 * Runnable that the manager reposts every second on a Handler. Each run makes sure a Timer for
 * connection checks exists, drops that Timer when the status changes so it is rebuilt with new
 * timing, and passes status changes on to listeners.
 */
package com.dallezo.network;

import android.os.Handler;

import java.util.Timer;

class ConnectionPoller
    implements Runnable
{

    public void run()
    {
        // Connected gives the first check after 30 s and then every 30 s; any other status checks
        // at once and then every 5 s.
        if (manager.pollTimer == null)
        {
            long delay = 30000L;
            long interval = 30000L;
            if (ConnectionManager.status != ConnectionStatus.CONNECTED)
            {
                delay = 0L;
                interval = 5000L;
            }
            manager.pollTimer = new Timer();
            manager.pollTimer.schedule(new CheckTimerTask(this), delay, interval);
        }
        // On a change since the last run the timer is cancelled; the next run, one second later,
        // creates one with timing for the new status.
        if (ConnectionManager.status != lastStatus)
        {
            lastStatus = ConnectionManager.status;
            manager.pollTimer.cancel();
            manager.pollTimer = null;
        }
        // With listeners present, CONNECTED is reported at once; any other status only once 60 s
        // have passed since lastChangeTime, e.g. a drop at time t is reported on the first run
        // after t + 60000.
        if (manager.listeners.size() > 0 && ConnectionManager.notifiedStatus != ConnectionManager.status)
            if (ConnectionManager.status == ConnectionStatus.CONNECTED)
            {
                ConnectionManager.notifiedStatus = ConnectionManager.status;
                manager.notifyListeners();
            } else
            if (System.currentTimeMillis() > ConnectionManager.lastChangeTime + 60000L)
            {
                ConnectionManager.notifiedStatus = ConnectionManager.status;
                manager.notifyListeners();
            }
        (new Handler()).postDelayed(manager.pollTask, 1000L);
    }

    ConnectionPoller(final ConnectionManager manager)
    {
        this.manager = manager;
        lastStatus = ConnectionStatus.UNDEFINED;
    }

    final ConnectionManager manager;
    private ConnectionStatus lastStatus;
}
