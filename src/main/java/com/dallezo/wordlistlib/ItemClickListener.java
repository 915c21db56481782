/*
 * Registered by loadWordLists as the handler for taps on whole rows; lists open only through each
 * row's icon, by way of OpenWordListListener.
 */
package com.dallezo.wordlistlib;

import android.view.View;
import android.widget.AdapterView;

//-----------------------------------------------------------------------------
class ItemClickListener implements AdapterView.OnItemClickListener
{
	final WordListsActivity	activity;

	ItemClickListener(WordListsActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// Clicks on a row itself do nothing
	}

}
