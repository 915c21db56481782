package com.dallezo.colourlistlib;

/**
 * One named colour; colour is an ARGB int, boxed.
 */
public class ColourEntry {

	public String name = null;
	public Integer colour;
	public ColourEntry(String name, Integer colour) {
		this.name=name;
		this.colour = colour;
	}

	/**
	 * Entries with the same name and colour are equal, so contains() finds a colour already listed.
	 */
	@Override
	public boolean equals(Object other) {
		if (!(other instanceof ColourEntry)) {
			return false;
		}
		ColourEntry entry = (ColourEntry) other;
		return (name == null ? entry.name == null : name.equals(entry.name))
				&& (colour == null ? entry.colour == null : colour.equals(entry.colour));
	}

	@Override
	public int hashCode() {
		return (name == null ? 0 : name.hashCode()) * 31 + (colour == null ? 0 : colour.hashCode());
	}
 
 }
