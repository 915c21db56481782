/*
 * Layout resource ids used by setContentView and the audio list adapter, set in a static block.
 */
package com.dallezo.colourquizbase;

public final class Layouts
{

	public static final int LAYOUT_AUDIO_LIST;

	public static final int LAYOUT_HELP;

	public static final int LAYOUT_HOME;

	public static final int LAYOUT_AUDIO_ITEM;

	static 
	{
		LAYOUT_AUDIO_LIST = 2130903066;
		LAYOUT_HELP = 2130903067;
		LAYOUT_HOME = 2130903068;
		LAYOUT_AUDIO_ITEM = 2130903074;
	}
}
