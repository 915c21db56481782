/*
 * Handles OK in the add-list dialog. It adds an unchecked row named after the typed text and
 * scrolls to it. It then makes sure an empty file with that name exists in the internal wordlists
 * folder.
 */
package com.dallezo.wordlistlib;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.EditText;
import android.widget.ListView;

import com.dallezo.network.AppUtils;

import java.io.File;
import java.io.IOException;

//-----------------------------------------------------------------------------
class AddWordOkListener implements DialogInterface.OnClickListener
{
	final AddButtonListener	parent;
	private final EditText	nameField;

	AddWordOkListener(AddButtonListener parent, EditText nameField)
	{
		this.parent = parent;
		this.nameField = nameField;
	}

	@Override
	public void onClick(DialogInterface dialog, int whichButton)
	{
		String name = nameField.getText().toString();

		// No check for an existing name happens here, so a repeated name adds a second row and any
		// existing file with that name is left as it is.
		WordListItem newItem = new WordListItem(parent.activity, name, false);
		parent.activity.adapter.add(newItem);
		ListView listView = (ListView) parent.activity.findViewById(ViewIds.listView);
		listView.setSelection(parent.activity.adapter.getCount() - 1);

		File wordListDir = AppUtils.getFileDir(parent.activity, "wordlists");
		if (!wordListDir.exists())
		{
			wordListDir.mkdirs();
		}
		try
		{
			File file = AppUtils.getFileDir(parent.activity, "wordlists", name);
			if (!file.exists())
			{
				file.createNewFile();
			}
		}
		catch (IOException e)
		{
			// A failure to create the file is only logged; the row added above stays in the list.
			Log.e("tag", "Failed to copy asset file: " + name, e);
		}
	}
}
