// Stand-in for the maker's ad library: instead of a network interstitial it shows the project's own
// house interstitial (abisoftlib.InterstitialActivity), due once the interval has passed.
package com.dallezo.ads;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;

import com.dallezo.abisoftlib.InterstitialActivity;

public class InterstitialAds {
	private final long intervalMs;
	private long lastShown;

	public InterstitialAds(Activity activity, String adUnitId, long intervalMs) {
		this.intervalMs = intervalMs;
		lastShown = SystemClock.uptimeMillis();
	}

	public boolean isAdDue() {
		return SystemClock.uptimeMillis() - lastShown >= intervalMs;
	}

	public void skipAd() {
		lastShown = SystemClock.uptimeMillis();
	}

	public boolean isAdUnavailable() {
		return false;
	}

	public void showAd(Activity activity, Class next) {
		openWithAd(activity, next);
	}

	public void openWithAd(Activity activity, Class next) {
		Intent intent = new Intent(activity, InterstitialActivity.class);
		intent.putExtra("NextActivity", next);
		activity.startActivity(intent);
		skipAd();
	}

	public void destroy() {
	}
}
