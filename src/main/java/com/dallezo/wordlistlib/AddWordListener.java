/*
 * Adds the typed word to the open list, which saves the file. It then refreshes the view, scrolls
 * to the last row and clears the input.
 */
package com.dallezo.wordlistlib;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

//-----------------------------------------------------------------------------
class AddWordListener implements View.OnClickListener
{
	final WordListActivity	activity;

	AddWordListener(WordListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		EditText nameEditText = (EditText) activity.findViewById(ViewIds.wordInput);
		String word = nameEditText.getText().toString();
		activity.wordList.addWord(activity, word);
		// The adapter wraps wordList.words itself, so telling it that the data changed is enough
		// to show the new word.
		activity.adapter.notifyDataSetChanged();
		ListView listView = (ListView) activity.findViewById(ViewIds.listView);
		listView.setSelection(activity.adapter.getCount() - 1);
		nameEditText.setText("");
	}
}
