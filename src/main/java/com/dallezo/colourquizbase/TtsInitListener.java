package com.dallezo.colourquizbase;

import android.app.AlertDialog;
import android.speech.tts.TextToSpeech;

/**
 * Runs the game normally when text-to-speech starts; otherwise it drops to manual mode and offers
 * help.
 */
class TtsInitListener implements TextToSpeech.OnInitListener {
	final MainActivity activity;
	
    TtsInitListener (MainActivity activity) {
    	this.activity = activity;
    }
    
    @Override
    public void onInit(int status) {
		
		if (status != TextToSpeech.ERROR) {
          MainActivity.accessAskNextQuestion(activity);
      }
      else {
          // The engine is shut down and its reference cleared first so later checks see that
          // speech is unavailable.
          if (activity.tts != null) {
              activity.tts.shutdown();
          }
          activity.tts = null;
          
          activity.gameMode = false;
          
          MainActivity.accessBuildLayout(activity);
          
          activity.startRound();
          
          //Alert the user and prompt them to view help regarding the TTS module.
          AlertDialog.Builder builder = new AlertDialog.Builder(activity);
          builder.setMessage("Unable to initialise text-to-speech engine.  Switching to manual mode.  Would you like to view help on configuring text-to-speech?");
          builder.setTitle("Unable to initialise text-to-speech");
          builder.setNegativeButton("No", new DismissDialogListener(this));
          builder.setPositiveButton("Yes", new OpenHelpListener(this));
          AlertDialog alert = builder.create();
          alert.show();
      }
		
	}
}
