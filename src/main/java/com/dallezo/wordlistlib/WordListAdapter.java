/*
 * Binds each WordListItem to a row holding a checkbox labelled with the list name, a word count,
 * and an icon that opens the list. Rows are recycled through a ViewHolder kept as the row's tag.
 * The checkbox listener is attached once per inflated row and finds its item through the checkbox
 * tag, which is set again on every bind.
 */
package com.dallezo.wordlistlib;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

//==============================================================================
class WordListAdapter extends ArrayAdapter
{
	final WordListsActivity	activity;

	public WordListAdapter(WordListsActivity activity, Context context, ArrayList wordlists)
	{
		super(context, LayoutIds.listItemLayout, wordlists);
		this.activity = activity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		WordListItem item = (WordListItem) getItem(position);
		// The count is read fresh from the list's file on every bind, so a notifyDataSetChanged
		// call updates the counts after words change in WordListActivity.
		final WordList wordList = new WordList(item.name);
		wordList.load(activity, item.name);

		ViewHolder viewHolder;
		if (convertView == null)
		{
			viewHolder = new ViewHolder(this);
			LayoutInflater inflater = LayoutInflater.from(getContext());
			convertView = inflater.inflate(LayoutIds.listItemLayout, null);

			viewHolder.checkBox = (CheckBox) convertView.findViewById(ViewIds.checkBox);
			viewHolder.label = (TextView) convertView.findViewById(ViewIds.countLabel);
			viewHolder.icon = (ImageView) convertView.findViewById(ViewIds.openIcon);
			convertView.setTag(viewHolder);
			viewHolder.checkBox.setOnClickListener(new CheckBoxClickListener(this));
		}
		else
		{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		viewHolder.checkBox.setText(item.name);
		viewHolder.label.setText(" (" + wordList.words.size() + " words)");
		viewHolder.checkBox.setChecked(item.checked);
		viewHolder.checkBox.setTag(item);
		// Replaced on every bind, because a reused row may now stand at another position.
		viewHolder.icon.setOnClickListener(new OpenWordListListener(activity, position));

		return convertView;
	}

	@Override
	public void notifyDataSetChanged()
	{
		super.notifyDataSetChanged();
	}
}
