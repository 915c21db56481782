/*
 * Application subclass that builds one ConnectionManager at startup and exposes it so activities
 * can add and remove listeners.
 */
package com.dallezo.colourquizfree;

import com.dallezo.colourquizbase.BaseApp;
import com.dallezo.network.ConnectionManager;

public class FreeBaseApp extends BaseApp {
	public ConnectionManager connectionMonitor;
	
	@Override
	public void onCreate() {
		super.onCreate();
		
    	// Initialize a connection monitor
    	connectionMonitor = new ConnectionManager(this, null);

	}

}
