/*
 * Fixed ids that the colour-list screens and their tests use to find rows, ticks, fields and
 * buttons and to fire menu items. The values are compile-time constants, so readers see a change
 * only after they are recompiled. The first three values equal colourquizbase's ADD_BUTTON,
 * AUDIO_LIST and AUDIO_CHECKBOX.
 */
package com.dallezo.colourlistlib;

/**
 * Fixed view and menu item resource ids used in place of generated ones.
 */
public final class ResourceIds {

	public static final int addListButton=0x7f0d0008;
	public static final int listView=0x7f0d0009;
	public static final int checkBox=0x7f0d000a;
	public static final int importItem=0x7f0d0012;
	public static final int importOptionsItem=0x7f0d0013;
	public static final int exportOptionsItem=0x7f0d0014;
	public static final int exportItem=0x7f0d0015;
	public static final int addColourButton=0x7f0d0016;
	public static final int countView=0x7f0d0017;
	public static final int iconView=0x7f0d0018;
	public static final int colourField=0x7f0d0019;
	public static final int nameField=0x7f0d001a;
};
