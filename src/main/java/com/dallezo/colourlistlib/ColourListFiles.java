/*
 * Imports and exports colour lists as lines of name,0xAARRGGBB between the shared folder and a
 * ColourListStore of the same name. ImportMode decides whether existing content is replaced,
 * merged or left alone. listNames runs an import for each file in the folder, and addDefaultLists
 * copies default lists through AppUtils and marks each copied title in preferences.
 */
package com.dallezo.colourlistlib;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.dallezo.network.AppUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * Moves colour list files between app storage and the shared "data/dallezo/colourlists" folder on
 * external storage.
 */
public class ColourListFiles {

    /**
     * Imports each file in the shared folder under the given mode and returns the names whose
     * import returned true; in SKIP mode, lists already holding entries are left out.
     */
    public static ArrayList listNames(Context context, ImportMode importMode) {
        String fileFolder = Environment.getExternalStorageDirectory()
                .getPath() + "/data/dallezo/colourlists";

        File rootDir = new File(fileFolder);
        File[] files = rootDir.listFiles();
        ArrayList names = new ArrayList();
        // listFiles returns null when the folder is missing or unreadable, which gives an empty
        // result.
        if (files != null) {
            for(int i = 0; i < files.length; i++){
                if (importList(context, files[i].getName(), importMode)) {
                    names.add(files[i].getName());
                }
            }
        }
        return names;
    }
    
    public static void addDefaultLists(Context context) {
		String[] names = { "basic", "dark", "blues", "browns", "greens",
				"reds", };
		String[] titles = { "Basic", "Dark", "Blues", "Browns", "Greens",
				"Reds", };
		for (int i = 0; i < names.length; i++) {
			boolean copied = AppUtils.copyResource(context,
					names[i], "colourlists", titles[i]);
			if (copied) {
				// Sets the key colourlist.<Title>, e.g. colourlist.Basic, to true, but only for a
				// copy that reported success.
				SharedPreferences.Editor prefs = context.getSharedPreferences("colourlists", Context.MODE_PRIVATE).edit();
				prefs.putBoolean("colourlist." + titles[i], true);
				prefs.commit();
			}
		}
	}


    /**
     * Writes the app copy of listName to the shared folder. An existing shared file is left alone
     * in SKIP, combined with the app entries in MERGE and replaced in OVERWRITE.
     */
    public static void exportList(Context context, String listName, ImportMode importMode) {
        String lineSep = System.getProperty("line.separator");

        ColourListStore list = new ColourListStore(listName);
        FileOutputStream fos;
        try {
                String fileFolder = Environment.getExternalStorageDirectory()
                        .getPath() + "/data/dallezo/colourlists/";

                File rootDir = new File(fileFolder);
                if (!rootDir.exists()) {
                    rootDir.mkdirs();
                }
                File file = new File(fileFolder + listName);

                if (file.exists()) {
                    if (importMode == ImportMode.SKIP) {
                        return;
                    } else if (importMode == ImportMode.MERGE) {
                        // Shared entries load first, so in MERGE they keep their order and the app
                        // entries not already present follow them.
                        list.loadFile(context, file);
                    }
                }
                list.loadByName(context, listName);
                fos = new FileOutputStream(file);
                for (int i =0;i < list.entries.size(); i++) {
                    ColourEntry entry = (ColourEntry) list.entries.get(i);
                    // Colours are written as eight hex digits: -1 becomes 0xffffffff and
                    // 0xFF4488CC becomes 0xff4488cc.
                    fos.write((entry.name + ',' + String.format("0x%08x", entry.colour) + lineSep).getBytes());
                }
                fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false when a SKIP import finds the app list non-empty or the shared file is missing;
     * otherwise it returns true, even if no line was valid.
     */
    public static boolean importList(Context context, String listName, ImportMode importMode) {
        ColourListStore list = new ColourListStore(listName);
        // In OVERWRITE the store starts empty, and the first add saves only the imported entries
        // over the app file; a source with no valid line adds nothing, so the app file stays as it
        // was.
        if ((importMode == ImportMode.MERGE) || (importMode == ImportMode.SKIP)) {
        	list.loadByName(context, listName);
        }
        if ((importMode == ImportMode.SKIP) && (list.entries.size() > 0)) {
        	return false;
        }
        FileInputStream fis;
        try {
            String fileFolder = Environment.getExternalStorageDirectory()
                    .getPath() + "/data/dallezo/colourlists/";

            File file = new File(fileFolder + listName);
            fis = new FileInputStream(file);
            Scanner sc = new Scanner(fis);
            while(sc.hasNextLine()){
                String line = sc.nextLine();
                // A blank line, a line without a comma or a bad colour value is skipped.
                if (line.indexOf(',') < 0) {
                	continue;
                }
                String name = line.substring(0, line.indexOf(','));
                String col = line.substring(line.indexOf(',')+1,line.length());
                Long color;
                try {
                	// Long.decode accepts 0xffffffff, which Integer.decode rejects as out of
                	// range; intValue keeps the low 32 bits, so the value comes back as -1, the
                	// same as was saved.
                	color = Long.decode(col);
                } catch (NumberFormatException e) {
                	continue;
                }
                ColourEntry entry = new ColourEntry(name, color.intValue());
                if (!list.entries.contains(entry)) {
                	list.add(context, entry.name, entry.colour);
                }
            }
            sc.close();
            return true;
        } catch (FileNotFoundException e) {
            // For a missing shared file, listNames leaves the name out and the confirm listeners
            // skip the refresh.
            e.printStackTrace();
            return false;
        }
    }
}
