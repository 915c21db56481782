/*
 * Tests the file chooser activity: browsing folders with extension filters, going up with ".." or
 * back, returning the picked path in the FILENAME extra, and remembering the last folder for each
 * calling activity. A second test locks the chooser to one folder. Files are created in the test's
 * external storage through the shared TestFiles helpers before each chooser is built.
 */
package com.dallezo.filechooserlib;

import static com.dallezo.TestFiles.external;
import static com.dallezo.TestFiles.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FileChooserTest {

	/**
	 * The calling activity is set on the shadow before setup, because the chooser keys its
	 * remembered folder by caller and onCreate runs inside setup.
	 */
	private static FileChooser start(Intent intent) {
		ActivityController<FileChooser> controller = Robolectric.buildActivity(FileChooser.class, intent);
		shadowOf(controller.get()).setCallingActivity(new ComponentName("com.dallezo.colourquizfree", "Caller"));
		return controller.setup().get();
	}

	/**
	 * The names come from the adapter's FileItem entries, in display order.
	 */
	private static List<String> names(FileChooser chooser) {
		List<String> names = new ArrayList<>();
		for (int i = 0; i < chooser.getListAdapter().getCount(); i++) {
			names.add(((FileItem) chooser.getListAdapter().getItem(i)).getName());
		}
		return names;
	}

	private static void pick(FileChooser chooser, String name) {
		// The name must be listed, since its position is looked up from names().
		shadowOf(chooser.getListView()).performItemClick(names(chooser).indexOf(name));
	}

	@Test
	public void itBrowsesFoldersAndReturnsThePickedFile() throws Exception {
		File root = external("sounds");
		write(new File(root, "music/b.mp3"), "b");
		new File(root, "Alpha").mkdirs();
		write(new File(root, "Zed.wav"), "z");
		write(new File(root, "apple.mp3"), "a");
		write(new File(root, "notes.txt"), "n");
		ArrayList<String> filters = new ArrayList<>(List.of(".mp3", ".wav"));
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FileChooser.class)
				.putExtra("path", root.getPath()).putStringArrayListExtra("filters", filters);
		FileChooser chooser = start(intent);
		// The listing shows ".." first, then folders before files, each group sorted ignoring case
		// (apple.mp3 before Zed.wav). It drops notes.txt because that file matches neither filter.
		assertEquals(List.of("..", "Alpha", "music", "apple.mp3", "Zed.wav"), names(chooser));

		pick(chooser, "music");
		assertEquals(List.of("..", "b.mp3"), names(chooser));
		// Back inside a subfolder returns to its parent instead of closing the chooser.
		chooser.onBackPressed();
		assertEquals(List.of("..", "Alpha", "music", "apple.mp3", "Zed.wav"), names(chooser));
		pick(chooser, "music");
		pick(chooser, "..");
		assertEquals(List.of("..", "Alpha", "music", "apple.mp3", "Zed.wav"), names(chooser));
		// ".." at the start folder still climbs higher, into the folder that holds sounds.
		pick(chooser, "..");
		assertTrue(names(chooser).contains("sounds"));
		// Back here returns down into sounds, the folder that ".." left.
		chooser.onBackPressed();
		pick(chooser, "music");
		pick(chooser, "b.mp3");
		assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
		assertEquals(new File(root, "music/b.mp3").getPath(), shadowOf(chooser).getResultIntent().getStringExtra("FILENAME"));

		// Without "path" it starts in the folder remembered for its caller.
		chooser = start(new Intent(RuntimeEnvironment.getApplication(), FileChooser.class).putStringArrayListExtra("filters", filters));
		// The remembered folder is the last one browsed, music, so b.mp3 is listed.
		assertEquals(List.of("..", "b.mp3"), names(chooser));
	}

	@Test
	public void aLockedChooserStaysInItsFolderAndRemembersNothing() throws Exception {
		// write returns the file, so its parent is the lists folder that holds Reds.
		File root = write(external("lists/Reds"), "red,0xffff0000").getParentFile();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FileChooser.class)
				.putExtra("path", root.getPath()).putExtra("lock", true);
		FileChooser chooser = start(intent);
		// A locked chooser lists no ".." entry, and with no filters extra the file is still shown.
		assertEquals(List.of("Reds"), names(chooser));
		pick(chooser, "Reds");
		assertEquals(new File(root, "Reds").getPath(), shadowOf(chooser).getResultIntent().getStringExtra("FILENAME"));
		// Nothing is stored in the "file_picker" preferences.
		assertTrue(chooser.getSharedPreferences("file_picker", 0).getAll().isEmpty());
	}
}
