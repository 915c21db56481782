package com.dallezo.colourlistlib;

/**
 * One named colour; colour is an ARGB int, boxed.
 */
public class ColourEntry {

	/**
	 * ColourEntry defines no equals, so contains() checks on entries compare identity only.
	 */
	public String name = null;
	public Integer colour;
	public ColourEntry(String name, Integer colour) {
		this.name=name;
		this.colour = colour;
	}
 
 }
