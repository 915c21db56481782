/*
 * Constant view and menu item ids that are referenced by name. Inside this class the values run
 * from 0x7f0d0001 to 0x7f0d000b with no gap or repeat. ADD_BUTTON, AUDIO_LIST and AUDIO_CHECKBOX
 * equal colourlistlib's addListButton, listView and checkBox.
 */
package com.dallezo.colourquizbase;

/**
 * Resource ids for views and menu items, kept as fixed integers.
 */
public final class ViewIds
{
	public static final int START_BUTTON = 0x7f0d0001;
	public static final int LISTS_BUTTON = 0x7f0d0002;
	public static final int SETTINGS_BUTTON = 0x7f0d0003;
	public static final int HOME_LAYOUT = 0x7f0d0004;
	public static final int MENU_ABOUT = 0x7f0d0005;
	public static final int MENU_SETTINGS = 0x7f0d0006;
	public static final int MENU_COLOUR_LISTS = 0x7f0d0007;
	public static final int ADD_BUTTON = 0x7f0d0008;
	public static final int AUDIO_LIST = 0x7f0d0009;
	public static final int AUDIO_CHECKBOX = 0x7f0d000a;
	public static final int WEB_VIEW = 0x7f0d000b;
}
