/*
 * Drives the quiz settings screen, the help page and the audio list screen in Robolectric, and
 * checks what each one stores or starts. Checkbox and list preferences are changed through their
 * own setters and then read back from the default shared preferences, so a key renamed on either
 * side fails here. Clickable preferences are fired through their click listeners, and the next
 * started intent shows which screen and extra they chose. The audio test shares on-disk state with
 * the screen: files sit in the app's audio/correct folder and ticks are kept in the
 * "audio.correct" preferences file, keyed by file name.
 */
package com.dallezo.colourquizbase;

import static com.dallezo.TestFiles.answer;
import static com.dallezo.TestFiles.app;
import static com.dallezo.TestFiles.write;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;

import com.dallezo.filechooserlib.FileChooser;
import com.dallezo.wordlistlib.WordListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/**
	 * Calls the preference's click listener directly rather than tapping a view, asserts that it
	 * reports the click as handled, then returns the intent the settings activity started. A key
	 * with no preference or no listener throws instead of returning null.
	 */
	private static Intent click(SettingsActivity settings, String key) {
		Preference preference = settings.findPreference(key);
		assertTrue(preference.getOnPreferenceClickListener().onPreferenceClick(preference));
		return shadowOf(settings).getNextStartedActivity();
	}

	@Test
	public void eachSettingIsStoredUnderTheKeyTheQuizReadsAndTheOthersOpenTheirScreens() {
		SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(settings);
		for (String key : new String[] {"game_mode", "show_instructions", "disable_back", "capitalise", "show_names", "dont_mix_lists"}) {
			CheckBoxPreference box = (CheckBoxPreference) settings.findPreference(key);
			assertNotNull(box.getSummary());
			box.setChecked(!box.isChecked());
			// The default passed to getBoolean is the opposite of the box's new state, so the
			// assertion passes only if toggling actually wrote the key; a missing key would return
			// the wrong value.
			assertEquals(key, box.isChecked(), prefs.getBoolean(key, !box.isChecked()));
		}
		ListPreference cards = (ListPreference) settings.findPreference("number_of_cards");
		assertArrayEquals(new String[] {"2", "3", "4", "6", "9", "101", "102", "103"}, cards.getEntryValues());
		// Setting the value must persist it as a string under the same key, because a
		// ListPreference stores strings.
		cards.setValue("103");
		assertEquals("103", prefs.getString("number_of_cards", null));
		ListPreference font = (ListPreference) settings.findPreference("lstFont");
		// Only the count is compared: the font list needs one entry value for each name in the
		// font names array.
		assertEquals(settings.getResources().getStringArray(ArrayResourceIds.fontNamesRes).length, font.getEntryValues().length);
		ListPreference size = (ListPreference) settings.findPreference("font_size");
		size.setValue("150");
		assertEquals("150", prefs.getString("font_size", null));

		// Each pair is a preference key and the audioType extra that key must pass to the audio
		// list screen.
		String[][] audio = {{"audio_select", "select_colour"}, {"audio_correct", "correct"}, {"audio_incorrect", "incorrect"}};
		for (String[] pair : audio) {
			Intent intent = click(settings, pair[0]);
			assertEquals(AudioListActivity.class.getName(), intent.getComponent().getClassName());
			assertEquals(pair[1], intent.getStringExtra("audioType"));
		}
		Intent questions = click(settings, "questions");
		assertEquals(WordListActivity.class.getName(), questions.getComponent().getClassName());
		assertEquals("_#_questions_#_", questions.getStringExtra("wordlist"));
		Intent help = click(settings, "tts_help");
		assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());
		assertEquals("tts.html", help.getStringExtra("asset"));
	}

	@Test
	public void theHelpPageLoadsTheAssetItIsGiven() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HelpActivity.class).putExtra("asset", "tts.html");
		HelpActivity help = Robolectric.buildActivity(HelpActivity.class, intent).setup().get();
		WebView page = help.findViewById(ViewIds.WEB_VIEW);
		assertEquals("file:///android_asset/tts.html", shadowOf(page).getLastLoadedUrl());
	}

	/**
	 * Builds every row fresh (convertView null), so the result reflects the adapter's current
	 * data, each row as label=checked, for example "ding.wav=true".
	 */
	private static List<String> rows(ListView list) {
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			CheckBox box = (CheckBox) list.getAdapter().getView(i, null, list).findViewById(ViewIds.AUDIO_CHECKBOX);
			rows.add(box.getText() + "=" + box.isChecked());
		}
		return rows;
	}

	@Test
	public void theAudioListTicksImportsAndDeletesSoundFiles() throws Exception {
		File ding = write(app("audio/correct/ding.wav"), "ding");
		// Ticks live in a preferences file named after the audio type, keyed by file name; mode 0
		// is MODE_PRIVATE.
		SharedPreferences ticks = RuntimeEnvironment.getApplication().getSharedPreferences("audio.correct", 0);
		ticks.edit().putBoolean("ding.wav", true).commit();
		Intent start = new Intent(RuntimeEnvironment.getApplication(), AudioListActivity.class).putExtra("audioType", "correct");
		AudioListActivity screen = Robolectric.buildActivity(AudioListActivity.class, start).setup().get();
		ListView list = screen.findViewById(ViewIds.AUDIO_LIST);
		// The "Default" row comes first, ahead of the files found in the folder.
		assertEquals(List.of("Default=true", "ding.wav=true"), rows(list));
		// Clicking the row's checkbox writes the untick straight to preferences.
		list.getAdapter().getView(1, null, list).findViewById(ViewIds.AUDIO_CHECKBOX).performClick();
		assertFalse(ticks.getBoolean("ding.wav", true));

		Button add = screen.findViewById(ViewIds.ADD_BUTTON);
		assertEquals("Add audio file", add.getText().toString());
		add.performClick();
		Intent chooser = shadowOf(screen).getNextStartedActivity();
		assertEquals(FileChooser.class.getName(), chooser.getComponent().getClassName());
		assertEquals(List.of(".mp3", ".ogg", ".wav"), chooser.getStringArrayListExtra("filters"));
		File chosen = write(new File(RuntimeEnvironment.getApplication().getCacheDir(), "yay.ogg"), "yay");
		// Simulates the chooser returning a path in the FILENAME extra. The screen copies the file
		// into audio/correct under its own name and ticks it, while ding.wav keeps its untick.
		shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra("FILENAME", chosen.getPath()));
		assertEquals("yay", new String(Files.readAllBytes(app("audio/correct/yay.ogg").toPath())));
		assertTrue(ticks.getBoolean("yay.ogg", false));
		assertEquals(List.of("Default=true", "ding.wav=false", "yay.ogg=true"), rows(list));
		// Importing a file whose name is already present must leave the existing copy as it was,
		// so the content stays "yay" rather than "other".
		write(chosen, "other");
		shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra("FILENAME", chosen.getPath()));
		assertEquals("yay", new String(Files.readAllBytes(app("audio/correct/yay.ogg").toPath())));

		// A long press on row 1 asks for confirmation: the negative button keeps ding.wav, and the
		// positive one deletes both the file and its row.
		list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
		answer(AlertDialog.BUTTON_NEGATIVE);
		assertTrue(ding.exists());
		list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
		answer(AlertDialog.BUTTON_POSITIVE);
		assertFalse(ding.exists());
		assertFalse(rows(list).contains("ding.wav=false"));
	}
}
