/*
 * Shows the words of one list, named by the "wordlist" intent extra. The user can add words,
 * delete one by long press, and export the list to the fixed external wordlists folder. The
 * ArrayAdapter is built over wordList.words itself, so edits the listeners make through WordList
 * show up once they notify it.
 */
package com.dallezo.wordlistlib;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import java.io.File;

public class WordListActivity extends Activity
{

	ListView		listView;
	ArrayAdapter	adapter;
	WordList		wordList;
	String			listName;

	//---------------------------------------------------------------------------------
	private void confirmExport(final String name)
	{
		// Checks only whether the external copy exists. If it does, the user picks Overwrite,
		// Merge or Cancel. Otherwise the list is exported straight away; the OVERWRITE mode has no
		// effect then, because exportWordList reads the mode only when the file exists.
		String path = Environment.getExternalStorageDirectory().getPath() + "/data/sampleco/wordlists/" + name;
		if (new File(path).exists())
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(getString(ViewIds.menuExport));
			builder.setMessage("The exported word list already exists.  What would you like to do?");
			builder.setPositiveButton("Overwrite", new OverwriteListener(this, name));
			builder.setNeutralButton("Merge", new MergeListener(this, name));
			builder.setNegativeButton("Cancel", new CancelListener(this));
			builder.create().show();
		}
		else
		{
			WordListStorage.exportWordList(this, name, ConflictMode.OVERWRITE);
		}
	}

	//=================================================================================================
	protected void confirmDelete(int position)
	{
		AlertDialog.Builder alert_box = new AlertDialog.Builder(this);
		alert_box.setTitle("Delete");
		alert_box.setMessage("Do you want delete this item?");

		// The listener keeps only the position and looks up the word when YES is pressed.
		alert_box.setPositiveButton("YES", new DeleteConfirmListener(this, position));

		alert_box.setNegativeButton("NO", new DismissListener(this));

		alert_box.show();
	}

	//=================================================================================================
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.wordListLayout);

		// One name serves as both the internal file name and the export file name.
		this.listName = this.getIntent().getExtras().getString("wordlist");
		this.wordList = new WordList(listName);
		wordList.load(this, listName);

		listView = (ListView) findViewById(ViewIds.listView);

		// Passing wordList.words keeps the rows and the saved list in step, since adds and removes
		// go through that one list.
		adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, android.R.id.text1, wordList.words);
		listView.setAdapter(adapter);

		Button btnAdd = (Button) findViewById(ViewIds.addWordButton);
		btnAdd.setOnClickListener(new AddWordListener(this));

		listView.setOnItemLongClickListener(new WordLongClickListener(this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{

		MenuInflater inflater = getMenuInflater();
		inflater.inflate(MenuIds.wordListMenu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Only the export item is handled here; every other id gets the default handling.
		if (item.getItemId() == ViewIds.menuExport)
		{
			confirmExport(listName);
			return true;
		}
		else
		{
			return super.onOptionsItemSelected(item);
		}
	}

}
