/*
 * Tracks network connectivity and reports it to registered listeners. The constructor posts a
 * ConnectionPoller that reposts itself every second and keeps a Timer whose tasks start
 * ConnectivityCheckThread. Each check's result goes to StatusHandler, which calls setStatus.
 * status, notifiedStatus and lastChangeTime are static, so every instance shares one state, and
 * the poller decides when status is copied into notifiedStatus and listeners are told.
 */
package com.dallezo.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import java.util.Iterator;
import java.util.Timer;
import java.util.Vector;

public class ConnectionManager {

    /**
     * Time in milliseconds of the last status flip, which the poller uses to hold back
     * disconnection notices.
     */
    static long lastChangeTime = 0;
    /**
     * Last status passed to listeners; it stays UNDEFINED until the first notification.
     */
    static ConnectionStatus notifiedStatus = ConnectionStatus.UNDEFINED;
    static ConnectionStatus status = ConnectionStatus.UNDEFINED;

    Context context = null;
    boolean checkInProgress = false;
    Vector listeners = new Vector();

    /**
     * Created when the class is initialized, so it binds to the looper of the thread that first
     * initializes the class, and check results are handled there.
     */
    static Handler statusHandler = new StatusHandler();

    /**
     * Reposted every second; pollTimer is null whenever no timer is running, and the poller then
     * creates one.
     */
    Runnable pollTask = null;
    Timer pollTimer = null;

    /**
     * The timestamp moves only on a real flip, so repeated equal results do not restart the 60 s
     * wait before a disconnection is reported.
     */
    static void setStatus(final boolean isConnected) {
        ConnectionStatus connected = isConnected ? ConnectionStatus.CONNECTED : ConnectionStatus.DISCONNECTED;
        if (status != connected) {
            status = connected;
            lastChangeTime = System.currentTimeMillis();
        }
    }

    /**
     * Each listener gets the notified status, not the raw one, so listeners only see changes the
     * poller has accepted.
     */
    final void notifyListeners() {
        Iterator iter = listeners.iterator();
        while (iter.hasNext()) {
            ConnectionListener listener = (ConnectionListener) iter.next();
            listener.onConnectionChanged(notifiedStatus == ConnectionStatus.CONNECTED);
        }
    }

    public void checkConnection() {
        (new ConnectivityCheckThread(this)).start();
    }

    public ConnectionManager(Context context, ConnectionListener listener) {
        lastChangeTime = System.currentTimeMillis();
        this.context = context;
        pollTask = new ConnectionPoller(this);
        // Must run on a thread with a Looper, such as the main thread, because new Handler() binds
        // to it; the first poll runs after one second.
        new Handler().postDelayed(pollTask, 1000L);
    }

    public void addListener(final ConnectionListener listener) {
        listeners.add(listener);
        // A listener added late at once receives the last notified status; before any notification
        // it waits for the poller.
        if (notifiedStatus != ConnectionStatus.UNDEFINED) {
            listener.onConnectionChanged(notifiedStatus == ConnectionStatus.CONNECTED);
        }
    }

    /**
     * Counts as available if any network reports CONNECTED. Only a negative result is recorded
     * here; CONNECTED comes only from the HTTP check.
     */
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        boolean connected = false;
        if (cm != null) {
            NetworkInfo[] netInfo = cm.getAllNetworkInfo();
            if (netInfo != null) {
                for (int i = 0; i < netInfo.length; i++) {
                    if (netInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        connected = true;
                    }
                }
            }
        }

        if (!connected) {
            setStatus(false);
        }

        return connected;
    }

    public void removeListener(final ConnectionListener listener) {
        listeners.remove(listener);
    }

}
