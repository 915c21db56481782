/*
 * Closes the export-all choice dialog with cancel, which also runs any cancel listener on it, and
 * exports nothing.
 */
package com.dallezo.wordlistlib;

import android.content.DialogInterface;

//-----------------------------------------------------------------------------
class ExportCancelListener implements DialogInterface.OnClickListener
{
	final WordListsActivity parent;

	ExportCancelListener(WordListsActivity parent)
	{
		super();
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.cancel();
	}
}
