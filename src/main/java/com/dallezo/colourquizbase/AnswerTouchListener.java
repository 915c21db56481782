/*
 * Handles taps on one quiz card. A finger release inside the inner area of a non-blank card does
 * one of two things. In stage 0 it records this card as the chosen colour. Otherwise it compares
 * the card with the activity's selectedIndex and marks it right or wrong. Each path plays a random
 * sound from its group and asks the activity to re-enable the tiles after that sound's delay, with
 * a floor of 1000 or 500. Only a correct answer passes true.
 */
package com.dallezo.colourquizbase;

import android.view.MotionEvent;
import android.view.View;

import java.util.Vector;

class AnswerTouchListener implements View.OnTouchListener {
	final MainActivity activity;
	
	private int index;
	
	private CardView cardView;
	
    /**
     * Fraction of each side treated as a dead border: on a 200x300 view, releases within 20 px of
     * the left or right edge or 30 px of the top or bottom are ignored.
     */
    private final double edgeFraction = 0.1;
	
	public AnswerTouchListener(MainActivity activity, MainActivity owner, int index, CardView cardView) {
        this.activity = activity;
		this.index = index;
        this.cardView = cardView;
	}
	
	/**
	 * Picks one entry at random from the activity's soundsByGroup list for this key and plays it
	 * at full volume with no loop. Returns that entry's delay, or 0 for an empty group so callers
	 * fall back to their minimum.
	 */
	private int playSound(String groupKey) {
		int delay = 0;
		
		Vector soundGroup = (Vector) activity.soundsByGroup.get(groupKey);
		
		if (soundGroup.size() > 0) {
			SoundEntry soundEntry = (SoundEntry)soundGroup.get(activity.random.nextInt(soundGroup.size()));
		    
		    activity.soundPool.play(soundEntry.soundId, 1f, 1f, 0, 0, 1f);
		    
		    delay = soundEntry.delay;
		}
		
		return delay;
	}
	
    @Override
    public boolean onTouch(View view, MotionEvent event) {
		// Only the release acts; returning true for every event keeps the view receiving the rest
		// of each gesture.
		if (event.getAction() == MotionEvent.ACTION_UP) {
		     
			if (!cardView.isBlank) {
				
				int paddingX = (int)(view.getWidth() * edgeFraction);
				int paddingY = (int)(view.getHeight() * edgeFraction);
			    
			    if (!(event.getX() < paddingX
					  || event.getX() > view.getWidth() - paddingX
					  || event.getY() < paddingY
					  || event.getY() > view.getHeight() - paddingY)) {
				
				    if (activity.stage == 0) {
					
						
					    activity.selectTile(index);
					    
					    int delay = playSound("select_colour");
					    
					    activity.setTilesEnabledAfterDelay(Math.max(1000, delay), false);
				    }
				    else {
					    if (index == activity.selectedIndex) {
						    
							int delay = playSound("correct");

							cardView.isCorrect = true;
							
							cardView.invalidate();
							
							activity.setTilesEnabledAfterDelay(Math.max(1000, delay), true);
					    }
					    else {

							int delay = playSound("incorrect");
							
						    // The wrong card is also blanked, so the isBlank check above ignores
						    // any further taps on it.
						    cardView.isBlank = true;
							cardView.isWrong = true;
							
							cardView.invalidate();

							activity.setTilesEnabledAfterDelay(Math.max(500, delay), false);
						 }
					}
			    }
		    }
		}
		
	    return true;
	}
}
