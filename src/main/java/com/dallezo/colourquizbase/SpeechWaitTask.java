/*
 * While text-to-speech is speaking, posts a fresh copy of itself every 10 ms. Once speech has
 * finished or no engine exists, it re-enables the card grid.
 */
package com.dallezo.colourquizbase;

import android.os.Handler;

class SpeechWaitTask implements Runnable {
	final MainActivity activity;
	
    SpeechWaitTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.tts != null && activity.tts.isSpeaking()) {
        	//Keep retrying until the TTS engine is clear
        	new Handler().postDelayed(new SpeechWaitTask(activity), 10);
        }
        else {
        	activity.setChildrenEnabled(activity.gridLayout, true);
        }
    }
}
