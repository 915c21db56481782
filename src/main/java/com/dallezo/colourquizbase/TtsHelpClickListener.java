/*
 * Opens HelpActivity with "tts.html" as its asset when the TTS help preference is tapped, so the
 * page loads from the app's assets folder.
 */
package com.dallezo.colourquizbase;

import android.content.Intent;

class TtsHelpClickListener
	implements android.preference.Preference.OnPreferenceClickListener
{

	final SettingsActivity settingsActivity;

	TtsHelpClickListener(SettingsActivity settingsActivity)
	{
		this.settingsActivity = settingsActivity;
	}

	public boolean onPreferenceClick(android.preference.Preference preference)
	{
		Intent intent = new Intent(settingsActivity, HelpActivity.class);
		intent.putExtra("asset", "tts.html");
		settingsActivity.startActivity(intent);
		return true;
	}
}
