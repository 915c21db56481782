/*
 * Home screen click handler that starts SettingsActivity with a plain intent that carries no
 * extras.
 */
package com.dallezo.colourquizbase;

import android.content.Intent;
import android.view.View;

class OpenSettingsListener implements View.OnClickListener {
	final HomeScreenActivity activity;
	
    OpenSettingsListener(HomeScreenActivity activity) {
    	this.activity = activity;
    }

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.activity, SettingsActivity.class);
		
		activity.startActivity(intent);
	}
}
