/*
 * Saves a checkbox's new state in two places: on the AudioEntry held in its tag, and in
 * preferences named "audio." plus the activity's audioType, keyed by the checkbox label. Because
 * commit writes synchronously, the choice is stored before onClick returns.
 */
package com.dallezo.colourquizbase;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

class AudioCheckListener implements View.OnClickListener {
	final AudioListAdapter owner;
	
    AudioCheckListener(AudioListAdapter owner) {
		this.owner = owner;
	}

    @Override
    public void onClick(View v) {
        CheckBox cb = (CheckBox) v;
        ((AudioEntry) cb.getTag()).selected = cb.isChecked();
        
        //Save state to preferences
        SharedPreferences settings = owner.activity.getApplication().getSharedPreferences("audio." + owner.activity.audioType, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(cb.getText().toString(), cb.isChecked());
        editor.commit();
    }
}
