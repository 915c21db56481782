package com.dallezo.wordlistlib;

import android.content.DialogInterface;

//-----------------------------------------------------------------------------
class AddWordCancelListener implements DialogInterface.OnClickListener
{
	/**
	 * Nothing else is needed on cancel: AlertDialog closes itself after any button press.
	 */
	final AddButtonListener	parent;

	AddWordCancelListener(AddButtonListener parent)
	{
		this.parent = parent;
	}

	/**
	 * The negative button only closes the dialog; no list is made.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
	}
}
