/*
 * Main screen listing the word lists found in the internal wordlists folder, each with a checked
 * flag kept in the private "wordlists" preferences. The adapter is built over wordLists, so rows
 * added through the adapter land in wordLists too, and one index serves both, as confirmDelete and
 * OpenWordListListener expect. From the menu the user imports one file picked with FileChooser, or
 * imports or exports all lists with a chosen ConflictMode. The add button creates a new empty
 * list.
 */
package com.dallezo.wordlistlib;

import android.app.Activity;
import android.app.AlertDialog;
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

public class WordListsActivity extends Activity
{
	/**
	 * Both are set in onCreate: wordLists first, then the adapter that loadWordLists builds over
	 * it.
	 */
	WordListAdapter	adapter		= null;
	ArrayList		wordLists	= null;

	//---------------------------------------------------------------------------------
	private void loadWordLists()
	{
		SharedPreferences settings = this.getApplication().getSharedPreferences("wordlists", Activity.MODE_PRIVATE);

		File wordListDir = AppUtils.getFileDir(this, "wordlists");
		// list() returns null for a missing or unreadable folder, which leaves the screen with no
		// rows.
		String[] files = wordListDir.list();
		if (files != null)
		{
			for (String s : files)
			{
				// Entries wrapped in _#_ are not word lists
				if (s.startsWith("_#_") && s.endsWith("_#_"))
				{
					continue;
				}
				// This is the key CheckBoxClickListener writes; a list never toggled starts
				// unchecked.
				boolean checked = settings.getBoolean("wordlist." + s, false);
				WordListItem item = new WordListItem(this, s, checked);
				wordLists.add(item);
			}
		}

		// Needs wordLists to exist already, as onCreate ensures before calling this method.
		adapter = new WordListAdapter(this, this, wordLists);
		ListView listView = (ListView) findViewById(ViewIds.listView);
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new ItemClickListener(this));
		listView.setOnItemLongClickListener(new ListLongClickListener(this));
	}

	//---------------------------------------------------------------------------------
	void addImportedLists(ArrayList wordListNames)
	{
		// Add the lists that are not shown yet
		for (int i = 0; i < wordListNames.size(); i++)
		{
			// Names are compared ignoring case, so an imported "Animals" is not added while
			// "animals" is shown; new rows start checked.
			if (!containsWordList((String) wordListNames.get(i)))
			{
				WordListItem newItem = new WordListItem(this, (String) wordListNames.get(i), true);
				adapter.add(newItem);
			}
		}
		refreshAdapter();
	}

	//---------------------------------------------------------------------------------
	private boolean containsWordList(String name)
	{
		// Scans the adapter rows in order and compares names without regard to case; an empty
		// adapter gives false.
		boolean found = false;
		for (int i = 0; i < adapter.getCount(); i++)
		{
			WordListItem item = (WordListItem) adapter.getItem(i);
			if (item.name.equalsIgnoreCase(name))
			{
				found = true;
				break;
			}
		}
		return found;
	}

	//=================================================================================================
	final void refreshAdapter()
	{
		// The adapter is null until loadWordLists runs, so an earlier call does nothing.
		if (adapter != null)
		{
			adapter.notifyDataSetChanged();
		}
	}

	//---------------------------------------------------------------------------------
	private void setupAddButton()
	{
		Button addButton = (Button) findViewById(ViewIds.addListButton);
		addButton.setOnClickListener(new AddButtonListener(this));
	}

	//---------------------------------------------------------------------------------
	private void showImportDialog()
	{
		final CharSequence[] items =
		{ "Overwrite", "Merge", "Skip" };
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("If imported word lists already exist, what would you like to do?");
		builder.setItems(items, new ImportChoiceListener(this));
		builder.setNegativeButton("Cancel", new ImportCancelListener(this));
		builder.create().show();
	}

	//---------------------------------------------------------------------------------
	private void showExportDialog()
	{
		final CharSequence[] items =
		{ "Overwrite", "Merge", "Skip" };
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("If exported word lists already exist, what would you like to do?");
		// ExportChoiceListener maps indexes 0, 1 and 2 to OVERWRITE, MERGE and SKIP, so this item
		// order must stay in step with it.
		builder.setItems(items, new ExportChoiceListener(this));
		builder.setNegativeButton("Cancel", new ExportCancelListener(this));
		builder.create().show();
	}

	//---------------------------------------------------------------------------------
	private void startFileChooser()
	{
		// Start the file chooser
		Intent intent = new Intent(this, FileChooser.class);
		// Request code 1 is the one onActivityResult checks, and the path is the same external
		// folder that WordListStorage uses.
		intent.putExtra("path", Environment.getExternalStorageDirectory().getPath() + "/data/sampleco/wordlists");
		intent.putExtra("lock", true);
		startActivityForResult(intent, 1);
	}

	//---------------------------------------------------------------------------------
	protected void confirmDelete(int position)
	{
		AlertDialog.Builder alert_box = new AlertDialog.Builder(this);
		alert_box.setTitle("Delete");
		// The position indexes wordLists directly, which matches the row because the adapter is
		// built over this list.
		WordListItem item = (WordListItem) wordLists.get(position);
		alert_box.setMessage("Do you want to delete " + item.name + "?");

		alert_box.setPositiveButton("YES", new DeleteListConfirmListener(this, item));

		alert_box.setNegativeButton("NO", new DeleteListCancelListener(this));

		alert_box.show();
	}

	//=================================================================================================
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (requestCode == 1)
		{
			if (resultCode == RESULT_OK)
			{
				String filename = data.getStringExtra("FILENAME");
				// Keeps only the part after the last separator, so /x/y/animals gives animals. The
				// import then reads that name from the fixed external folder, not from the
				// returned path.
				String name = filename.substring(filename.lastIndexOf(File.separator) + 1);
				// If the name is already shown, matched ignoring case, the user chooses overwrite
				// or merge. Otherwise the list is imported, and its row is added unchecked only if
				// the import succeeds.
				if (containsWordList(name))
				{
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setTitle(getString(ViewIds.menuImport));
					builder.setMessage("The word list already exists.  What would you like to do?");
					builder.setPositiveButton("Overwrite", new ImportOverwriteListener(this, name));
					builder.setNeutralButton("Merge", new ImportMergeListener(this, name));
					builder.setNegativeButton("Cancel", new ImportCancelListener(this));
					builder.create().show();
				}
				else
				{
					if (WordListStorage.importWordList(this, name, ConflictMode.OVERWRITE))
					{
						WordListItem newItem = new WordListItem(this, name, false);
						adapter.add(newItem);
					}
				}
			}
		}
	}

	//=================================================================================================
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.wordListsLayout);

		// Must come before loadWordLists, which adds to this list and builds the adapter over it.
		wordLists = new ArrayList();
		loadWordLists();
		setupAddButton();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{

		MenuInflater inflater = getMenuInflater();
		inflater.inflate(MenuIds.wordListsMenu, menu);
		return true;

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		int id = item.getItemId();
		// Import opens the file chooser for a single list, while import all and export all first
		// ask which conflict mode to use.
		if (id == ViewIds.menuImport)
		{
			startFileChooser();
			return true;
		}
		else if (id == ViewIds.menuImportAll)
		{
			showImportDialog();
			return true;
		}
		else if (id == ViewIds.menuExportAll)
		{
			showExportDialog();
			return true;
		}
		else
		{
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	protected void onResume()
	{
		// Redraws the rows on return, for example from WordListActivity; since getView rereads
		// each file, the word counts update.
		refreshAdapter();
		super.onResume();
	}

}
