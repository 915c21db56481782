/*
 * Shows a dialog asking for a new colour list name; OK goes to AddListConfirmListener and CANCEL
 * to AddListCancelListener.
 */
package com.dallezo.colourlistlib;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

class AddListClickListener implements View.OnClickListener {
	final ColourListsActivity activity;
	AddListClickListener(ColourListsActivity a) {
		activity=a;
		
	}
	
	@Override
	public void onClick(View v) {
        AlertDialog.Builder alert = new AlertDialog.Builder(activity);

        alert.setTitle("Add colourlist");
        alert.setMessage("Enter the name of the new colourlist");

		// Set an EditText view to get user input 
		final EditText input = new EditText(activity);
		alert.setView(input);

		// The confirm listener gets this same EditText, so it reads the name typed at the moment
		// OK is pressed.
		alert.setPositiveButton("OK", new AddListConfirmListener(this, input));

		alert.setNegativeButton("CANCEL", new AddListCancelListener(this));
	  
		alert.show();
	}

}
