/*
 * Holds a list's name, which is also its file name and its preference key suffix, and whether its
 * row is checked.
 */
package com.dallezo.wordlistlib;

//==============================================================================
class WordListItem
{
	final WordListsActivity	activity;
	String					name	= null;
	boolean					checked	= false;

	public WordListItem(WordListsActivity activity, String name, boolean checked)
	{
		this.activity = activity;
		this.name = name;
		this.checked = checked;
	}
}
