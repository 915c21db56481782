package com.dallezo.colourquizbase;

/**
 * Resource ids of the raw sounds for selecting a colour, a wrong and a right answer, kept as
 * fixed integers.
 */
public final class Sounds
{

	public static final int SOUND_SELECT_COLOUR;

	public static final int SOUND_INCORRECT;

	public static final int SOUND_CORRECT;

	/**
	 * Assigned in a static block, so they aren't compile-time constants inlined into callers.
	 */
	static
	{
		SOUND_SELECT_COLOUR = 2131099653;
		SOUND_INCORRECT = 2131099668;
		SOUND_CORRECT = 2131099675;
	}
}
