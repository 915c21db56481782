/*
 * Opens AudioListActivity for the "select_colour" group when that preference is tapped; the value
 * selects the folder, the preferences file and the title. Returning true marks the click as
 * handled.
 */
package com.dallezo.colourquizbase;

import android.content.Intent;

class SelectColourAudioClickListener
	implements android.preference.Preference.OnPreferenceClickListener
{

	final SettingsActivity settingsActivity;

	SelectColourAudioClickListener(SettingsActivity settingsActivity)
	{
		this.settingsActivity = settingsActivity;
	}

	public boolean onPreferenceClick(android.preference.Preference preference)
	{
		Intent intent = new Intent(settingsActivity, AudioListActivity.class);
		intent.putExtra("audioType", "select_colour");
		settingsActivity.startActivity(intent);
		return true;
	}
}
