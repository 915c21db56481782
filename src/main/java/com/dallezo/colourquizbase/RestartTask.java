/*
 * Runnable that re-enables every card in the activity's grid. When built with restart true, it
 * also resets stage to 0, refreshes the instruction and starts a new round.
 */
package com.dallezo.colourquizbase;

class RestartTask implements Runnable {
	final MainActivity activity;
	private boolean restart;
	
    public RestartTask(MainActivity activity, boolean restart) {
        this.activity = activity;
        this.restart = restart;
    }

    @Override
    public void run() {
        activity.setChildrenEnabled(activity.gridLayout, true);
        
        if (restart) {
	        activity.stage = 0;
	        
	        MainActivity.accessUpdateInstruction(activity);
	        
	        activity.startRound();
        }
    }
}
