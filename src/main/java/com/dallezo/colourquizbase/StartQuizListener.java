package com.dallezo.colourquizbase;

import android.content.Intent;
import android.view.View;

/**
 * Opens the quiz screen from the home screen.
 */
class StartQuizListener implements View.OnClickListener {
	final HomeScreenActivity activity;
	
    StartQuizListener(HomeScreenActivity activity) {
    	this.activity = activity;
    }

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.activity, MainActivity.class);
		
		activity.startActivity(intent);
	}
}
