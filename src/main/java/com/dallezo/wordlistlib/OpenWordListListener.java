/*
 * Opens WordListActivity for the list at this row's position, passing the list's name under the
 * "wordlist" extra that WordListActivity.onCreate reads.
 */
package com.dallezo.wordlistlib;

import android.content.Intent;
import android.view.View;

//-----------------------------------------------------------------------------
class OpenWordListListener implements View.OnClickListener
{
	final WordListsActivity	activity;
	/**
	 * Captured when getView binds the row; each bind sets a new listener, so the position always
	 * matches the row's current item.
	 */
	int						position;

	public OpenWordListListener(WordListsActivity activity, int position)
	{
		super();
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent(activity, WordListActivity.class);
		intent.putExtra("wordlist", ((WordListItem) activity.wordLists.get(position)).name);
		activity.startActivity(intent);
	}
}
