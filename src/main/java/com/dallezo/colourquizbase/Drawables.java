package com.dallezo.colourquizbase;

/**
 * Resource ids for background drawables, fixed at class load rather than read from a generated
 * resource class.
 */
public final class Drawables
{

	public static final int BACKGROUND_PRIMARY;

	public static final int BACKGROUND_SECONDARY;

	public static final int BACKGROUND_TERTIARY;

	static
	{
		BACKGROUND_PRIMARY = 2130837593;
		BACKGROUND_SECONDARY = 2130837620;
		BACKGROUND_TERTIARY = 2130837629;
	}
}
