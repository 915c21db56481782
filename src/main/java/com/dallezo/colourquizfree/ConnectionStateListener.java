/*
 * Keeps the main activity's offlineMode flag in step with connection changes and, on each loss,
 * shows a warning dialog chosen by how many offline cards remain.
 */
package com.dallezo.colourquizfree;

import com.dallezo.network.ConnectionListener;

class ConnectionStateListener implements ConnectionListener {
	final FreeMainActivity activity;

	ConnectionStateListener(FreeMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConnectionChanged(boolean connectionState) {
		if (connectionState && activity.offlineMode) {
			activity.offlineMode = false;
		}
		else if (!connectionState) {
			activity.offlineMode = true;
			if (activity.offlineCardsLeft<=0) {
				activity.buildLayout();
			}
			else {
				activity.askNextQuestion();
			}
		}
		
	}
};
