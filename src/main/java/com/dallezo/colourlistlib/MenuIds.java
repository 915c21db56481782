package com.dallezo.colourlistlib;

/**
 * Fixed menu resource ids used in place of generated ones.
 */
public final class MenuIds {

	/**
	 * Must match the menu resources packaged with the host app.
	 */
	public static final int colourListMenu=0x7f0f0000;
	public static final int listsMenu=0x7f0f0002;
};
