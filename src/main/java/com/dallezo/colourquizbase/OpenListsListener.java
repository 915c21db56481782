/*
 * Home screen click handler that launches the colour list activity from the colourlistlib library
 * with a plain intent.
 */
package com.dallezo.colourquizbase;

import android.content.Intent;
import android.view.View;

import com.dallezo.colourlistlib.ColourListsActivity;

class OpenListsListener implements View.OnClickListener {
	final HomeScreenActivity activity;
	
    OpenListsListener(HomeScreenActivity activity) {
    	this.activity = activity;
    }

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.activity, ColourListsActivity.class);
		
		activity.startActivity(intent);
	}
}
