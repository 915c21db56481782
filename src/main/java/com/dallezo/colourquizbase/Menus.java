/*
 * Holds the resource id of the home screen's options menu, set in a static block.
 */
package com.dallezo.colourquizbase;

public final class Menus
{

	public static final int MENU_HOME;

	static 
	{
		MENU_HOME = 2131689473;
	}
}
