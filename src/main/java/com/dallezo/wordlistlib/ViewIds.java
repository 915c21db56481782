package com.dallezo.wordlistlib;

public final class ViewIds
{
	/**
	 * Hard-coded view and menu item resource ids; they must match the resources packaged with the
	 * app.
	 */
	public static final int	addListButton	= 0x7f0d0008;
	public static final int	listView		= 0x7f0d0009;
	public static final int	checkBox		= 0x7f0d000a;
	/**
	 * These four menu ids equal colourlistlib's import and export items, and the three above equal
	 * its list ids.
	 */
	public static final int	menuImport		= 0x7f0d0012;
	public static final int	menuImportAll	= 0x7f0d0013;
	public static final int	menuExportAll	= 0x7f0d0014;
	public static final int	menuExport		= 0x7f0d0015;
	public static final int	addWordButton	= 0x7f0d001b;
	public static final int	wordInput		= 0x7f0d001c;
	public static final int	countLabel		= 0x7f0d001d;
	public static final int	openIcon		= 0x7f0d001e;
}
