/*
 * Robolectric tests for the free edition's quiz screen. They cover manual mode, game mode with
 * speech, the fallback when speech fails, card counts and grid shapes, where card names come from,
 * card drawing, imported sounds, and leaving with back disabled. Each test starts the activity
 * through start, which sets it up and drains the main looper, then moves time forward with wait so
 * delayed steps run. setUp turns game mode off, so tests that need it turn it on before calling
 * start.
 */
package com.dallezo.colourquizbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallezo.colourlistlib.ColourEntry;
import com.dallezo.colourquizfree.FreeMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {
	private SharedPreferences prefs;
	/**
	 * Shadows of every MediaPlayer created during a test, collected by the create listener in
	 * setUp.
	 */
	private final List<ShadowMediaPlayer> players = new ArrayList<>();

	@Before
	public void setUp() {
		// The host's part: Robolectric's MediaPlayer knows a clip's length only when told.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
		prefs.edit().putBoolean("game_mode", false).commit();
	}

	/**
	 * Kept so that tests can change the configuration of, or destroy, the activity most recently
	 * started.
	 */
	private ActivityController<FreeMainActivity> controller;

	private MainActivity start() {
		controller = Robolectric.buildActivity(FreeMainActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idle();
		return controller.get();
	}

	/**
	 * Collects cards row by row: gridLayout holds one ViewGroup per row, and each row holds the
	 * CardViews.
	 */
	private static List<CardView> cards(MainActivity activity) {
		List<CardView> cards = new ArrayList<>();
		for (int i = 0; i < activity.gridLayout.getChildCount(); i++) {
			ViewGroup row = (ViewGroup) activity.gridLayout.getChildAt(i);
			for (int j = 0; j < row.getChildCount(); j++) {
				cards.add((CardView) row.getChildAt(j));
			}
		}
		return cards;
	}

	/**
	 * Sends only ACTION_UP, at fractions of the card's size, so (0.5, 0.5) is the card's centre.
	 */
	private static void tap(View card, float x, float y) {
		card.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, card.getWidth() * x, card.getHeight() * y, 0));
	}

	private static void wait(int ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	private static TextView instruction(MainActivity activity) {
		return (TextView) ((ViewGroup) activity.gridLayout.getParent()).getChildAt(0);
	}

	private static ShadowSoundPool sounds(MainActivity activity) {
		return shadowOf(activity.soundPool);
	}

	/**
	 * Name of the entry at this index in the app's current colour list, which lines up with card
	 * positions.
	 */
	private static String name(int index) {
		BaseApp app = (BaseApp) RuntimeEnvironment.getApplication();
		return ((ColourEntry) app.getColourList().entries.get(index)).name;
	}

	@Test
	public void manualModeSelectsAWordThenScoresTaps() {
		MainActivity quiz = start();
		assertEquals("Select a word", instruction(quiz).getText().toString());
		List<CardView> cards = cards(quiz);
		assertEquals(2, cards.size());

		// A tap at 5% of the card's width leaves the stage at 0, while a central tap selects the
		// word and moves to stage 1.
		tap(cards.get(0), 0.05f, 0.5f);
		assertEquals(0, quiz.stage);
		tap(cards.get(0), 0.5f, 0.5f);
		assertEquals(1, quiz.stage);
		assertTrue(sounds(quiz).wasResourcePlayed(Sounds.SOUND_SELECT_COLOUR));
		assertEquals("Ask your child to find the word you selected", instruction(quiz).getText().toString());
		wait(1000);

		// A wrong tap marks the card wrong and blank and plays the incorrect sound; tapping it
		// again plays nothing.
		tap(cards.get(1), 0.5f, 0.5f);
		assertTrue(cards.get(1).isWrong && cards.get(1).isBlank);
		assertTrue(sounds(quiz).wasResourcePlayed(Sounds.SOUND_INCORRECT));
		wait(1000);
		sounds(quiz).clearPlayed();
		tap(cards.get(1), 0.5f, 0.5f);
		assertFalse(sounds(quiz).wasResourcePlayed(Sounds.SOUND_INCORRECT));

		// The right tap plays the correct sound. After a second the quiz is back at stage 0 with a
		// new deal, so the old card object is gone from the grid.
		tap(cards.get(0), 0.5f, 0.5f);
		assertTrue(cards.get(0).isCorrect);
		assertTrue(sounds(quiz).wasResourcePlayed(Sounds.SOUND_CORRECT));
		wait(1000);
		assertEquals(0, quiz.stage);
		assertEquals("Select a word", instruction(quiz).getText().toString());
		assertFalse(cards(quiz).contains(cards.get(0)));
	}

	@Test
	public void gameModeAsksForAShownColourAndDealsAgainOnARightAnswer() {
		prefs.edit().putBoolean("game_mode", true).commit();
		MainActivity quiz = start();
		// The speech init callback is fired by hand. On success the quiz speaks one of four
		// question forms with the chosen name.
		shadowOf(quiz.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
		String first = name(quiz.selectedIndex);
		assertTrue(shadowOf(quiz.tts).getLastSpokenText().matches("(Where is|Can you find|Show me|Touch), " + first + "\\?"));
		wait(100);

		List<CardView> cards = cards(quiz);
		// With two cards, 1 - selectedIndex is the other card.
		CardView wrong = cards.get(1 - quiz.selectedIndex);
		tap(wrong, 0.5f, 0.5f);
		assertTrue(wrong.isWrong);
		wait(1000);
		tap(cards.get(quiz.selectedIndex), 0.5f, 0.5f);
		wait(1000);
		// A right answer deals again and asks a second question about a different name.
		assertEquals(2, shadowOf(quiz.tts).getSpokenTextList().size());
		assertTrue(shadowOf(quiz.tts).getLastSpokenText().endsWith(", " + name(quiz.selectedIndex) + "?"));
		assertNotEquals(first, name(quiz.selectedIndex));

		// Destroying the activity must shut speech down and release the sound pool.
		controller.destroy();
		assertTrue(shadowOf(quiz.tts).isShutdown());
		// State 0 is a released player.
		assertEquals(0, (int) org.robolectric.util.ReflectionHelpers.getField(quiz.soundPool, "mState"));
	}

	@Test
	public void speechFailureFallsBackToManualModeAndOffersHelp() {
		prefs.edit().putBoolean("game_mode", true).commit();
		MainActivity quiz = start();
		// A speech error drops the quiz into manual mode and shows a dialog whose positive button
		// opens the tts.html help asset.
		shadowOf(quiz.tts).getOnInitListener().onInit(TextToSpeech.ERROR);
		assertFalse(quiz.gameMode);
		assertEquals("Select a word", instruction(quiz).getText().toString());
		assertEquals(2, cards(quiz).size());

		com.dallezo.TestFiles.answer(AlertDialog.BUTTON_POSITIVE);
		android.content.Intent help = shadowOf(quiz).getNextStartedActivity();
		assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());
		assertEquals("tts.html", help.getStringExtra("asset"));
	}

	@Test
	public void cardCountFollowsTheSettingWithItsGridInBothOrientations() {
		// Each entry gives the card count, then the rows in portrait. Landscape must have count /
		// portrait rows, so 6 cards take 3 rows upright and 2 turned, and 9 cards take 3 rows
		// either way.
		int[][] grids = {{2, 2, 1}, {3, 3, 1}, {4, 2, 2}, {6, 3, 2}, {9, 3, 3}};
		for (int[] grid : grids) {
			prefs.edit().putString("number_of_cards", String.valueOf(grid[0])).commit();
			MainActivity quiz = start();
			assertEquals(grid[0], cards(quiz).size());
			assertEquals(grid[1], quiz.gridLayout.getChildCount());

			Configuration turned = new Configuration(quiz.getResources().getConfiguration());
			turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
			controller.configurationChange(turned);
			assertEquals(grid[0], cards(quiz).size());
			assertEquals(grid[0] / grid[1], quiz.gridLayout.getChildCount());
			turned.orientation = Configuration.ORIENTATION_PORTRAIT;
			controller.configurationChange(turned);
			assertEquals(grid[1], quiz.gridLayout.getChildCount());
		}
		// A count outside the offered choices must still deal 4, 6 or 9 cards, checked over ten
		// starts.
		prefs.edit().putString("number_of_cards", "102").commit();
		for (int i = 0; i < 10; i++) {
			int count = cards(start()).size();
			assertTrue(String.valueOf(count), count == 4 || count == 6 || count == 9);
		}
	}

	@Test
	public void cardsComeFromOneTickedListPaddedWithBlanksOrFromAllWhenMixing() throws Exception {
		// There are two one-colour lists, only One is ticked, and four cards are set, so red fills
		// one card and the other three are blank.
		com.dallezo.TestFiles.write(com.dallezo.TestFiles.app("colourlists/One"), "red,0xffff0000\n");
		com.dallezo.TestFiles.write(com.dallezo.TestFiles.app("colourlists/Two"), "blue,0xff0000ff\n");
		SharedPreferences ticks = RuntimeEnvironment.getApplication().getSharedPreferences("colourlists", 0);
		ticks.edit().clear().putBoolean("colourlist.One", true).putBoolean("colourlist.Two", false).commit();
		prefs.edit().putString("number_of_cards", "4").commit();
		MainActivity quiz = start();
		List<String> names = new ArrayList<>();
		int blanks = 0;
		for (int i = 0; i < 4; i++) {
			names.add(name(i));
			blanks += cards(quiz).get(i).isBlank ? 1 : 0;
		}
		assertTrue(names.contains("red"));
		assertEquals(3, blanks);

		ticks.edit().putBoolean("colourlist.Two", true).commit();
		// With both lists ticked and dont_mix_lists false, cards draw from both lists.
		prefs.edit().putBoolean("dont_mix_lists", false).commit();
		quiz = start();
		names.clear();
		for (int i = 0; i < 4; i++) {
			names.add(name(i));
		}
		assertTrue(names.contains("red") && names.contains("blue"));
	}

	@Test
	@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.LEGACY)
	public void cardNamesFollowCapitaliseAndShowNamesWithWhiteTextOnDarkCards() {
		// LEGACY graphics mode lets the canvas shadow record drawn text. Names come out upper
		// case, white on navy and black on yellow.
		prefs.edit().putBoolean("capitalise", true).commit();
		MainActivity quiz = start();
		CardView card = cards(quiz).get(0);
		android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(100, 100, android.graphics.Bitmap.Config.ARGB_8888));
		org.robolectric.shadows.ShadowLegacyCanvas drawn = org.robolectric.shadow.api.Shadow.extract(canvas);
		CardRenderer renderer = new CardRenderer(quiz);
		renderer.drawCard(card, canvas, "navy", 0xff000080, false, false, false);
		assertEquals("NAVY", drawn.getDrawnTextEvent(0).text);
		assertEquals(android.graphics.Color.WHITE, drawn.getDrawnTextEvent(0).paint.getColor());
		renderer.drawCard(card, canvas, "yellow", 0xffffff00, false, false, false);
		assertEquals(android.graphics.Color.BLACK, drawn.getDrawnTextEvent(1).paint.getColor());

		// A renderer made after show_names is turned off draws no text, so the count stays at two.
		prefs.edit().putBoolean("show_names", false).commit();
		new CardRenderer(quiz).drawCard(card, canvas, "red", 0xffff0000, false, false, false);
		assertEquals(2, drawn.getTextHistoryCount());
	}

	@Test
	public void aTickedImportedSoundPlaysInsteadOfTheBuiltInOne() throws Exception {
		// A file in audio/correct, ticked in audio.correct with Default unticked, must play in
		// place of the built-in correct sound.
		File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "audio/correct");
		dir.mkdirs();
		File sound = new File(dir, "yay.wav");
		java.nio.file.Files.write(sound.toPath(), new byte[] {1, 2, 3});
		RuntimeEnvironment.getApplication().getSharedPreferences("audio.correct", 0).edit()
				.putBoolean("Default", false).putBoolean("yay.wav", true).commit();
		MainActivity quiz = start();
		// Three players must be created during start, each already at END.
		assertEquals(3, players.size());
		for (ShadowMediaPlayer player : players) {
			assertEquals(ShadowMediaPlayer.State.END, player.getState());
		}
		// The first tap selects the word; the second, a second later, answers correctly.
		tap(cards(quiz).get(0), 0.5f, 0.5f);
		wait(1000);
		tap(cards(quiz).get(0), 0.5f, 0.5f);
		assertTrue(sounds(quiz).wasPathPlayed(sound.getAbsolutePath()));
		assertFalse(sounds(quiz).wasResourcePlayed(Sounds.SOUND_CORRECT));
	}

	@Test
	public void withDisableBackOnlyASecondPressWithinTwoSecondsLeaves() {
		// With disable_back on, the first press only shows a toast. A press 2.1 s later falls
		// outside the two-second window and again does not leave, while a press one second after
		// that ends the activity.
		prefs.edit().putBoolean("disable_back", true).commit();
		MainActivity quiz = start();
		quiz.onBackPressed();
		assertEquals("Press back again to end", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		assertFalse(quiz.isFinishing());
		wait(2100);
		quiz.onBackPressed();
		assertFalse(quiz.isFinishing());
		wait(1000);
		quiz.onBackPressed();
		assertTrue(quiz.isFinishing());
	}
}
