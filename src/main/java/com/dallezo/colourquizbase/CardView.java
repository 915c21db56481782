/*
 * Custom view for one card. It holds the card's name, colour and blank, wrong and correct flags,
 * and hands every draw to the shared CardRenderer after refitting the text size. setCard loads a
 * new entry and clears both marks; the touch listener otherwise sets the flags and calls
 * invalidate to redraw.
 */
package com.dallezo.colourquizbase;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.ImageView;

import com.dallezo.colourlistlib.ColourEntry;

class CardView extends ImageView {
	final MainActivity activity;
	
	private String text;
	private int colour;
	
	public boolean
	isBlank = false,
	isWrong = false,
	isCorrect = false;
	
	private CardRenderer cardRenderer;
	
	public CardView(MainActivity activity, Context context, CardRenderer cardRenderer) {
	        super(context);
	        this.activity = activity;
	        this.cardRenderer = cardRenderer;
	        // The card starts blank, so taps are ignored until setCard supplies an entry.
	        text = " "; colour = 0; isBlank = true;
	        setSoundEffectsEnabled(false);
    }
    
    public void setCard(ColourEntry colourEntry) {
    	this.text = colourEntry.name;
    	this.colour = colourEntry.colour;
    	isBlank = false;
    	
    	if (this.text == " ") {
    		isBlank = true;
    	}
    	
    	isCorrect = false;
    	isWrong = false;
    }
    
    @Override
    public void onDraw(Canvas canvas) {
    	super.onDraw(canvas);
		
		cardRenderer.fitTextToCards(getWidth(), getHeight());
		
		cardRenderer.drawCard(this, canvas, text, colour, isBlank, isWrong, isCorrect);
    }
}
