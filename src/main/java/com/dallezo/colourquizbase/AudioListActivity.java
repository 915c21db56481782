/*
 * Shows and edits which sound clips are ticked for one audio group, named by the "audioType"
 * extra. Rows are a built-in "Default" entry plus the files in that group's audio folder, and each
 * tick is a boolean in the SharedPreferences file "audio.<group>", keyed by file name. The add
 * button goes through FileChooser to onActivityResult, which copies the file in and ticks it. A
 * long press goes through showDeleteDialog to DeleteConfirmClickListener, which deletes the file
 * and the row.
 */
package com.dallezo.colourquizbase;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;

import com.dallezo.network.AppUtils;

import java.io.File;
import java.util.ArrayList;

public class AudioListActivity extends Activity
{

	/**
	 * Entries shown by the adapter; onCreate creates the list before loadAudioFiles fills it.
	 */
	ArrayList audioEntries;
	String audioType;
	AudioListAdapter adapter;

	public AudioListActivity()
	{
		audioEntries = null;
		audioType = null;
	}

	private void loadAudioFiles()
	{
		SharedPreferences prefs = getApplication().getSharedPreferences("audio." + audioType, MODE_PRIVATE);
		File soundDir = AppUtils.getFileDir(this, "audio", audioType);
		// The built-in clip counts as ticked until a false is stored under "Default".
		boolean selected = prefs.getBoolean("Default", true);
		AudioEntry ae = new AudioEntry(this, "Default", selected);
		audioEntries.add(ae);
		// list() gives null when the folder is missing or unreadable, which leaves only the
		// Default row.
		String soundFiles[] = soundDir.list();
		if (soundFiles != null)
		{
			int count = soundFiles.length;
			for (int index = 0; index < count; index++)
			{
				String soundFile = soundFiles[index];
				// Files found in the folder start unticked unless a true is stored under their
				// name.
				selected = prefs.getBoolean(soundFile, false);
				ae = new AudioEntry(this, soundFile, selected);
				audioEntries.add(ae);
			}

		}
		// The adapter is built only after the list is filled; onActivityResult and
		// DeleteConfirmClickListener add to and remove from this instance.
		adapter = new AudioListAdapter(this, this, audioEntries);
		ListView lv = (ListView) findViewById(ViewIds.AUDIO_LIST);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new AudioItemClickListener(this));
		lv.setOnItemLongClickListener(new AudioItemLongClickListener(this));
	}

	private void importAudioFile(String path)
	{
		// Keeps the part after the last separator, e.g. "/sdcard/a/beep.mp3" gives "beep.mp3"; a
		// path with no separator is kept whole, because lastIndexOf gives -1.
		String filename = path.substring(path.lastIndexOf(File.separator) + 1);
		File destFile = AppUtils.getFileDir(this, "audio", audioType, filename);
		File destDir = AppUtils.getFileDir(this, "audio", audioType);
		// The group folder may not exist yet before the first import.
		if (!destDir.exists())
		{
			destDir.mkdirs();
		}
		// A file that already has the same name is never overwritten, and a source that is missing
		// is skipped.
		if (!destFile.exists())
		{
			File sourceFile = new File(path);
			if (sourceFile.exists())
			{
				AppUtils.copyFile(sourceFile, destFile);
			}
		}
	}

	private void setupAddButton()
	{
		Button addButton = (Button) findViewById(ViewIds.ADD_BUTTON);
		addButton.setOnClickListener(new AddAudioClickListener(this));
	}

	protected void showDeleteDialog(int pos)
	{
		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
		builder.setTitle("Delete");
		// pos is the list position reported by the long press and indexes audioEntries directly.
		AudioEntry entry = (AudioEntry) audioEntries.get(pos);
		builder.setMessage("Do you want to delete " + entry.fileName + "?");
		// Yes deletes the file and the row; No only dismisses the dialog.
		builder.setPositiveButton("YES", new DeleteConfirmClickListener(this, entry));
		builder.setNegativeButton("NO", new CancelDeleteClickListener(this));
		builder.show();
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Request code 1 matches the file chooser started by AddAudioClickListener.
		if (requestCode == 1 && resultCode == RESULT_OK)
		{
			// The chooser returns the full path under "FILENAME"; only its last name part becomes
			// the row label and the preference key.
			String filename = data.getStringExtra("FILENAME");
			filename = filename.substring(filename.lastIndexOf(File.separator) + 1);
			AudioEntry entry = new AudioEntry(this, filename, true);
			// The row is added before the copy; importAudioFile then copies only if no file of
			// that name exists yet.
			adapter.add(entry);
			importAudioFile(data.getStringExtra("FILENAME"));
			SharedPreferences prefs = getSharedPreferences("audio." + audioType, MODE_PRIVATE);
			android.content.SharedPreferences.Editor editor = prefs.edit();
			// Storing true under the file name is what makes MainActivity.loadSounds load this
			// file for the group when it next starts.
			editor.putBoolean(filename, true);
			editor.commit();
		}
	}

	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// audioType picks the folder, the preferences file and the title; the three preference
		// listeners in SettingsActivity set it, and a value other than the three below keeps the
		// default title.
		audioType = getIntent().getExtras().getString("audioType");
		setContentView(Layouts.LAYOUT_AUDIO_LIST);
		if (audioType.equalsIgnoreCase("select_colour"))
		{
			setTitle("Select audio files for colour selection");
		}
		else
		if (audioType.equalsIgnoreCase("correct"))
		{
			setTitle("Select audio files for correct guesses");
		}
		else
		if (audioType.equalsIgnoreCase("incorrect"))
		{
			setTitle("Select audio files for incorrect guesses");
		}
		Button addButton = (Button) findViewById(ViewIds.ADD_BUTTON);
		if (addButton != null)
		{
			addButton.setText("Add audio file");
		}
		// The list must exist before loadAudioFiles adds to it.
		audioEntries = new ArrayList();
		loadAudioFiles();
		setupAddButton();
	}
}
