/*
 * Holds the layout resource ints passed to setContentView and inflate.
 */
package com.dallezo.wordlistlib;

public final class LayoutIds
{
	public static final int	wordListLayout	= 2130903072;
	public static final int	wordListsLayout	= 2130903073;
	public static final int	listItemLayout	= 2130903079;

}
