/*
 * Handles the positive button of a list-deletion prompt. It deletes the file that AppUtils maps to
 * the item's name under wordlists, then removes the item from the activity's shared adapter so the
 * row leaves the screen.
 */
package com.dallezo.wordlistlib;

import android.content.DialogInterface;

import com.dallezo.network.AppUtils;

//-----------------------------------------------------------------------------
class DeleteListConfirmListener implements DialogInterface.OnClickListener
{
	final WordListsActivity		activity;
	private final WordListItem	item;

	DeleteListConfirmListener(WordListsActivity activity, WordListItem item)
	{
		super();
		this.activity = activity;
		this.item = item;
	}

	/**
	 * Deletes the list's file and removes its row.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		AppUtils.getFileDir(activity, "wordlists", item.name).delete();
		activity.adapter.remove(item);
	}
}
