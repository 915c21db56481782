package com.dallezo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Environment;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** Files and dialogs as the tests of the list screens use them. */
public final class TestFiles {
	/**
	 * Resolves under the app's private files dir.
	 */
	public static File app(String path) {
		return new File(RuntimeEnvironment.getApplication().getFilesDir(), path);
	}

	public static File external(String path) {
		return new File(Environment.getExternalStorageDirectory(), path);
	}

	/**
	 * Creates missing parent folders first; the text is written in the platform's default charset.
	 */
	public static File write(File file, String text) throws Exception {
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes());
		return file;
	}

	public static List<String> lines(File file) throws Exception {
		return Files.readAllLines(file.toPath());
	}

	/** Presses a button of the latest dialog, or taps its item when which is 0 or more. */
	public static void answer(int which) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		if (which >= 0) {
			shadowOf(dialog).clickOnItem(which);
		} else {
			// A negative which is a button constant such as AlertDialog.BUTTON_POSITIVE.
			dialog.getButton(which).performClick();
		}
		// Runs posted main-looper work so the click's effects show before returning.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
