/*
 * Holds one named colour list as ColourEntry objects and stores it as name,0xAARRGGBB lines in the
 * file AppUtils.getFileDir gives for that name. Loading appends and skips duplicates, so repeated
 * loads merge; add and removeAt rewrite the whole file, but clear does not save.
 */
package com.dallezo.colourlistlib;

import android.content.Context;

import com.dallezo.network.AppUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public class ColourListStore {

	private  String listName = null;
	/**
	 * Raw List of ColourEntry; callers cast its elements, and some change them directly before
	 * calling save.
	 */
	public List entries = new ArrayList();

	public ColourListStore(String listName) {
		this.listName = listName;
	}
	
	public void clear() {
		entries.clear();
	}

	public void save(Context context) {
        String lineSep = System.getProperty("line.separator");

		FileOutputStream fos;
		try {
			File file = AppUtils.getFileDir(context, "colourlists", listName);
			// FileOutputStream truncates the file, so each save rewrites the full list from
			// entries.
			fos = new FileOutputStream(file);
			for (int i = 0; i < entries.size(); i++) {
				ColourEntry entry = (ColourEntry) entries.get(i);
				// %08x prints the int's bits, so opaque white, -1, is saved as 0xffffffff.
				String col = String.format("0x%08x", entry.colour);
				String line = entry.name + ',' + col + lineSep;
				fos.write(line.getBytes());
			}
			fos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void removeAt(Context context, int index) {
		entries.remove(index);
		save(context);
	}
	
	public void loadFile(Context context, File file) {
		FileInputStream fis;
		try {
			fis = new FileInputStream(file);
			Scanner sc = new Scanner(fis);
			while (sc.hasNextLine()) {
				String line = sc.nextLine();
				// A blank line, a line without a comma or a bad colour value is skipped.
				if (line.indexOf(',') < 0) {
					continue;
				}
				String name = line.substring(0, line.indexOf(','));
				String col = line.substring(line.indexOf(',') + 1, line
						.length());
				Long color;
				try {
					// Long.decode parses 0xffffffff, which is too large for Integer.decode;
					// intValue then keeps the low 32 bits, giving -1.
					color = Long.decode(col);
				} catch (NumberFormatException e) {
					continue;
				}
				ColourEntry entry = new ColourEntry(name, color.intValue());
				// A colour already listed under the same name is not added again.
				if (!entries.contains(entry)) {
					entries.add(entry);
				}
			}
			sc.close();
		} catch (FileNotFoundException e) {
			// When the file is missing, entries are left as they were, so a list with no file
			// loads as empty.
			e.printStackTrace();
		}
		
	}

	public void loadByName(Context context, String colourListName) {
        File file = AppUtils.getFileDir(context, "colourlists",  colourListName);
        loadFile(context, file);
	}

	public void add(Context context, String colourName, Integer colour) {
		ColourEntry entry = new ColourEntry(colourName, colour);
		entries.add(entry);		
		save(context);
	}

}
