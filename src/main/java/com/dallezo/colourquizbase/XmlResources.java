/*
 * Holds the preferences XML resource id used by SettingsActivity and BaseApp.
 */
package com.dallezo.colourquizbase;

public final class XmlResources
{

	public static final int PREFERENCES_XML;

	static 
	{
		PREFERENCES_XML = 2131034112;
	}
}
