/*
 * Starts the delete-word confirmation for the long-pressed row in WordListActivity, and returns
 * true so the press counts as handled.
 */
package com.dallezo.wordlistlib;

import android.view.View;
import android.widget.AdapterView;

//-----------------------------------------------------------------------------
class WordLongClickListener implements AdapterView.OnItemLongClickListener
{
	final WordListActivity	activity;

	WordLongClickListener(WordListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
	{
		activity.confirmDelete(position);
		return true;
	}
}
