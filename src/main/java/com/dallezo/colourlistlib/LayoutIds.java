/*
 * Holds int layout ids for the adapters; ColourEntryAdapter inflates its rows with itemLayout.
 */
package com.dallezo.colourlistlib;

public final class LayoutIds {

	public static final int colourListLayout=0x7f030019;
	public static final int listLayout=0x7f03001a;
	public static final int itemLayout=0x7f030023;
	public static final int listItemLayout=0x7f030024;
};
