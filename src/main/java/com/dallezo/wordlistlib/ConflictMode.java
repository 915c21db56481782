package com.dallezo.wordlistlib;

/**
 * What to do when an imported or exported word list already exists.
 */
enum ConflictMode
{
	/**
	 * Ordinal order matches the Overwrite, Merge, Skip dialog items.
	 */
	OVERWRITE, MERGE, SKIP
}
