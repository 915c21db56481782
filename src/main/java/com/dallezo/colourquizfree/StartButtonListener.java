/*
 * Click listener for the home screen's start button; each click launches the main quiz activity
 * with an explicit intent.
 */
package com.dallezo.colourquizfree;

import android.content.Intent;
import android.view.View;

class StartButtonListener implements View.OnClickListener {
	final FreeHomeScreenActivity activity;

	StartButtonListener(FreeHomeScreenActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Start the main activity
		Intent intent = new Intent(activity, FreeMainActivity.class);
		activity.startActivity(intent);
	}
}
