package com.dallezo.colourquizbase;

/**
 * Resource ids for colour values, kept as fixed integers.
 */
public final class Colors
{

	public static final int COLOR_PRIMARY;

	public static final int COLOR_SECONDARY;

	public static final int COLOR_TERTIARY;

	static
	{
		COLOR_PRIMARY = 2131099653;
		COLOR_SECONDARY = 2131099668;
		COLOR_TERTIARY = 2131099675;
	}
}
