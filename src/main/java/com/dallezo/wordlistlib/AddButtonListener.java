/*
 * Shows a dialog asking for a new word list's name when its view is clicked; the typed name goes
 * to AddWordOkListener, which adds the row and the file.
 */
package com.dallezo.wordlistlib;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

//-----------------------------------------------------------------------------
class AddButtonListener implements View.OnClickListener
{
	final WordListsActivity	activity;

	AddButtonListener(WordListsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("Add wordlist");
		builder.setMessage("Enter the name of the new wordlist");
		final EditText input = new EditText(activity);
		builder.setView(input);
		// The OK listener gets this same EditText and reads its text only when OK is pressed, not
		// when the dialog opens.
		builder.setPositiveButton("OK", new AddWordOkListener(this, input));
		builder.setNegativeButton("CANCEL", new AddWordCancelListener(this));
		builder.show();
	}
}
