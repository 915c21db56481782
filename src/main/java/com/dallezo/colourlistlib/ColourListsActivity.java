/*
 * Lists the stored colour lists and imports them from, or exports them to, a shared folder on
 * external storage. onCreate creates the lists ArrayList, then loadLists adds one ColourList per
 * entry of the app's colourlists directory, with its ticked state read from shared preferences,
 * and binds them to the list view through the adapter. The menu opens a file chooser for importing
 * a single list, or dialogs whose overwrite, merge or skip choice applies to lists in bulk; dialog
 * listeners call back into importLists, refreshList and the adapter field. The adapter is an
 * ArrayAdapter over the lists ArrayList, so rows added with adapter.add also appear in lists.
 */
package com.dallezo.colourlistlib;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.ListView;

import com.dallezo.filechooserlib.FileChooser;
import com.dallezo.network.AppUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * Activity that displays colour lists
 */
public class ColourListsActivity extends Activity
{
	/**
	 * Stays null until loadLists runs, which refreshList checks for.
	 */
	ColourListAdapter adapter = null;
	ArrayList lists = null;
	
	private void loadLists()
	{
		// Each list's ticked state is stored under "colourlist.<name>", e.g. "colourlist.reds",
		// the same key SelectionToggleListener writes; a missing key counts as not ticked.
		SharedPreferences prefs = getApplication().getSharedPreferences("colourlists", MODE_PRIVATE);				
		
		File dir = AppUtils.getFileDir(this, "colourlists");
		// File.list returns null when the directory cannot be listed, which leaves the screen
		// empty rather than failing; the order of names is whatever the file system returns.
		String[] listNames = dir.list();
		
		if(listNames != null)
		{
			for(String n : listNames)
			{
				boolean selected = prefs.getBoolean("colourlist." + n, false);
				
				ColourList item = new ColourList(this, n, selected);				
				lists.add(item);
			}
		}
		
		// lists must already exist, so onCreate creates it before calling this method.
		adapter = new ColourListAdapter(this, this, lists);
		ListView listView = (ListView) findViewById(ResourceIds.listView);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ColourListsItemClickListener(this));
		listView.setOnItemLongClickListener(new ColourListsItemLongClickListener(this));
	}
	
	/**
	 * Each name not already shown, compared ignoring case, gets a ticked row. A name repeated in
	 * the input is added only once, because the first copy is already in the adapter when hasList
	 * checks the second. Elements are cast to String, so the list must hold strings.
	 */
	void importLists(ArrayList lists) 
	{
	    for(int i=0; i<lists.size(); i++)
	    {
	        if(hasList((String) lists.get(i)) == false)
	        {
	            ColourList item = new ColourList(this, (String) lists.get(i), true);                 
	            adapter.add(item);
	        }
	    }
        
	    // Redrawing also makes each row reload its list to update the colour count.
	    refreshList();
	}
	
	/**
	 * Case-insensitive linear scan of the adapter rows, e.g. "Reds" matches an existing "reds";
	 * false when there are no rows. The adapter must already exist.
	 */
	private boolean hasList(String listName)
	{
		boolean result = false;
		
		for(int i=0; i<adapter.getCount(); i++)
		{
			ColourList list = (ColourList) adapter.getItem(i);
			
			if(list.name.equalsIgnoreCase(listName))
			{
				result = true;
				break;
			}
		}
		
		return result;
	}

	/**
	 * Does nothing before loadLists has created the adapter.
	 */
	final void refreshList()
	{
		if(adapter != null)
		{
			adapter.notifyDataSetChanged();
		}
	}	
	
	private void setupButtons()
	{
		Button addButton = (Button)findViewById(ResourceIds.addListButton);
		addButton.setOnClickListener(new AddListClickListener(this));
	}
	
	private void showImportOptions()
	{
		//in case the list already exists
		final CharSequence[] items = {"Overwrite", "Merge", "Skip"};
		
		AlertDialog.Builder builder = new AlertDialog.Builder(ColourListsActivity.this);
	    builder.setTitle("If imported colour lists already exist, what would you like to do?");
	    // The item index (0 Overwrite, 1 Merge, 2 Skip) is what ImportChoiceListener switches on,
	    // so this order must match its cases.
	    builder.setItems(items, new ImportChoiceListener(this));
	    builder.setNegativeButton("Cancel", new CancelImportListener(this));
	    AlertDialog alert = builder.create();
	    alert.show();
	}
	
	private void showExportOptions()
	{
		//in case the list already exists
		final CharSequence[] items = {"Overwrite", "Merge", "Skip"};
		
		AlertDialog.Builder builder = new AlertDialog.Builder(ColourListsActivity.this);
	    builder.setTitle("If exported colour lists already exist, what would you like to do?");
	    // The item index (0 Overwrite, 1 Merge, 2 Skip) is what ExportChoiceListener switches on,
	    // so this order must match its cases.
	    builder.setItems(items, new ExportChoiceListener(this));
	    builder.setNegativeButton("Cancel", new CancelExportListener(this));
	    AlertDialog alert = builder.create();
	    alert.show();
	}
	
	private void launchFileChooser()
	{
		// The chooser starts in the folder ColourListActivity exports to. Request code 1 is the
		// one onActivityResult checks, and "lock" is passed to the chooser as true.
		Intent intent = new Intent(ColourListsActivity.this, FileChooser.class);
		String ext = Environment.getExternalStorageDirectory().getPath();
		String importPath = ext + "/data/dallezo/colourlists";
		intent.putExtra("path", importPath);
		intent.putExtra("lock", true);
		startActivityForResult(intent, 1);	
	}
	
	protected void confirmDelete(final int position) 
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(ColourListsActivity.this);
		builder.setTitle("Delete");
		// Indexing lists by position matches the rows because the adapter is built over the same
		// ArrayList.
		final ColourList item = (ColourList) lists.get(position);
		builder.setMessage("Do you want to delete " + item.name + "?");
		builder.setPositiveButton("YES", new DeleteListConfirmListener(this, item));
		builder.setNegativeButton("NO", new ColourListsDismissListener(this));
		builder.show();
	}
	

	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{

		// Only results from the file chooser (request code 1) are handled; a cancelled chooser
		// changes nothing.
		if(requestCode == 1)
		{
			if (resultCode == RESULT_OK) 
			{
				final String fileName = data.getStringExtra("FILENAME");
				// The text after the last separator becomes the list name, e.g.
				// ".../colourlists/reds" gives "reds"; with no separator, lastIndexOf returns -1
				// and the whole string is used.
				final String listName = fileName.substring(fileName.lastIndexOf(File.separator)+1);
				
				// A name already shown, ignoring case, needs a user choice; the Overwrite and
				// Merge listeners receive the name.
				if(hasList(listName))
				{
				    AlertDialog.Builder builder = new AlertDialog.Builder(ColourListsActivity.this);

				    builder.setTitle(getString(ResourceIds.importItem));
				    builder.setMessage("The colour list already exists.  What would you like to do?");

				    builder.setPositiveButton("Overwrite", new OverwriteConfirmListener(this, listName));
				    builder.setNeutralButton("Merge", new MergeConfirmListener(this, listName));
				    builder.setNegativeButton("Cancel", new ColourListsCancelListener(this));

				    final Dialog d = builder.create();
				    d.show();
				}
				// if the list does not exist, then import it to the device
				else
				{
					// A row, not ticked, is added only when the import reports success; on failure
					// the screen is left as it was.
					if(ColourListFiles.importList(this, listName, ImportMode.OVERWRITE) == true)
					{
                    	//insert the new list into the adapter
                    
                    	ColourList item = new ColourList(this, listName, false);                 
                    	adapter.add(item);
					}					
				}	
			}
		}		
	}
	

	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.listLayout);
		
		// Must exist before loadLists, which appends to it and builds the adapter over it.
		lists = new ArrayList();
		
		loadLists();	
		setupButtons();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		MenuInflater inflater = getMenuInflater();
		
		inflater.inflate(MenuIds.listsMenu, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		boolean result = false;

		if (item.getItemId() == ResourceIds.importItem) 
		{
			launchFileChooser();
			result = true;
		} 
		else if(item.getItemId() == ResourceIds.importOptionsItem)
		{
			showImportOptions();
			result = true;
		}
		else if(item.getItemId() == ResourceIds.exportOptionsItem)
		{
			showExportOptions();
			result = true;
		}
		else
		{
			result = super.onOptionsItemSelected(item);
		}

		return result;
	}
	
	@Override
	protected void onResume() 
	{
		// Rows are redrawn whenever the activity comes back to the front, so each colour count is
		// re-read from storage.
		refreshList();
		super.onResume();
	}

}
