/*
 * Home screen of the free edition. It adds a banner ad to the base layout when Play Services are
 * present; otherwise it requests them, and it closes if that install result is not OK. The
 * banner's pause, resume and destroy follow the activity, and the start button opens the main
 * quiz.
 */
package com.dallezo.colourquizfree;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dallezo.ads.AdHelper;
import com.dallezo.ads.AdInitializer;
import com.dallezo.colourquizbase.HomeScreenActivity;

public class FreeHomeScreenActivity extends HomeScreenActivity {
	private AdHelper adHelper = null;

	@Override
	public void setupLayout(LinearLayout mainLayout) {
		adHelper = new AdHelper(this, "YOUR_HOME_BANNER_AD_UNIT_ID");
		if (!adHelper.needsPlayServices(this)) {
			View adView = adHelper.getAdView();
			mainLayout.addView(adView);
		}
		else {
			adHelper.requestPlayServices(this);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// 1001 is the request code of the Google Play Services install
		if (requestCode==1001) {
			if (resultCode != RESULT_OK) {
				Toast.makeText(this, "Error installing Google Play Services.", Toast.LENGTH_LONG).show();
				finish();
			}
		}
		super.onActivityResult(requestCode, resultCode, intent);
	}
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
        // The button is looked up after the base onCreate, which must already have set the layout
        // holding btnStart.
        Button startButton = (Button) findViewById(R.id.btnStart);
        startButton.setOnClickListener(new StartButtonListener(this));

	}

	@Override
	protected void onDestroy() {
		// adHelper stays null until setupLayout runs, so every lifecycle call checks it first.
		if (adHelper!=null) {
			adHelper.destroy();
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		if (adHelper!=null) {
			adHelper.pause();
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();

		if (adHelper!=null) {
			adHelper.resume();
		}
		
		// Ad initialization runs on every resume, not only on first start.
		AdInitializer.initialize(this);
	}




}
