/*
 * Runnable that sets the activity's backPressed flag back to false when it runs.
 */
package com.dallezo.colourquizbase;

class ClearBusyFlagTask implements Runnable {
	final MainActivity activity;
	
    ClearBusyFlagTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.backPressed = false;
    }
}
