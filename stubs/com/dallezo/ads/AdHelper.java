// Stand-in for the maker's ad library (an ad network and Play Services that can't be had here):
// Play Services count as present and the banner is a plain placeholder view.
package com.dallezo.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class AdHelper {
	private final Activity activity;

	public AdHelper(Activity activity, String adUnitId) {
		this.activity = activity;
	}

	public boolean needsPlayServices(Activity activity) {
		return false;
	}

	public void requestPlayServices(Activity activity) {
	}

	public View getAdView() {
		TextView banner = new TextView(activity);
		banner.setText("Advertisement");
		banner.setGravity(Gravity.CENTER);
		banner.setBackgroundColor(Color.LTGRAY);
		banner.setTextColor(Color.BLACK);
		banner.setMinHeight(100);
		return banner;
	}

	public void pause() {
	}

	public void resume() {
	}

	public void destroy() {
	}
}
