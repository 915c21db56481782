/*
 * Starts the delete-list confirmation for the long-pressed row; returning true marks the press as
 * handled, so no click follows it.
 */
package com.dallezo.wordlistlib;

import android.view.View;
import android.widget.AdapterView;

//-----------------------------------------------------------------------------
class ListLongClickListener implements AdapterView.OnItemLongClickListener
{
	final WordListsActivity	activity;

	ListLongClickListener(WordListsActivity activity)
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
