/*
 * Checks what the free edition's Application does at start and what its home screen opens.
 * Robolectric creates the manifest's Application before each test, so its start-up work has
 * already run when the first assertions read preferences and files. A second start is made by
 * calling onCreate again by hand. Before that call, the test changes a copied file, a list tick
 * and a preference, to show that a repeated start keeps user data.
 */
package com.dallezo.colourquizfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallezo.abisoftlib.AboutActivity;
import com.dallezo.colourlistlib.ColourListsActivity;
import com.dallezo.colourquizbase.SettingsActivity;
import com.dallezo.colourquizbase.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	@Test
	public void startAppliesDefaultsAndCopiesDataOnceWithoutOverwriting() throws Exception {
		// The cast holds only because the manifest names FreeBaseApp as the Application class.
		FreeBaseApp app = (FreeBaseApp) RuntimeEnvironment.getApplication();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
		assertTrue(prefs.getBoolean("game_mode", false));
		assertEquals("2", prefs.getString("number_of_cards", null));
		assertEquals("0", prefs.getString("lstFont", null));
		SharedPreferences lists = app.getSharedPreferences("colourlists", 0);
		// Each bundled colour list must be copied non-empty into files/colourlists and ticked
		// under "colourlist." plus its name.
		for (String name : new String[] {"Basic", "Dark", "Blues", "Browns", "Greens", "Reds"}) {
			assertTrue(name, new File(app.getFilesDir(), "colourlists/" + name).length() > 0);
			assertTrue(name, lists.getBoolean("colourlist." + name, false));
		}
		// Every named font must be copied non-empty into files/fonts.
		for (String font : new String[] {"ComicNeue.ttf", "Damai Pelajar.ttf", "Lilly.ttf", "playtime.ttf",
				"PrintBold.ttf", "PrintClearly.ttf", "sassoon_primary.ttf"}) {
			assertTrue(font, new File(app.getFilesDir(), "fonts/" + font).length() > 0);
		}
		File questions = new File(app.getFilesDir(), "wordlists/_#_questions_#_");
		assertTrue(Files.readAllLines(questions.toPath()).contains("Where is"));
		// The app keeps a connection monitor; ConnectionMonitorTest exercises its behaviour.
		assertNotNull(app.connectionMonitor);

		// The next start keeps the user's copies and choices.
		Files.write(questions.toPath(), "Find\n".getBytes());
		lists.edit().putBoolean("colourlist.Basic", false).commit();
		prefs.edit().putString("number_of_cards", "9").commit();
		// After this second start, the edited file, the untick and the chosen card count are all
		// unchanged.
		app.onCreate();
		assertEquals("Find\n", new String(Files.readAllBytes(questions.toPath())));
		assertFalse(lists.getBoolean("colourlist.Basic", true));
		assertEquals("9", prefs.getString("number_of_cards", null));
	}

	@Test
	public void homeScreenOpensQuizListsSettingsAboutAndShowsBanner() {
		FreeHomeScreenActivity home = Robolectric.setupActivity(FreeHomeScreenActivity.class);
		home.findViewById(ViewIds.START_BUTTON).performClick();
		assertEquals(FreeMainActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		home.findViewById(ViewIds.LISTS_BUTTON).performClick();
		assertEquals(ColourListsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		home.findViewById(ViewIds.SETTINGS_BUTTON).performClick();
		assertEquals(SettingsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

		// RoboMenu lets the activity fill a menu without a real window, so each item can be
		// selected by id.
		Menu menu = new RoboMenu(home);
		home.onCreateOptionsMenu(menu);
		assertTrue(home.onOptionsItemSelected(menu.findItem(ViewIds.MENU_ABOUT)));
		assertEquals(AboutActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		assertTrue(home.onOptionsItemSelected(menu.findItem(ViewIds.MENU_SETTINGS)));
		assertEquals(SettingsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		assertTrue(home.onOptionsItemSelected(menu.findItem(ViewIds.MENU_COLOUR_LISTS)));
		assertEquals(ColourListsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

		ViewGroup layout = home.findViewById(ViewIds.HOME_LAYOUT);
		// The banner is expected as the last child of the home layout; isShown also requires every
		// parent to be visible.
		TextView banner = (TextView) layout.getChildAt(layout.getChildCount() - 1);
		assertTrue(banner.isShown());
	}
}
