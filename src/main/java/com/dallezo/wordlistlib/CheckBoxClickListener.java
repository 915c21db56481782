/*
 * Records a word list's checked state when its row checkbox is clicked. The state is kept on the
 * row item and in the private "wordlists" preferences, where loadWordLists reads it back.
 */
package com.dallezo.wordlistlib;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

//=================================================================================================
class CheckBoxClickListener implements View.OnClickListener
{
	final WordListAdapter adapter;

	CheckBoxClickListener(WordListAdapter adapter)
	{
		super();
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view)
	{
		CheckBox checkBox = (CheckBox) view;
		WordListItem item = (WordListItem) checkBox.getTag();
		item.checked = checkBox.isChecked();
		SharedPreferences.Editor editor = adapter.activity.getApplication().getSharedPreferences("wordlists", Activity.MODE_PRIVATE).edit();
		// The checkbox text is the item name set in getView, so the key matches the one
		// loadWordLists reads; for example, list animals uses key wordlist.animals.
		editor.putBoolean("wordlist." + checkBox.getText(), checkBox.isChecked());
		editor.commit();
	}
}
