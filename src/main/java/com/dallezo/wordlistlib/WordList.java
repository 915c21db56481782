/*
 * Keeps one word list in memory as a list of strings, mirrored to a file with one word per line in
 * the internal wordlists folder. load and loadFromFile append a file's lines and skip any already
 * held. addWord and removeWord change the list and then rewrite the whole file from it. words is
 * public and may be wrapped directly by an adapter, which sees changes once notified.
 */
package com.dallezo.wordlistlib;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import com.dallezo.network.AppUtils;

//=================================================================================================
public class WordList
{
	//=================================================================================================
	private String	fileName	= null;
	public List		words		= new ArrayList();

	//=================================================================================================
	public WordList(String name)
	{
		this.fileName = name;
	}

	//=================================================================================================
	/*
	 * Save to file.
	 */
	private void save(Context context)
	{
		String newLine = System.getProperty("line.separator");
		OutputStream os;
		try
		{
			File file = AppUtils.getFileDir(context, "wordlists", fileName);
			// FileOutputStream truncates the file, so after each save it holds exactly the current
			// words. Each word ends with the platform line separator and is written in the default
			// charset.
			os = new FileOutputStream(file);

			for (int i = 0; i < words.size(); i++)
			{
				String key = (String) words.get(i);
				os.write((key + newLine).getBytes());
			}
			os.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	//=================================================================================================
	public void loadFromFile(Context context, File file)
	{
		// A missing file only prints a stack trace and leaves words as they were.
		InputStream is;
		try
		{
			is = new FileInputStream(file);
			Scanner s = new Scanner(is);
			while (s.hasNextLine())
			{
				String key = s.nextLine();
				// Duplicates are skipped both within the file and against words already held; for
				// example, lines a, b, a read on top of [b] give [b, a].
				if (!words.contains(key))
				{
					words.add(key);
				}
			}
			s.close();
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
		}
	}

	//=================================================================================================
	/*
	 * Load the words of the named word list file.
	 */
	public void load(Context context, String name)
	{
		File file = AppUtils.getFileDir(context, "wordlists", name);
		loadFromFile(context, file);
	}

	//=================================================================================================
	/*
	 * Add word to word list. Creates a new file if it doesn't exist.
	 */
	public void addWord(Context context, String word)
	{
		// No duplicate check happens here, unlike when loading.
		words.add(word);
		save(context);
	}

	//---------------------------------------------------------------------------------
	public void removeWord(Context context, String word)
	{
		// List.remove(Object) drops only the first equal entry.
		words.remove(word);
		save(context);
	}

}
