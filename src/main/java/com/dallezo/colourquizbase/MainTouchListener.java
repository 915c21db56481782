/*
 * Card touch listener that inherits all its behaviour from AnswerTouchListener and keeps the
 * activity in its own field as well.
 */
package com.dallezo.colourquizbase;

class MainTouchListener extends AnswerTouchListener {
	final MainActivity mainActivity;
	
    public MainTouchListener(MainActivity activity, MainActivity owner, int index, CardView cardView) {
        super(activity, owner, index, cardView);
        this.mainActivity = activity;
    }
}
