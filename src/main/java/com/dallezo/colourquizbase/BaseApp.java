/*
 * Application object. On start it sets preference defaults, adds the default colour lists, copies
 * a resource into "wordlists" as "_#_questions_#_" (the list MainActivity reads question phrases
 * from), copies fonts, then creates the ColourListStore returned by getColourList. loadFont reads
 * a typeface by name from the app's fonts folder.
 */
package com.dallezo.colourquizbase;

import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.util.Log;

import com.dallezo.colourlistlib.ColourListFiles;
import com.dallezo.colourlistlib.ColourListStore;
import com.dallezo.network.AppUtils;

public class BaseApp  extends android.app.Application
{

	ColourListStore colourList;

	public BaseApp()
	{
	}

	public Typeface loadFont(String font)
	{
		Typeface f = null;
		String path = AppUtils.getFilesPath(this, "fonts",  font);
		// Returns null when no font file of that name exists.
		if (AppUtils.fileExists(this, path))
		{
			f = Typeface.createFromFile(path);
		}
		Log.d("tag", "Successfully loaded font.");
		return f;
	}

	public ColourListStore getColourList()
	{
		return colourList;
	}

	public void onCreate()
	{
		super.onCreate();
		// With false, defaults are not applied again once they have been applied before, so values
		// the user changed stay.
		PreferenceManager.setDefaultValues(this, XmlResources.PREFERENCES_XML, false);
		ColourListFiles.addDefaultLists(this);
		AppUtils.copyResource(this, "hidden___questions", "wordlists",  "_#_questions_#_");
		AppUtils.copyFonts(this);
		colourList = new ColourListStore("");
	}
}
