/*
 * Free edition of the quiz screen, which adds ads and two usage limits that are saved to
 * preferences. In game mode each startRound spends one demo card, and while offline it spends one
 * offline card; at zero a closing dialog shows, and its callback leaves or restarts through the
 * interstitial. ConnectionStateListener sets offlineMode from the app-wide monitor, and
 * AdDelayTimer sets adTimerDone after 15 seconds.
 */
package com.dallezo.colourquizfree;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;

import com.dallezo.ads.AdHelper;
import com.dallezo.ads.InterstitialAds;
import com.dallezo.colourquizbase.MainActivity;
import com.dallezo.network.ConnectionDialog;
import com.dallezo.network.ConnectionListener;

public class FreeMainActivity extends MainActivity {
	/**
	 * Cards left in the game-mode demo, loaded from "demo_cards" (default 300) and saved after
	 * each decrement.
	 */
	private int demoCardsLeft;
	
	// Monitor connection state
	int offlineCardsLeft;
	/**
	 * Set and cleared only by ConnectionStateListener; startRound spends offline cards only while
	 * it is true.
	 */
	boolean offlineMode = false;
	ConnectionListener connectionListener = null;
	
	// Ads
	private AdHelper adHelper = null;
	InterstitialAds interstitial;
	/**
	 * Becomes true when the posted AdDelayTimer runs; until then back presses skip the
	 * interstitial.
	 */
	boolean adTimerDone = false;
	private Handler handler = null;
	private Runnable adTimerTask = new AdDelayTimer(this);
	
	// A special preference object for local settings
	protected SharedPreferences prefs2;
	
	
	/**
	 * Warns that the connection is gone and shows the offline cards left; no close callback is
	 * passed.
	 */
	protected void askNextQuestion() {
		ConnectionDialog demoOver = new ConnectionDialog(this, null);
		demoOver.setTitle("Internet connection missing");
		demoOver.setMessage("Since Colour Quiz Free is ad supported, it requires a working Internet connection.  "+
				"Please activate your Internet connection.\n\n"+
				"You can continue to use Colour Quiz Free in offline mode to view "+offlineCardsLeft+" more flashcards before it is disabled.");
		demoOver.show();
	}

	/**
	 * Final offline dialog: once it is closed, HomeOrExitListener leaves through an interstitial
	 * or finishes the activity.
	 */
	protected void buildLayout() {
			// Display a warning
			ConnectionDialog demoOver = new ConnectionDialog(this, new HomeOrExitListener(this));
			demoOver.setTitle("Internet connection missing");
			demoOver.setMessage("Since Colour Quiz Free is ad supported, it requires a working Internet connection.  "+
					"You have reached the maximum use of the offline mode.\n\n"+
					"Activate your Internet connection to continue using it.  Please also consider purchasing the unlimitted, ad-free Colour Quiz app.");
			demoOver.show();
	}

	private void showDemoWarning(Class cls) {
		// Display a warning
		String message = "The automated quiz mode demo is limited to display 300 flashcards in "+
			"Colour Quiz Free.  You can continue to use it to view "+demoCardsLeft+" more flashcards before it is disabled.";
		ConnectionDialog demoOver = new ConnectionDialog(this, new OpenActivityListener(this, cls));
		demoOver.setMessage(message);
		demoOver.setTitle("Automated quiz mode warning");
		demoOver.show();
	}
	
	/**
	 * Ends the demo: game mode is turned off first, then the dialog's callback reopens the main
	 * activity through the interstitial.
	 */
	private void updateInstruction() {
		disableGameMode();
	
		// Display a warning
		ConnectionDialog demoOver = new ConnectionDialog(this, new RestartMainListener(this));
		demoOver.setMessage("You have reached the maximum use for the automated quiz mode demo in "+
			"Colour Quiz Free.  Please consider purchasing the unlimitted, ad-free Colour Quiz app.");
		demoOver.setTitle("End of automated quiz mode");
		demoOver.show();
	}

	
	@Override
	public void onBackPressed() {
		if (!disableBack || backPressed) {
			// An interstitial is tried only after the delay and while one is available; in game
			// mode the demo warning shows first.
			if (adTimerDone && !interstitial.isAdUnavailable()) {
				if (!gameMode) {
					interstitial.openWithAd(this, FreeHomeScreenActivity.class);
				}
				else {
					showDemoWarning(FreeHomeScreenActivity.class);
				}
			}
			else {
				super.onBackPressed();
			}
		}
		else {
			super.onBackPressed();
		}
	}
	
	@Override
	protected void onCreate(Bundle bundle) {
		// Create a special preference object for local settings
		prefs2 = PreferenceManager.getDefaultSharedPreferences(this);
		demoCardsLeft = prefs2.getInt("demo_cards", 300);
		offlineCardsLeft = prefs2.getInt("offline_cards", 300);
		
		// Connect to a global network monitor
		FreeBaseApp application = (FreeBaseApp) getApplication();
		connectionListener = new ConnectionStateListener(this);
		application.connectionMonitor.addListener(connectionListener);
		
		// Initialize the interstitial ads
		interstitial = new InterstitialAds(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", 4*60*1000);
		
		// Interstitials on the back key are only shown after 15 seconds
		handler = new Handler();
		handler.postDelayed(adTimerTask, 15000);
		
		// Counters, listener, interstitial and timer are all set before the base onCreate; the
		// interstitial gets 4*60*1000, which is 240000 ms or four minutes.
		super.onCreate(bundle);
	}
	
	@Override
	public void onDestroy() {
		// Disconnect to the global network monitor
		FreeBaseApp application = (FreeBaseApp) getApplication();
		if (connectionListener!=null) {
			application.connectionMonitor.removeListener(connectionListener);
		}
		
		if (adHelper!=null) {
			adHelper.destroy();
		}
		
		// The pending AdDelayTimer is removed so it cannot run against a destroyed activity.
		interstitial.destroy();
		handler.removeCallbacks(adTimerTask);
		super.onDestroy();
	}

	@Override
	public void onPause() {
		if (adHelper!=null) {
			adHelper.pause();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();

		if (adHelper!=null) {
			adHelper.resume();
		}

		if (interstitial.isAdDue()) {
				interstitial.skipAd();
		}
	}

	@Override
	public void setupLayout(LinearLayout mainLayout) {
		adHelper = new AdHelper(this, "YOUR_MAIN_BANNER_AD_UNIT_ID");
		if (!adHelper.needsPlayServices(this)) {
			View adView = adHelper.getAdView();
			mainLayout.addView(adView);
		}
		else {
			adHelper.requestPlayServices(this);
		}
		
	}
	
    @Override
    public void startRound() {
    	// Demo count trace: a stored 1 becomes 0, the end dialog shows and no round starts; a
    	// stored 0 stays 0 and returns at once.
    	if (gameMode) {
    		if (demoCardsLeft>0) {
    			demoCardsLeft--;
    			prefs2.edit().putInt("demo_cards", demoCardsLeft).commit();
    		}
    		if (demoCardsLeft==0) {
    			updateInstruction();
    			return;
    		}
    	}

		// A due ad does not stop the round: after showAd or the demo warning, the code still goes
		// on to start it.
		if (interstitial.isAdDue()) {
			if (!gameMode) {
				interstitial.showAd(this, FreeMainActivity.class);
			}
			else {
				showDemoWarning(FreeMainActivity.class);
			}
		}
		if (!offlineMode || offlineCardsLeft<=0) {
    		super.startRound();
		}
		else {
			if (offlineCardsLeft>0) {
				offlineCardsLeft--;
				prefs2.edit().putInt("offline_cards", offlineCardsLeft).commit();
			}
    		// Offline count trace: 2 becomes 1 and the round starts; 1 becomes 0, the final
    		// offline dialog shows and the round is skipped.
    		if (offlineCardsLeft==0) {
    			buildLayout();
    			return;
    		}
			super.startRound();
		}
	}
}
