/*
 * Deletes a word when YES is pressed in the delete dialog, saving the list file and refreshing the
 * view.
 */
package com.dallezo.wordlistlib;

import android.content.DialogInterface;

//-----------------------------------------------------------------------------
class DeleteConfirmListener implements DialogInterface.OnClickListener
{
	final WordListActivity	activity;
	private final int		position;

	DeleteConfirmListener(WordListActivity activity, int position)
	{
		super();
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// The word is looked up by position but removed by value, so the first equal entry goes.
		// For example, deleting position 2 of [a, b, a] leaves [b, a].
		activity.wordList.removeWord(activity, (String) activity.wordList.words.get(position));
		activity.adapter.notifyDataSetChanged();
		activity.adapter.notifyDataSetInvalidated();
	}
}
