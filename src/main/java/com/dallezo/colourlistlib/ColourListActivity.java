/*
 * Shows the entries of one named colour list and exports that list to a folder on external
 * storage. onCreate reads the list name from the launching intent, loads the stored list into a
 * ColourListStore and binds its entries to the list view, wiring item clicks, long clicks and the
 * add button to listeners. The export menu item writes the list straight away, or first asks
 * whether to overwrite or merge when a file of that name already exists.
 */
package com.dallezo.colourlistlib;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.ListView;

import java.io.File;

public class ColourListActivity extends Activity
{
	ListView listView;
	ColourEntryAdapter adapter;
	int position;
	String listName;
	ColourListStore colourList;
	
	/**
	 * The target is <external storage>/data/dallezo/colourlists/<listName>, e.g. a list named
	 * "reds" maps to .../colourlists/reds. An existing file needs a user choice, and the Overwrite
	 * and Merge listeners carry the list name; with no file there is nothing to merge, so
	 * OVERWRITE is used directly.
	 */
	private void exportList(String listName)
	{
		String ext = Environment.getExternalStorageDirectory().getPath();
		String path = ext + "/data/dallezo/colourlists/" + listName;
		
		File f = new File(path);
		
		if(f.exists()) 
		{
		    AlertDialog.Builder builder = new AlertDialog.Builder(ColourListActivity.this);

		    builder.setTitle(getString(ResourceIds.exportItem));
		    builder.setMessage("The exported colour list already exists.  What would you like to do?");

		    builder.setPositiveButton("Overwrite", new OverwriteListListener(this, listName));
		    builder.setNeutralButton("Merge", new MergeListListener(this, listName));
		    builder.setNegativeButton("Cancel", new ColourCancelListener(this));

		    Dialog d = builder.create();
		    d.show();
		}
		else
		{
			ColourListFiles.exportList(ColourListActivity.this, listName, ImportMode.OVERWRITE);
		}		
	}

	/**
	 * The position is handed to the YES listener; NO only dismisses.
	 */
	protected void confirmDelete(final int position) 
	{
	    AlertDialog.Builder builder = new AlertDialog.Builder(ColourListActivity.this);
	    builder.setTitle("Delete");
	    builder.setMessage("Do you want delete this item?");
	    builder.setPositiveButton("YES", new DeleteColourListener(this, position));
	    builder.setNegativeButton("NO", new ColourListDismissListener(this));
	    builder.show();
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.colourListLayout);
		
		Bundle bundle = getIntent().getExtras();
		// The intent must carry an extras bundle with a "colourlist" string; with no extras at
		// all, getExtras() returns null and this line throws a NullPointerException.
		listName = bundle.getString("colourlist");
		
		colourList = new ColourListStore(listName);
		colourList.loadByName(this, listName);

		listView = (ListView) findViewById(ResourceIds.listView);
		// The adapter is built over the loaded store's entries, so the load above must come first.
		adapter = new ColourEntryAdapter(this, this, colourList.entries);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ColourItemClickListener(this));
		
		Button addButton = (Button)findViewById(ResourceIds.addColourButton);
		addButton.setOnClickListener(new AddColourClickListener(this));
		
		listView.setOnItemLongClickListener(new ColourItemLongClickListener(this));
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(MenuIds.colourListMenu, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		boolean result = false;
		
		// Only the export item is handled here; any other menu id goes to the base class.
		if (item.getItemId() == ResourceIds.exportItem) 
		{
			exportList(listName);
			result = true;
		} 
		else
		{
			result = super.onOptionsItemSelected(item);
		}
		
		return result;
	}
}
