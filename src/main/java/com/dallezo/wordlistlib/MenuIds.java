/*
 * Holds the menu resource ints that both activities' option menus inflate.
 */
package com.dallezo.wordlistlib;

public final class MenuIds
{
	public static final int	wordListsMenu	= 2131689474;
	public static final int	wordListMenu	= 2131689475;

}
