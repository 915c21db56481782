/*
 * Dialog callback that reopens the main quiz activity through the interstitial's openWithAd when
 * its dialog closes.
 */
package com.dallezo.colourquizfree;

import android.content.DialogInterface;

import com.dallezo.network.DialogCallback;

class RestartMainListener implements DialogCallback {
	final FreeMainActivity activity;
	
	RestartMainListener(FreeMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onDialogClosed(DialogInterface dialog) {
		activity.interstitial.openWithAd(activity, FreeMainActivity.class);
	}
	
};
