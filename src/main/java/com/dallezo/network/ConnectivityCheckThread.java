package com.dallezo.network;

import android.os.Bundle;
import android.os.Message;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Background thread that makes one HTTP request to a fixed address with 2 s connect and read
 * timeouts, treating only a 200 response as connected. It posts exactly one message to the
 * manager's static handler; after an IOException that message carries no data.
 */
class ConnectivityCheckThread
    extends Thread
{

    public void run()
    {
        Message message = Message.obtain();
        try
        {
            // Set while the request runs so CheckTimerTask does not start a second check.
            manager.checkInProgress = true;
            URL url = new URL("http://www.google.com");
            HttpURLConnection connection = (HttpURLConnection)url.openConnection();
            connection.setRequestProperty("User-Agent", "Test");
            connection.setRequestProperty("Connection", "close");
            connection.setConnectTimeout(2000);
            connection.setReadTimeout(2000);
            connection.connect();
            // Redirects and every other response code count as not connected.
            boolean isConnected = connection.getResponseCode() == HttpURLConnection.HTTP_OK;
            manager.checkInProgress = false;
            Bundle extras = new Bundle();
            extras.putBoolean("status", isConnected);
            message.setData(extras);
        }
        catch(IOException ex)
        {
            // No Bundle is attached here, so StatusHandler reads "status" as false and the failure
            // is recorded as disconnected.
            manager.checkInProgress = false;
        }
        ConnectionManager.statusHandler.sendMessage(message);
    }

    final ConnectionManager manager;

    ConnectivityCheckThread(final ConnectionManager manager)
    {
        super();
        this.manager = manager;
    }
}
