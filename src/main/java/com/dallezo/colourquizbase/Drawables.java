package com.dallezo.colourquizbase;

/**
 * Resource ids for the quiz background and the marks drawn over cards, fixed at class load rather
 * than read from a generated resource class.
 */
public final class Drawables
{

	public static final int BACKGROUND;

	public static final int MARK_WRONG;

	public static final int MARK_RIGHT;

	static
	{
		BACKGROUND = 2130837593;
		MARK_WRONG = 2130837620;
		MARK_RIGHT = 2130837629;
	}
}
