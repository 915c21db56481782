/*
 * Lets the user browse folders and pick one file, returning its full path as the "FILENAME" result
 * extra. Intent extras set the start folder ("path"), keep the user in it ("lock") and filter
 * files by name substrings ("filters"). Folder moves push onto dirHistory so back retraces them,
 * and the last folder is remembered for each calling activity.
 */
package com.dallezo.filechooserlib;

import android.app.ListActivity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Stack;

//This will simply select and return a path and file name
public class FileChooser extends ListActivity {
	private File currentDir;
	private FileAdapter adapter;
	private String callerId;
	/**
	 * Folders left behind, newest on top; back and ".." pop from it to retrace steps.
	 */
	private Stack dirHistory = new Stack();
	private boolean lockedToPath = false;
	private ArrayList<String> fileFilters;

	/**
	 * Unless locked, the folder is saved under a key for each caller, so that caller starts there
	 * next time.
	 */
	private void returnSelection(FileItem item) {
		if (!lockedToPath) {
			// Start by remembering the new current directory until the next session
			SharedPreferences prefs = getSharedPreferences("file_picker", MODE_PRIVATE);
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString("previous_folder."+callerId, currentDir.getAbsolutePath());
			editor.commit();
		}
		
		Intent intentData = new Intent();
		intentData.putExtra("FILENAME", currentDir.getAbsolutePath()+File.separator+item.getName());
		setResult(RESULT_OK, intentData);
		finish();
	}

	private void listDirectory(File dir) {
		File[] files = dir.listFiles();

		this.setTitle("Current Dir: " + dir.getName());
		List fileItems = new ArrayList();
		List fileList = new ArrayList();
		try {
			// If listFiles returns null, the loop throws and the catch leaves both lists empty, so
			// at most the parent entry shows.
			for (File file : files) {
				if (file.isDirectory() && !lockedToPath) {
					fileItems.add(new FileItem(file.getName(), "Folder", file.getAbsolutePath()));
				}
				else {
					// A file is kept if its name contains any filter; e.g. ".txt" keeps notes.txt
					// and skips a.png, and the default "" keeps every file.
					for (String filter : fileFilters) {
						if (file.getName().contains(filter)) {
							fileList.add(new FileItem(file.getName(), "File Size: "+file.length(), file.getAbsolutePath()));
							break;
						}
					}
				}
			}
		} catch (Exception e) {
		}
		Collections.sort(fileItems);
		Collections.sort(fileList);
		fileItems.addAll(fileList);
		// The ".." entry goes on top everywhere but the root, and never when locked.
		if (!dir.getPath().equalsIgnoreCase(File.separator) && !lockedToPath) {
			fileItems.add(0,new FileItem("..", "Parent Directory", dir.getParent()));
		}
		adapter = new FileAdapter(FileChooser.this, LayoutIds.rowLayout, fileItems);

		this.setListAdapter(adapter);
	}

	@Override
	public void onBackPressed() {
		if (dirHistory.size()==0) {
			finish();
		}
		else {
			currentDir = (File) dirHistory.pop();
	        listDirectory(currentDir);
		}
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        
        callerId = getCallingActivity().toString();
        
		SharedPreferences prefs = getSharedPreferences("file_picker", MODE_PRIVATE);
		
		// Either the last recorded folder or the SD Card
		String path = prefs.getString("previous_folder."+callerId, Environment.getExternalStorageDirectory().getPath());

		// Always use a forced path if possible
		if (getIntent().hasExtra("path")) {
			path = getIntent().getStringExtra("path");
		}
		// Start folder priority: the "path" extra, then the caller's remembered folder, then
		// external storage.
		currentDir = new File(path);

	    if (getIntent().hasExtra("lock")) {
	    	lockedToPath = getIntent().getBooleanExtra("lock", false);
	    }
	    
	    fileFilters = new ArrayList();
	    if (getIntent().hasExtra("filters")) {
	    	fileFilters = getIntent().getStringArrayListExtra("filters");
	    }
	    else {
	    	fileFilters.add("");
	    }
        
        listDirectory(currentDir);
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);

		FileItem fileItem = adapter.getFileItem(position);
		// Rows are told apart by description; file rows read "File Size: ..." and are returned as
		// the selection.
		if (fileItem.getDescription().equalsIgnoreCase("folder")) {
			dirHistory.push(currentDir);
			currentDir = new File(fileItem.getPath());
			listDirectory(currentDir);
		} else if (fileItem.getDescription().equalsIgnoreCase("parent directory")){
			// Going up to the folder on top of the history pops it, e.g. /a into /a/b then ".."
			// empties history; otherwise the current folder is pushed.
			if (dirHistory.isEmpty() || !((File) dirHistory.peek()).getPath().equalsIgnoreCase(fileItem.getPath())) {
				dirHistory.push(currentDir);
				currentDir = new File(fileItem.getPath());
			}
			else {
				currentDir = (File) dirHistory.pop();
			}
			listDirectory(currentDir);
		} else {
			returnSelection(fileItem);
		}
	}
}
