/*
 * Dialog callback that, once its dialog closes, opens the class given at construction through the
 * activity's interstitial openWithAd.
 */
package com.dallezo.colourquizfree;

import android.content.DialogInterface;

import com.dallezo.network.DialogCallback;

class OpenActivityListener implements DialogCallback {
	final FreeMainActivity activity;
	private final Class target;
	
	OpenActivityListener(FreeMainActivity activity, Class cls) {
		this.activity = activity;
		target = cls;
	}
	
	@Override
	public void onDialogClosed(DialogInterface dialog) {
		activity.interstitial.openWithAd(activity, target);
	}
	
};
