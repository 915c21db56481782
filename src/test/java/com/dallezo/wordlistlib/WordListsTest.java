/*
 * Tests the word list screens: the single-list editor used for the quiz's question phrases, and
 * the screen that lists all word lists with ticks, import and export. Lists are plain text files
 * with one entry per line, kept in the app's wordlists folder; export and import use
 * data/sampleco/wordlists on external storage. Ticks are kept in the "wordlists" preferences under
 * "wordlist." plus the list name. When an import or export meets an existing file, a dialog
 * chooses between overwriting, merging, and cancelling or skipping. Merging keeps the target's
 * lines first and appends only the lines it lacks.
 */
package com.dallezo.wordlistlib;

import static com.dallezo.TestFiles.answer;
import static com.dallezo.TestFiles.app;
import static com.dallezo.TestFiles.external;
import static com.dallezo.TestFiles.lines;
import static com.dallezo.TestFiles.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dallezo.filechooserlib.FileChooser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WordListsTest {
	/**
	 * The question phrases' file name, which matches the questions extra the settings screen
	 * passes.
	 */
	private static final String QUESTIONS = "_#_questions_#_";

	private static WordListActivity open(String name) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WordListActivity.class).putExtra("wordlist", name);
		return Robolectric.buildActivity(WordListActivity.class, intent).setup().get();
	}

	@Test
	public void theQuestionPhrasesAreShownAddedDeletedAndExported() throws Exception {
		WordListActivity screen = open(QUESTIONS);
		// The question list starts with four phrases copied at app start.
		assertEquals(4, screen.adapter.getCount());
		((EditText) screen.findViewById(ViewIds.wordInput)).setText("Point to");
		screen.findViewById(ViewIds.addWordButton).performClick();
		// Adding clears the input and appends the phrase as the last line of the file.
		assertEquals("", ((EditText) screen.findViewById(ViewIds.wordInput)).getText().toString());
		assertEquals(List.of("Where is", "Can you find", "Show me", "Touch", "Point to"), lines(app("wordlists/" + QUESTIONS)));

		ListView list = screen.findViewById(ViewIds.listView);
		// A confirmed long press on row 1 removes "Can you find" from the file.
		list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
		answer(AlertDialog.BUTTON_POSITIVE);
		assertEquals(List.of("Where is", "Show me", "Touch", "Point to"), lines(app("wordlists/" + QUESTIONS)));

		File exported = external("data/sampleco/wordlists/" + QUESTIONS);
		// With no exported file yet, export writes at once without asking.
		screen.onOptionsItemSelected(new RoboMenuItem(ViewIds.menuExport));
		assertEquals(List.of("Where is", "Show me", "Touch", "Point to"), lines(exported));
		write(exported, "Look at\nTouch\n");
		// An existing file brings up the Export dialog; negative cancels and leaves the file
		// untouched.
		screen.onOptionsItemSelected(new RoboMenuItem(ViewIds.menuExport));
		assertEquals("Export", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		answer(AlertDialog.BUTTON_NEGATIVE);
		assertEquals(List.of("Look at", "Touch"), lines(exported));
		screen.onOptionsItemSelected(new RoboMenuItem(ViewIds.menuExport));
		answer(AlertDialog.BUTTON_NEUTRAL);
		// Neutral merges: the file's own lines stay first and only missing phrases are added, so
		// Touch is not repeated.
		assertEquals(List.of("Look at", "Touch", "Where is", "Show me", "Point to"), lines(exported));
		screen.onOptionsItemSelected(new RoboMenuItem(ViewIds.menuExport));
		// Positive overwrites the file with the list as it now stands.
		answer(AlertDialog.BUTTON_POSITIVE);
		assertEquals(List.of("Where is", "Show me", "Touch", "Point to"), lines(exported));
	}

	/**
	 * Builds a fresh row view for the position, so the row shows the adapter's current data.
	 */
	private static View row(WordListsActivity screen, int position) {
		ListView list = screen.findViewById(ViewIds.listView);
		return screen.adapter.getView(position, null, list);
	}

	@Test
	public void theWordListsScreenListsTicksOpensAddsAndDeletesLists() throws Exception {
		write(app("wordlists/Animals"), "cat\ndog\n");
		// Mode 0 is MODE_PRIVATE; the tick is set before the screen is created so that the row
		// shows as checked.
		RuntimeEnvironment.getApplication().getSharedPreferences("wordlists", 0).edit().putBoolean("wordlist.Animals", true).commit();
		WordListsActivity screen = Robolectric.setupActivity(WordListsActivity.class);
		assertEquals(1, screen.adapter.getCount());
		CheckBox box = row(screen, 0).findViewById(ViewIds.checkBox);
		assertEquals("Animals", box.getText().toString());
		assertTrue(box.isChecked());
		// The count label is built from the file's two lines.
		assertEquals(" (2 words)", ((TextView) row(screen, 0).findViewById(ViewIds.countLabel)).getText().toString());
		box.performClick();
		assertFalse(screen.getSharedPreferences("wordlists", 0).getBoolean("wordlist.Animals", true));
		// The open icon starts the editor with the list's name in the wordlist extra.
		row(screen, 0).findViewById(ViewIds.openIcon).performClick();
		assertEquals("Animals", shadowOf(screen).getNextStartedActivity().getStringExtra("wordlist"));

		screen.findViewById(ViewIds.addListButton).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText("Fruit");
		answer(AlertDialog.BUTTON_POSITIVE);
		assertEquals(2, screen.adapter.getCount());
		assertTrue(app("wordlists/Fruit").exists());

		ListView list = screen.findViewById(ViewIds.listView);
		// Animals is row 0. Negative keeps its file; positive deletes it, and Fruit moves up to
		// row 0.
		list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
		answer(AlertDialog.BUTTON_NEGATIVE);
		assertTrue(app("wordlists/Animals").exists());
		list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
		answer(AlertDialog.BUTTON_POSITIVE);
		assertFalse(app("wordlists/Animals").exists());
		assertEquals("Fruit", ((WordListItem) screen.adapter.getItem(0)).name);
	}

	@Test
	public void importOneTakesANewListAndAsksBeforeMergingAnExistingOne() throws Exception {
		write(app("wordlists/Animals"), "cat\n");
		WordListsActivity screen = Robolectric.setupActivity(WordListsActivity.class);
		screen.onOptionsItemSelected(new RoboMenuItem(ViewIds.menuImport));
		Intent chooser = shadowOf(screen).getNextStartedActivity();
		assertEquals(FileChooser.class.getName(), chooser.getComponent().getClassName());
		// Import opens the chooser locked to the export folder, so only files there can be picked.
		assertEquals(external("data/sampleco/wordlists").getPath(), chooser.getStringExtra("path"));
		assertTrue(chooser.getBooleanExtra("lock", false));

		File birds = write(external("data/sampleco/wordlists/Birds"), "owl\n");
		// A list not yet present is copied in directly, with no dialog.
		shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra("FILENAME", birds.getPath()));
		assertEquals(List.of("owl"), lines(app("wordlists/Birds")));
		assertEquals(2, screen.adapter.getCount());

		File animals = write(external("data/sampleco/wordlists/Animals"), "dog\ncat\n");
		shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra("FILENAME", animals.getPath()));
		// Importing Animals again asks first; neutral merges, keeping cat first and adding dog
		// once.
		answer(AlertDialog.BUTTON_NEUTRAL);
		assertEquals(List.of("cat", "dog"), lines(app("wordlists/Animals")));
		shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra("FILENAME", animals.getPath()));
		// Positive replaces the app's list with the imported file, order included; the row count
		// stays 2.
		answer(AlertDialog.BUTTON_POSITIVE);
		assertEquals(List.of("dog", "cat"), lines(app("wordlists/Animals")));
		assertEquals(2, screen.adapter.getCount());
	}

	@Test
	public void importAllAndExportAllOverwriteMergeOrSkipExistingLists() throws Exception {
		write(app("wordlists/Animals"), "cat\n");
		write(external("data/sampleco/wordlists/Animals"), "dog\n");
		write(external("data/sampleco/wordlists/Birds"), "owl\n");
		WordListsActivity screen = Robolectric.setupActivity(WordListsActivity.class);

		screen.onOptionsItemSelected(new RoboMenuItem(ViewIds.menuImportAll));
		// Negative closes the dialog and imports nothing, not even the new Birds list.
		answer(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertFalse(app("wordlists/Birds").exists());
		screen.onOptionsItemSelected(new RoboMenuItem(ViewIds.menuImportAll));
		// The value given to answer picks how existing lists are handled: 2 keeps the app's
		// Animals yet imports Birds, 1 merges, and 0 overwrites.
		answer(2);
		assertEquals(List.of("cat"), lines(app("wordlists/Animals")));
		assertEquals(List.of("owl"), lines(app("wordlists/Birds")));
		assertEquals(1, screen.adapter.getCount());
		screen.onOptionsItemSelected(new RoboMenuItem(ViewIds.menuImportAll));
		answer(1);
		assertEquals(List.of("cat", "dog"), lines(app("wordlists/Animals")));
		assertEquals(2, screen.adapter.getCount());
		screen.onOptionsItemSelected(new RoboMenuItem(ViewIds.menuImportAll));
		answer(0);
		assertEquals(List.of("dog"), lines(app("wordlists/Animals")));
		assertEquals(2, screen.adapter.getCount());

		// Resetting the app's Animals to cat makes each export choice visible in the external
		// file.
		write(app("wordlists/Animals"), "cat\n");
		screen.onOptionsItemSelected(new RoboMenuItem(ViewIds.menuExportAll));
		// Export all offers the same choices: 2 keeps the external dog, 1 appends cat, and 0
		// replaces the file with cat.
		answer(2);
		assertEquals(List.of("dog"), lines(external("data/sampleco/wordlists/Animals")));
		screen.onOptionsItemSelected(new RoboMenuItem(ViewIds.menuExportAll));
		answer(1);
		assertEquals(List.of("dog", "cat"), lines(external("data/sampleco/wordlists/Animals")));
		screen.onOptionsItemSelected(new RoboMenuItem(ViewIds.menuExportAll));
		answer(0);
		assertEquals(List.of("cat"), lines(external("data/sampleco/wordlists/Animals")));
		// The question list is left out of export all.
		assertFalse(external("data/sampleco/wordlists/" + QUESTIONS).exists());
	}
}
