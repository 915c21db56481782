/*
 * Runnable that, once run, flags the owning activity's ad delay as finished.
 */
package com.dallezo.colourquizfree;

class AdDelayTimer implements Runnable {
	final FreeMainActivity activity;

	AdDelayTimer(FreeMainActivity activity) {
		this.activity = activity;
	};
	
	@Override
	public void run() {
		activity.adTimerDone = true;
	}	
};
