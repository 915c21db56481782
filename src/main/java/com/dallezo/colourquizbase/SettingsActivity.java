/*
 * Preference screen built from the app's preference XML, with five entries given click handlers.
 * Three open AudioListActivity for the incorrect, correct and select_colour groups, one opens the
 * question phrase list and one opens the TTS help page. Each of these keys must exist in the XML,
 * because the result of findPreference is used without a check.
 */
package com.dallezo.colourquizbase;

import android.preference.PreferenceActivity;

public class SettingsActivity extends PreferenceActivity
{

	public SettingsActivity()
	{
	}

	protected void onCreate(android.os.Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(XmlResources.PREFERENCES_XML);
		android.preference.Preference pref = findPreference("audio_incorrect");
		pref.setOnPreferenceClickListener(new IncorrectAudioClickListener(this));
		pref = findPreference("audio_correct");
		pref.setOnPreferenceClickListener(new CorrectAudioClickListener(this));
		pref = findPreference("audio_select");
		pref.setOnPreferenceClickListener(new SelectColourAudioClickListener(this));
		pref = findPreference("questions");
		pref.setOnPreferenceClickListener(new QuestionsClickListener(this));
		pref = findPreference("tts_help");
		pref.setOnPreferenceClickListener(new TtsHelpClickListener(this));
	}
}
