/*
 * Opens WordListActivity on the "_#_questions_#_" list when the questions preference is tapped. It
 * is the same list MainActivity reads question phrases from and BaseApp copies in at start.
 */
package com.dallezo.colourquizbase;

import android.content.Intent;

import com.dallezo.wordlistlib.WordListActivity;

class QuestionsClickListener
	implements android.preference.Preference.OnPreferenceClickListener
{

	final SettingsActivity settingsActivity;

	QuestionsClickListener(SettingsActivity settingsActivity)
	{
		this.settingsActivity = settingsActivity;
	}

	public boolean onPreferenceClick(android.preference.Preference preference)
	{
		Intent intent = new Intent(settingsActivity, WordListActivity.class);
		intent.putExtra("wordlist", "_#_questions_#_");
		settingsActivity.startActivity(intent);
		return true;
	}
}
