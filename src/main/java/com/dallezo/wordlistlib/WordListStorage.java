/*
 * Copies word lists between the internal wordlists folder, which WordList reads and writes, and a
 * fixed wordlists folder on external storage. Export writes the internal words to the external
 * file; import adds the external file's lines to the internal list. A ConflictMode decides what
 * happens when the target already has content. Errors are only printed, and for imports they show
 * as a false result.
 */
package com.dallezo.wordlistlib;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Scanner;

//=================================================================================================
public class WordListStorage
{
	//=================================================================================================
	public static ArrayList listWordLists(Context context, ConflictMode mode)
	{
		// Read from the /data/ directory on the SD card
		String path = Environment.getExternalStorageDirectory().getPath() + "/data/sampleco/wordlists";
		// Imports every file in the external folder with the given mode and returns the names that
		// succeeded, so a list skipped under SKIP is left out. listFiles gives null for a missing
		// folder, which yields an empty result.
		File fileDir = new File(path);
		File[] files = fileDir.listFiles();
		ArrayList list = new ArrayList();
		if (files != null)
		{
			for (int i = 0; i < files.length; i++)
			{
				if (importWordList(context, files[i].getName(), mode))
				{
					list.add(files[i].getName());
				}
			}
		}
		return list;
	}

	//=================================================================================================
	public static void exportWordList(Context context, String name, ConflictMode mode)
	{
		String newLine = System.getProperty("line.separator");
		WordList wordList = new WordList(name);
		OutputStream os;

		try
		{
			String path = Environment.getExternalStorageDirectory().getPath() + "/data/sampleco/wordlists/";
			File folder = new File(path);
			if (!folder.exists())
			{
				folder.mkdirs();
			}
			String fullPath = path + name;

			File fileToWrite = new File(fullPath);
			// SKIP leaves an existing external file untouched. MERGE reads its lines first, so
			// they come before the internal words. OVERWRITE drops its content.
			if (fileToWrite.exists())
			{
				if (mode == ConflictMode.SKIP)
				{
					return;
				}
				if (mode == ConflictMode.MERGE)
				{
					wordList.loadFromFile(context, fileToWrite);
				}
			}

			// Adds the internal words, skipping any already read from the external file; for
			// example, external [a, b] merged with internal [b, c] gives [a, b, c].
			wordList.load(context, name);

			os = new FileOutputStream(fileToWrite);
			for (int i = 0; i < wordList.words.size(); i++)
			{
				String key = (String) wordList.words.get(i);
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
	public static boolean importWordList(Context context, String name, ConflictMode mode)
	{
		boolean success = false;
		WordList wordList = new WordList(name);

		// OVERWRITE starts from an empty list, so once a line is added the saved file holds only
		// imported lines. MERGE and SKIP first read the current internal list, and SKIP stops if
		// that list has any words.
		if (mode == ConflictMode.MERGE || mode == ConflictMode.SKIP)
		{
			wordList.load(context, name);
		}

		if (mode == ConflictMode.SKIP && wordList.words.size() > 0)
		{
			return false;
		}

		// Read from the /data/ directory on the SD card
		InputStream is;
		try
		{
			String fullPath = Environment.getExternalStorageDirectory().getPath() + "/data/sampleco/wordlists/" + name;

			File fileToRead = new File(fullPath);

			is = new FileInputStream(fileToRead);
			Scanner s = new Scanner(is);
			while (s.hasNextLine())
			{
				String key = s.nextLine();
				if (!wordList.words.contains(key))
				{
					// Each addWord call rewrites the whole internal file, which then holds the
					// words loaded so far plus this new line.
					wordList.addWord(context, key);
				}
			}
			s.close();
			success = true;
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
		}
		return success;
	}

}
