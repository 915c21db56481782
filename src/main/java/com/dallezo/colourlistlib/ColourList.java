/*
 * Holds one row of the list screen: a colour list's name, whether its checkbox is ticked, and the
 * activity that created it.
 */
package com.dallezo.colourlistlib;

class ColourList 
{
	String name = null;
	boolean selected = false;
	final ColourListsActivity activity;
	
	public ColourList(ColourListsActivity colourListsActivity, String name, boolean selected) 
	{
		this.activity = colourListsActivity;
		this.name = name;
		this.selected = selected;
	}
}
