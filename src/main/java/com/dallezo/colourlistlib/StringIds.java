package com.dallezo.colourlistlib;

/**
 * Fixed string resource ids used in place of generated ones.
 */
public final class StringIds {

	public static final int firstString=0x7f0f0000;
	public static final int secondString=0x7f0f0002;
};
