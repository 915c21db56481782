/*
 * Robolectric tests for the colour-list screens. They cover the lists screen, importing one list
 * through the file chooser, import-all and export-all with overwrite, merge or skip, the
 * single-list screen, and the HSV picker. Lists are files under colourlists in app storage and
 * under data/dallezo/colourlists in external storage, one name,0xAARRGGBB line per colour. Dialogs
 * are answered through TestFiles.answer, which drains the main looper so results are on disk
 * before each check.
 */
package com.dallezo.colourlistlib;

import static com.dallezo.TestFiles.answer;
import static com.dallezo.TestFiles.app;
import static com.dallezo.TestFiles.external;
import static com.dallezo.TestFiles.lines;
import static com.dallezo.TestFiles.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;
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
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ColourListsTest {

	/**
	 * Returns the adapter index of the named list, or -1 when no row holds it; the tests use -1 to
	 * show that a list was removed or not imported.
	 */
	private static int position(ColourListsActivity screen, String name) {
		for (int i = 0; i < screen.adapter.getCount(); i++) {
			if (((ColourList) screen.adapter.getItem(i)).name.equals(name)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Builds a fresh row view for the named list straight from the adapter, so its tick, count and
	 * icon can be read and clicked without scrolling.
	 */
	private static View row(ColourListsActivity screen, String name) {
		return screen.adapter.getView(position(screen, name), null, screen.findViewById(ResourceIds.listView));
	}

	@Test
	public void theListsScreenShowsTicksOpensAddsAndDeletesLists() throws Exception {
		// Reds is stored as unticked before the screen starts. Basic has no stored entry and must
		// still show ticked.
		RuntimeEnvironment.getApplication().getSharedPreferences("colourlists", 0).edit().putBoolean("colourlist.Reds", false).commit();
		ColourListsActivity screen = Robolectric.setupActivity(ColourListsActivity.class);
		// No list files are written before this, yet six lists must appear.
		assertEquals(6, screen.adapter.getCount());
		CheckBox reds = row(screen, "Reds").findViewById(ResourceIds.checkBox);
		assertFalse(reds.isChecked());
		assertEquals(" (6 colours)", ((TextView) row(screen, "Reds").findViewById(ResourceIds.countView)).getText().toString());
		assertTrue(((CheckBox) row(screen, "Basic").findViewById(ResourceIds.checkBox)).isChecked());
		// A click on the tick writes true under colourlist.Reds at once.
		reds.performClick();
		assertTrue(screen.getSharedPreferences("colourlists", 0).getBoolean("colourlist.Reds", false));
		row(screen, "Blues").findViewById(ResourceIds.iconView).performClick();
		assertEquals("Blues", shadowOf(screen).getNextStartedActivity().getStringExtra("colourlist"));

		screen.findViewById(ResourceIds.addListButton).performClick();
		((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText("Pastels");
		// Accepting the name typed into the dialog's field creates colourlists/Pastels and adds a
		// seventh row.
		answer(AlertDialog.BUTTON_POSITIVE);
		assertTrue(app("colourlists/Pastels").exists());
		assertEquals(7, screen.adapter.getCount());

		ListView list = screen.findViewById(ResourceIds.listView);
		// A long press opens a delete prompt: negative keeps the file, positive removes both the
		// file and the row.
		list.getOnItemLongClickListener().onItemLongClick(list, null, position(screen, "Browns"), 0);
		answer(AlertDialog.BUTTON_NEGATIVE);
		assertTrue(app("colourlists/Browns").exists());
		list.getOnItemLongClickListener().onItemLongClick(list, null, position(screen, "Browns"), 0);
		answer(AlertDialog.BUTTON_POSITIVE);
		assertFalse(app("colourlists/Browns").exists());
		assertEquals(-1, position(screen, "Browns"));
	}

	@Test
	public void importOneTakesANewListAndAsksBeforeOverwritingOrMergingAnExistingOne() throws Exception {
		// Blues already exists in app storage, so importing a Blues file later must ask first.
		write(app("colourlists/Blues"), "navy,0xff000080\n");
		ColourListsActivity screen = Robolectric.setupActivity(ColourListsActivity.class);
		screen.onOptionsItemSelected(new RoboMenuItem(ResourceIds.importItem));
		Intent chooser = shadowOf(screen).getNextStartedActivity();
		assertEquals(FileChooser.class.getName(), chooser.getComponent().getClassName());
		// The chooser opens locked at the external lists folder and returns the chosen path under
		// FILENAME.
		assertEquals(external("data/dallezo/colourlists").getPath(), chooser.getStringExtra("path"));
		assertTrue(chooser.getBooleanExtra("lock", false));

		// Blank lines, lines without a comma and unparsable colours are dropped, so only silver is
		// stored.
		File greys = write(external("data/dallezo/colourlists/Greys"), "silver,0xffc0c0c0\n\nno comma\ngrey,0xzz\n");
		shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra("FILENAME", greys.getPath()));
		assertEquals(List.of("silver,0xffc0c0c0"), lines(app("colourlists/Greys")));
		assertTrue(position(screen, "Greys") >= 0);

		File blues = write(external("data/dallezo/colourlists/Blues"), "sky,0xff87ceeb\nnavy,0xff000080\n");
		shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra("FILENAME", blues.getPath()));
		// An existing name brings up the Import dialog. Neutral merges, keeping navy first and
		// adding only sky; positive overwrites in the external file's order.
		assertEquals("Import", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		answer(AlertDialog.BUTTON_NEUTRAL);
		assertEquals(List.of("navy,0xff000080", "sky,0xff87ceeb"), lines(app("colourlists/Blues")));
		shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra("FILENAME", blues.getPath()));
		answer(AlertDialog.BUTTON_POSITIVE);
		assertEquals(List.of("sky,0xff87ceeb", "navy,0xff000080"), lines(app("colourlists/Blues")));
	}

	@Test
	public void importAllAndExportAllOverwriteMergeOrSkip() throws Exception {
		write(app("colourlists/Reds"), "red,0xffff0000\n");
		write(external("data/dallezo/colourlists/Reds"), "rose,0xffff007f\nred,0xffff0000\n");
		write(external("data/dallezo/colourlists/Golds"), "gold,0xffffd700\n");
		ColourListsActivity screen = Robolectric.setupActivity(ColourListsActivity.class);

		screen.onOptionsItemSelected(new RoboMenuItem(ResourceIds.importOptionsItem));
		// Item 2 is Skip, so Reds keeps its one line and Golds is not added.
		answer(2);
		assertEquals(List.of("red,0xffff0000"), lines(app("colourlists/Reds")));
		assertEquals(-1, position(screen, "Golds"));
		screen.onOptionsItemSelected(new RoboMenuItem(ResourceIds.importOptionsItem));
		// Item 1 is Merge, so only rose, which Reds lacked, is appended, and Golds is added.
		answer(1);
		assertEquals(List.of("red,0xffff0000", "rose,0xffff007f"), lines(app("colourlists/Reds")));
		assertTrue(position(screen, "Golds") >= 0);
		screen.onOptionsItemSelected(new RoboMenuItem(ResourceIds.importOptionsItem));
		// Item 0 is Overwrite, so Reds takes the external order; seven rows show that Golds was
		// not added twice.
		answer(0);
		assertEquals(List.of("rose,0xffff007f", "red,0xffff0000"), lines(app("colourlists/Reds")));
		assertEquals(7, screen.adapter.getCount());

		// Reds is changed in app storage so that each export can be told apart. Skip leaves the
		// external Reds alone but still writes lists that are missing outside, such as Basic.
		write(app("colourlists/Reds"), "red,0xffff0000\ngold,0xffffd700\n");
		screen.onOptionsItemSelected(new RoboMenuItem(ResourceIds.exportOptionsItem));
		answer(2);
		assertEquals(List.of("rose,0xffff007f", "red,0xffff0000"), lines(external("data/dallezo/colourlists/Reds")));
		assertTrue(external("data/dallezo/colourlists/Basic").exists());
		screen.onOptionsItemSelected(new RoboMenuItem(ResourceIds.exportOptionsItem));
		// Merge appends gold, the only line the external Reds lacked.
		answer(1);
		assertEquals(List.of("rose,0xffff007f", "red,0xffff0000", "gold,0xffffd700"), lines(external("data/dallezo/colourlists/Reds")));
		screen.onOptionsItemSelected(new RoboMenuItem(ResourceIds.exportOptionsItem));
		// Overwrite makes both copies of Reds equal, so a merge import and a merge export
		// afterwards change nothing, and Browns is left as it was.
		answer(0);
		List<String> reds = List.of("red,0xffff0000", "gold,0xffffd700");
		assertEquals(reds, lines(external("data/dallezo/colourlists/Reds")));
		List<String> browns = lines(app("colourlists/Browns"));
		screen.onOptionsItemSelected(new RoboMenuItem(ResourceIds.importOptionsItem));
		answer(1);
		assertEquals(reds, lines(app("colourlists/Reds")));
		assertEquals(browns, lines(app("colourlists/Browns")));
		screen.onOptionsItemSelected(new RoboMenuItem(ResourceIds.exportOptionsItem));
		answer(1);
		assertEquals(reds, lines(external("data/dallezo/colourlists/Reds")));
	}

	/**
	 * Starts the single-list screen for the list named in the colourlist extra.
	 */
	private static ColourListActivity open(String name) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ColourListActivity.class).putExtra("colourlist", name);
		return Robolectric.buildActivity(ColourListActivity.class, intent).setup().get();
	}

	/**
	 * Drains pending main-looper work so that the picker opened by the last action is showing,
	 * then returns it.
	 */
	private static HSVColorPickerDialog picker() {
		shadowOf(Looper.getMainLooper()).idle();
		return (HSVColorPickerDialog) ShadowDialog.getLatestDialog();
	}

	@Test
	public void oneListsScreenAddsEditsDeletesAndExportsColours() throws Exception {
		write(app("colourlists/Mine"), "red,0xffff0000\n");
		ColourListActivity screen = open("Mine");
		View row = screen.adapter.getView(0, null, screen.listView);
		assertEquals("red", ((TextView) row.findViewById(ResourceIds.nameField)).getText().toString());
		assertEquals(0xffff0000, ((ColorDrawable) row.findViewById(ResourceIds.colourField).getBackground()).getColor());

		// On the screen, colourField finds the name field for a new colour, while in a row it
		// finds the swatch whose background holds the colour.
		EditText name = screen.findViewById(ResourceIds.colourField);
		name.setText("sky");
		screen.findViewById(ResourceIds.addColourButton).performClick();
		// Accepting hands back the picker's colour field, so it is set directly. Sky is then
		// appended to the file and the name field is cleared.
		picker().colour = 0xff87ceeb;
		answer(AlertDialog.BUTTON_POSITIVE);
		assertEquals("", name.getText().toString());
		assertEquals(List.of("red,0xffff0000", "sky,0xff87ceeb"), lines(app("colourlists/Mine")));

		// Tapping a row reopens the picker at that entry's colour. Positive rewrites only that
		// line; negative leaves the file unchanged.
		screen.listView.performItemClick(null, 0, 0);
		assertEquals(0xffff0000, picker().colour);
		picker().colour = 0xffaa0000;
		answer(AlertDialog.BUTTON_POSITIVE);
		assertEquals(List.of("red,0xffaa0000", "sky,0xff87ceeb"), lines(app("colourlists/Mine")));
		screen.listView.performItemClick(null, 1, 1);
		picker().colour = 0xff000000;
		answer(AlertDialog.BUTTON_NEGATIVE);
		assertEquals(List.of("red,0xffaa0000", "sky,0xff87ceeb"), lines(app("colourlists/Mine")));

		// Long press then positive deletes the first entry from the file.
		screen.listView.getOnItemLongClickListener().onItemLongClick(screen.listView, null, 0, 0);
		answer(AlertDialog.BUTTON_POSITIVE);
		assertEquals(List.of("sky,0xff87ceeb"), lines(app("colourlists/Mine")));

		File exported = external("data/dallezo/colourlists/Mine");
		// There is no external file yet, so export writes without a prompt.
		screen.onOptionsItemSelected(new RoboMenuItem(ResourceIds.exportItem));
		assertEquals(List.of("sky,0xff87ceeb"), lines(exported));
		// Once the external file exists, export asks. Negative leaves it untouched, blank line
		// included; neutral merges in sky and drops the blank; positive overwrites.
		write(exported, "gold,0xffffd700\n\n");
		screen.onOptionsItemSelected(new RoboMenuItem(ResourceIds.exportItem));
		answer(AlertDialog.BUTTON_NEGATIVE);
		assertEquals(List.of("gold,0xffffd700", ""), lines(exported));
		screen.onOptionsItemSelected(new RoboMenuItem(ResourceIds.exportItem));
		answer(AlertDialog.BUTTON_NEUTRAL);
		assertEquals(List.of("gold,0xffffd700", "sky,0xff87ceeb"), lines(exported));
		screen.onOptionsItemSelected(new RoboMenuItem(ResourceIds.exportItem));
		answer(AlertDialog.BUTTON_POSITIVE);
		assertEquals(List.of("sky,0xff87ceeb"), lines(exported));
	}

	/**
	 * Sends a lone ACTION_DOWN at view coordinates (x, y); no up event follows.
	 */
	private static void touch(View view, float x, float y) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
	}

	@Test
	public void thePickerTakesHueAndSaturationFromTheWheelAndValueFromTheSlider() {
		// A one-slot array lets the lambda record the callback's colour; it stays null until
		// positive is pressed.
		Integer[] handed = {null};
		// The start colour has hue 0, full saturation and value 0.5.
		HSVColorPickerDialog dialog = new HSVColorPickerDialog(Robolectric.setupActivity(Activity.class), Color.HSVToColor(new float[] {0, 1, 0.5f}), c -> handed[0] = c);
		dialog.show();
		shadowOf(Looper.getMainLooper()).idle();
		HSVColorPickerDialog.HSVColorWheel wheel = dialog.findViewById(1);
		int x = wheel.getWidth() / 4;
		int y = wheel.getHeight() / 3;
		float[] expected = new float[3];
		// colourAt gives the hue and saturation expected at the touched point, and the value must
		// stay at the start colour's 0.5. Hue may be off by 2 degrees and saturation by 0.02.
		wheel.colourAt(x, y, expected);
		touch(wheel, x, y);
		float[] hsv = new float[3];
		Color.colorToHSV(dialog.colour, hsv);
		assertEquals(expected[0], hsv[0], 2);
		assertEquals(expected[1], hsv[1], 0.02);
		assertEquals(0.5, hsv[2], 0.02);

		// A touch a quarter of the way along the slider sets the value to 0.25 and keeps the hue.
		// The preview's background must match the new colour.
		touch(dialog.valueSlider, dialog.valueSlider.getWidth() / 4f, 1);
		Color.colorToHSV(dialog.colour, hsv);
		assertEquals(expected[0], hsv[0], 2);
		assertEquals(0.25, hsv[2], 0.02);
		assertEquals(dialog.colour, ((ColorDrawable) dialog.preview.getBackground()).getColor());

		// Negative closes without a callback; after reshowing, positive passes the current colour.
		answer(AlertDialog.BUTTON_NEGATIVE);
		assertNull(handed[0]);
		dialog.show();
		answer(AlertDialog.BUTTON_POSITIVE);
		assertEquals(Integer.valueOf(dialog.colour), handed[0]);
	}
}
