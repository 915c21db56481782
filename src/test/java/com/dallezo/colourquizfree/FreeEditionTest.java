/*
 * Tests the limits the free edition puts on the quiz screen: a counted demo of game mode, a
 * counted offline mode, and interstitial screens shown on a timer or on leaving. The counters live
 * in the default shared preferences ("demo_cards", "offline_cards") and are read back after each
 * round to see how many remain. Time is advanced by idling the main looper, which runs the
 * activity's scheduled timers without real waiting. When a limit ends play, a dialog appears whose
 * OK starts the interstitial activity, with the screen to open afterwards in its NextActivity
 * extra.
 */
package com.dallezo.colourquizfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;

import com.dallezo.abisoftlib.InterstitialActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FreeEditionTest {
	private SharedPreferences prefs;
	private ActivityController<FreeMainActivity> controller;

	@Before
	public void setUp() {
		// Every media source reports a 300 ms duration and no preparation delay, so sounds the
		// quiz plays can be prepared and finished by the looper.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
		prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	/**
	 * The mode is written before the activity is built because it is read when the quiz starts.
	 * The controller is kept so that a test can pause and resume the activity.
	 */
	private FreeMainActivity start(boolean gameMode) {
		prefs.edit().putBoolean("game_mode", gameMode).commit();
		controller = Robolectric.buildActivity(FreeMainActivity.class).setup();
		return controller.get();
	}

	private static void wait(Duration duration) {
		shadowOf(Looper.getMainLooper()).idleFor(duration);
	}

	/** Presses the latest dialog's OK and returns the activity that the interstitial is to open. */
	private static Class<?> okThroughInterstitial(FreeMainActivity quiz, String title, String message) {
		// The dialog is checked by its title and part of its message, to know that the right limit
		// fired.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(title, shadowOf(dialog).getTitle().toString());
		assertTrue(shadowOf(dialog).getMessage().toString().contains(message));
		com.dallezo.TestFiles.answer(AlertDialog.BUTTON_POSITIVE);
		Intent intent = shadowOf(quiz).getNextStartedActivity();
		assertEquals(InterstitialActivity.class.getName(), intent.getComponent().getClassName());
		// NextActivity is the screen the interstitial is told to open after it closes.
		return (Class<?>) intent.getSerializableExtra("NextActivity");
	}

	@Test
	public void theAutomatedModeDemoEndsWhenItsCardsAreUsedUp() {
		// With 2 demo cards, starting the quiz uses one (1 left) and the next round uses the last
		// one (0 left), which also switches game mode off.
		prefs.edit().putInt("demo_cards", 2).commit();
		FreeMainActivity quiz = start(true);
		assertEquals(1, prefs.getInt("demo_cards", -1));
		quiz.startRound();
		assertEquals(0, prefs.getInt("demo_cards", -1));
		assertFalse(prefs.getBoolean("game_mode", true));
		assertEquals(FreeMainActivity.class, okThroughInterstitial(quiz, "End of automated quiz mode", "maximum use"));
	}

	@Test
	public void backAfterFifteenSecondsInGameModeWarnsOfTheDemoThenGoesHome() {
		FreeMainActivity quiz = start(true);
		// After 15 s in game mode, back does not finish at once but warns first; OK then routes
		// home through the interstitial.
		wait(Duration.ofSeconds(15));
		quiz.onBackPressed();
		assertFalse(quiz.isFinishing());
		assertEquals(FreeHomeScreenActivity.class,
				okThroughInterstitial(quiz, "Automated quiz mode warning", "view 299 more flashcards"));
	}

	@Test
	public void offlineModeCountsRoundsUntilItsCardsAreUsedUp() {
		prefs.edit().putInt("offline_cards", 2).commit();
		FreeMainActivity quiz = start(false);
		// Losing the connection is simulated by calling the listener directly. The warning names
		// the 2 cards left, and only rounds begun afterwards count down.
		quiz.connectionListener.onConnectionChanged(false);
		AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(warning).getMessage().toString().contains("view 2 more flashcards"));
		warning.dismiss();

		quiz.startRound();
		assertEquals(1, prefs.getInt("offline_cards", -1));
		quiz.startRound();
		assertEquals(0, prefs.getInt("offline_cards", -1));
		assertEquals(FreeHomeScreenActivity.class, okThroughInterstitial(quiz, "Internet connection missing", "maximum use of the offline mode"));
	}

	@Test
	public void aRegainedConnectionLeavesOfflineMode() {
		prefs.edit().putInt("offline_cards", 5).commit();
		FreeMainActivity quiz = start(false);
		quiz.connectionListener.onConnectionChanged(false);
		// Regaining the connection before any round ends offline mode, so the round that follows
		// leaves the count at 5.
		quiz.connectionListener.onConnectionChanged(true);
		quiz.startRound();
		assertFalse(quiz.offlineMode);
		assertEquals(5, prefs.getInt("offline_cards", -1));
	}

	@Test
	public void anInterstitialIsDueEveryFourMinutesAndSkippedOnReturning() {
		FreeMainActivity quiz = start(false);
		ViewGroup root = (ViewGroup) ((ViewGroup) quiz.findViewById(android.R.id.content)).getChildAt(0);
		// The last child of the content root is the banner, which must be visible in normal play.
		assertTrue(root.getChildAt(root.getChildCount() - 1).isShown());
		wait(Duration.ofMinutes(3));
		// At 3 minutes no interstitial is due. One more minute makes 4, and the next round then
		// starts an interstitial that returns to the quiz.
		quiz.startRound();
		assertNull(shadowOf(quiz).getNextStartedActivity());
		wait(Duration.ofMinutes(1));
		quiz.startRound();
		Intent ad = shadowOf(quiz).getNextStartedActivity();
		assertEquals(InterstitialActivity.class.getName(), ad.getComponent().getClassName());
		assertEquals(FreeMainActivity.class, ad.getSerializableExtra("NextActivity"));

		wait(Duration.ofMinutes(4));
		// Pausing and resuming, as happens on coming back from the interstitial, restarts the
		// 4-minute wait. Even after 4 more minutes, the next round starts nothing.
		controller.pause().resume();
		quiz.startRound();
		assertNull(shadowOf(quiz).getNextStartedActivity());
	}

	@Test
	public void backGoesHomeThroughTheInterstitialOnlyAfterFifteenSeconds() {
		FreeMainActivity quiz = start(false);
		// At 14 s, back just finishes the screen; a fresh start that has waited 15 s goes home
		// through the interstitial instead.
		wait(Duration.ofSeconds(14));
		quiz.onBackPressed();
		assertTrue(quiz.isFinishing());
		assertNull(shadowOf(quiz).getNextStartedActivity());

		quiz = start(false);
		wait(Duration.ofSeconds(15));
		quiz.onBackPressed();
		Intent ad = shadowOf(quiz).getNextStartedActivity();
		assertEquals(InterstitialActivity.class.getName(), ad.getComponent().getClassName());
		assertEquals(FreeHomeScreenActivity.class, ad.getSerializableExtra("NextActivity"));
	}
}
