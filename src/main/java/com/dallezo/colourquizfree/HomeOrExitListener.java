/*
 * Dialog callback for the offline limit dialog: on close it opens the home screen through the
 * interstitial when an ad is available, and otherwise finishes the activity.
 */
package com.dallezo.colourquizfree;

import android.content.DialogInterface;

import com.dallezo.network.DialogCallback;

class HomeOrExitListener implements DialogCallback {
	final FreeMainActivity activity;
	
	HomeOrExitListener(FreeMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onDialogClosed(DialogInterface dialog) {
		if (!activity.interstitial.isAdUnavailable()) {
			activity.interstitial.openWithAd(activity, FreeHomeScreenActivity.class);
		}
		else {
			activity.finish();
		}
	}
	
};
