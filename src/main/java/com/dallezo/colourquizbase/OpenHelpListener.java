/*
 * Dialog button handler that starts HelpActivity with the "asset" extra set to "tts.html",
 * launched from the activity held by its TtsInitListener owner.
 */
package com.dallezo.colourquizbase;

import android.content.DialogInterface;
import android.content.Intent;

class OpenHelpListener implements DialogInterface.OnClickListener {
	final TtsInitListener owner;
	
    OpenHelpListener(TtsInitListener owner) {
		this.owner = owner;
	}

    @Override
    public void onClick(DialogInterface dialog, int which) {
	    Intent intent = new Intent(owner.activity, HelpActivity.class);
	      
	    intent.putExtra("asset", "tts.html");
	      
	    owner.activity.startActivity(intent);
    }
}
