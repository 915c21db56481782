/*
 * Fixed integer ids for the font name and font size string arrays that CardRenderer reads.
 */
package com.dallezo.colourquizbase;

public final class ArrayResourceIds {
	public static final int fontNamesRes = 2131623938;
	public static final int fontSizesRes = 2131623939;
}
