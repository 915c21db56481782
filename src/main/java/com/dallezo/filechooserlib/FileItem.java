/*
 * One row of the file list, holding a name, description and path, and ordered case-insensitively
 * by name for sorting.
 */
package com.dallezo.filechooserlib;

public class FileItem implements Comparable {
	private String name;
	private String description;
	private String path;

	public FileItem(String name, String description, String path) {
		this.name = name;
		this.description = description;
		this.path = path;
	}

	/**
	 * A null name throws IllegalArgumentException; "Zeta" sorts after "alpha" because both are
	 * lowercased first.
	 */
	public int compareByName(FileItem other) {
		if(this.name != null)
			return this.name.toLowerCase().compareTo(other.getName().toLowerCase()); 
		else 
			throw new IllegalArgumentException();
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public String getPath() {
		return path;
	}

	@Override
	public int compareTo(Object arg0) {
		return this.compareByName((FileItem)arg0);
	}
}
