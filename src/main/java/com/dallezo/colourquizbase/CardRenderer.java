/*
 * Draws quiz cards and decides how many appear. Font, size, capitalisation and name-display
 * preferences are read once at construction; enabled colour lists are loaded into a shared
 * ColourListStore and padded with blanks. reload runs list loading, font choice and colour
 * shuffling in that order, and padding uses whatever cardCount loadCardCount last set. CardView
 * calls fitTextToCards and then drawCard on every draw, so the textScale found by the first sets
 * the text size used by the second.
 */
package com.dallezo.colourquizbase;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.preference.PreferenceManager;
import android.view.View;

import com.dallezo.colourlistlib.ColourEntry;
import com.dallezo.colourlistlib.ColourListStore;
import com.dallezo.network.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class CardRenderer {
	private BaseApp app;
	
	private SharedPreferences prefs;
	
	private Random random;
	
	/**
	 * Index from the "lstFont" preference into both the font name and font size arrays, which are
	 * read as parallel lists.
	 */
	private int fontIndex;
	
	private String fontName;
	
	private String[] fontNames, fontSizeStrings;
	
	/**
	 * Font actually in use; it differs from fontIndex after a random font is picked, and it
	 * selects the base size in fontSizeStrings.
	 */
	private int selectedFontIndex = 0;
	
	/**
	 * Ten fixed colours, shuffled at construction and again on every reload.
	 */
	private ArrayList colours;
	
	private  Paint dimPaint, backgroundPaint, textPaint;
	
	private RectF cardRect;
	
	/**
	 * fontSizeScale is the "font_size" percentage as a fraction, so "150" gives 1.5; textSize is
	 * the per-font base size times that fraction.
	 */
	private Float fontSizeScale,  textSize;
	
	private ColourListStore listManager = null;
	
	private final int margin = 5;
	
	private boolean capitalise, showNames;
	
	/**
	 * Smallest fit factor found across the current cards, capped at the user's size fraction; it
	 * multiplies the drawn font size.
	 */
	private float textScale = 1;
	
	/**
	 * Cards per round; stays 2 until loadCardCount reads the preference.
	 */
	public int cardCount = 2;
	
	/**
	 * Grid dimensions: portrait uses wideSpan columns and narrowSpan rows, and landscape swaps
	 * them.
	 */
	private int narrowSpan = 1, wideSpan = 2;
	
	private int resetCounter = 0;
	
	public Bitmap wrongMarkBitmap, rightMarkBitmap;
	
	public CardRenderer(Activity activity) {
		app = (BaseApp)activity.getApplication();
		
		random = new Random();
		
		prefs = PreferenceManager.getDefaultSharedPreferences(activity);
		
		// The preference is stored as a string and must parse as an integer index into the font
		// arrays.
		fontIndex = Integer.parseInt(prefs.getString("lstFont", "0"));
		
		fontName = activity.getResources().getStringArray(ArrayResourceIds.fontNamesRes)[fontIndex];
		
		fontSizeStrings = activity.getResources().getStringArray(ArrayResourceIds.fontSizesRes);
		
		fontNames = activity.getResources().getStringArray(ArrayResourceIds.fontNamesRes);

		fontSizeScale = Float.parseFloat(prefs.getString("font_size", "100")) / 100;
		
		// Example: a size entry of 1.2 with "font_size" 50 gives 0.6; applyFont replaces this with
		// fontSizeScale alone when a random font is chosen.
		textSize = Float.parseFloat(fontSizeStrings[fontIndex]) * fontSizeScale;
		
		//Load colour lists
		//
		listManager = app.getColourList();
		
		colours = new ArrayList();
		colours.add(Color.BLACK);
		colours.add(Color.rgb(200, 0, 0));
		colours.add(Color.rgb(0, 200, 0));
		colours.add(Color.rgb(0, 0, 200));
		colours.add(Color.rgb(200, 0, 200));
		colours.add(Color.rgb(200, 200, 0));
		colours.add(Color.rgb(0, 200, 200));
		colours.add(Color.rgb(255, 125, 0));
		colours.add(Color.rgb(255, 150, 255));
		colours.add(Color.rgb(160, 100, 0));
		
		shuffleColours();
		
		wrongMarkBitmap = BitmapFactory.decodeResource(activity.getResources(), Drawables.MARK_WRONG);
		rightMarkBitmap = BitmapFactory.decodeResource(activity.getResources(), Drawables.MARK_RIGHT);
		
		
		dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		dimPaint.setColor(Color.BLACK);
		dimPaint.setAlpha(80);
		dimPaint.setStyle(Paint.Style.FILL);
		
		backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		backgroundPaint.setColor(Color.WHITE);
		backgroundPaint.setStyle(Paint.Style.FILL);
		
	    textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setTextAlign(Paint.Align.CENTER);
		
		cardRect = new RectF();
		
		capitalise = prefs.getBoolean("capitalise", false);
		
		showNames = prefs.getBoolean("show_names", true);
		
	}
	
	//Load the enabled colour lists (a single random one unless mixing is allowed),
	//then pad with blank cards until all cards have been filled.
	private void loadColourLists(Context context) {
		File listDir = AppUtils.getFileDir(context, "colourlists");
		
		listManager.clear();
		
		// "dont_mix_lists" defaults to true, so lists are only mixed once the user turns that
		// setting off.
		boolean mixLists = !prefs.getBoolean("dont_mix_lists", true);
		
        int count = 0;
		
		ArrayList enabledLists = new ArrayList();
		
		SharedPreferences listSettings = app.getSharedPreferences("colourlists", Context.MODE_PRIVATE);
		
		// File.list returns null when the directory is missing or unreadable, which leaves no
		// enabled lists.
		String[] listNames = listDir.list();
		
		if (listNames != null) {
		    for (String listName : listNames) {
		    	// Each list's enabled state is stored under "colourlist." plus its file name and
		    	// defaults to off.
		    	boolean enabled = listSettings.getBoolean("colourlist." + listName, false);
		        
		    	if (enabled)
		    	    enabledLists.add(listName);
		    }
		}
			
		if (enabledLists.size() > 0) {
			
			// Without mixing, only the enabled list at this random position loads; with three
			// enabled lists and index 1, just the second loads. With mixing, every enabled list
			// loads.
			int index = random.nextInt(enabledLists.size());
			
			for (String listName : (ArrayList<String>)enabledLists) {
				if (mixLists || count == index) {
	        		listManager.loadByName(context, listName);
			     }
			     count++;
			}
		}
		
		// Pads with entries named by a single space and colour 0 until there is at least one entry
		// per card.
		while (listManager.entries.size() < cardCount) {
			listManager.add(context, " ", 0);
		}

		// Shuffling stops blanks and list order from fixing which card shows which entry.
		Collections.shuffle(listManager.entries);
	}
	
	public int getColumns(boolean isPortrait) {
		return isPortrait ? wideSpan : narrowSpan;
	}
	
	public int getRows(boolean isPortrait) {
		return isPortrait ? narrowSpan : wideSpan;
	}
	
	public void shuffleColours() {
        resetCounter = 0;		
		Collections.shuffle(colours);
	}
	
	/**
	 * Removes the margin from each side, then measures the name at the size drawCard would use
	 * with a scale of textSize. A name that fills the width returns width * textSize / textWidth;
	 * for example, width 190, textSize 1 and textWidth 380 give 0.5. A shorter or null name
	 * returns textSize unchanged.
	 */
	private float fitTextSize(String txt, int width, int height) {
		
		height -= (margin * 2);
		
		width -= (margin * 2);
		
		resetCounter = 0;
		
		if (txt != null) {
		
		    textPaint.setTextSize((float)((width * 0.4) * textSize * Float.parseFloat(fontSizeStrings[selectedFontIndex])));
		    
		    if (capitalise)
		        txt = txt.toUpperCase();
		    
		    float textWidth = textPaint.measureText(txt);
		    
		    if (textWidth >= width)
		    	return (width * textSize) / textWidth;
		}
		
		return textSize;
	}
		
	public void fitTextToCards(int width, int height) {
		// Starts at the user's size fraction and only shrinks, so one long name reduces the text
		// on every card to the same size.
		textScale = Float.parseFloat(prefs.getString("font_size", "100")) / 100;

		for (int i = 0; i < cardCount; i++) {

			// Positions beyond the loaded entries are measured as blank single-space names.
			ColourEntry card = new ColourEntry(" ", 0);
			if (i < listManager.entries.size())
			    card = (ColourEntry) listManager.entries.get(i);

			float fitScale = fitTextSize(card.name, width, height);
			
			if (fitScale < textScale)
				textScale = fitScale;
		}
	}
	
	public void applyFont(Context context) {
        // Re-reads the configured font name each time, so a random choice is made afresh on every
        // reload.
        fontName = context.getResources().getStringArray(ArrayResourceIds.fontNamesRes)[fontIndex];
		
		selectedFontIndex = fontIndex;
		
		// Random mode picks a concrete font and its size entry, and resets textSize to the bare
		// user fraction.
		if (fontName.equals("random"))
		{
			selectedFontIndex = random.nextInt(fontNames.length - 1);
			textSize = fontSizeScale;
			fontName = fontNames[selectedFontIndex];
		}	
		
		// An empty font name falls back to the default typeface.
		if (!fontName.equals(""))
			textPaint.setTypeface(app.loadFont(fontName));
		else
			textPaint.setTypeface(null);
	}
	
	public void drawCard(View view, Canvas canvas, String name, int colour, boolean isBlank, boolean isWrong, boolean isCorrect) {
		
		// The card is inset by margin on every side of the view.
		cardRect.set(margin, margin, view.getWidth() - margin, view.getHeight() - margin);
		
		backgroundPaint.setColor(colour);
		
		canvas.drawRoundRect(cardRect, cardRect.height() / 10, cardRect.height() / 10, backgroundPaint);
		
		if (showNames) {
		    if (name != null) {
		    if (capitalise)
		    	name = name.toUpperCase();
		    
		    // Example: a view 210 wide leaves 200 inside the margins, and 200 * 0.4 * textScale
		    // 1.0 * size entry 1.0 gives 80 px.
		    double fontSize = (view.getWidth() - (margin * 2)) * 0.4 * textScale *  getFontSize();
		    textPaint.setTextSize((float)fontSize);
		    
		    Rect strBounds = new Rect();
			
		    // Measures a fixed sample string rather than the name, so every card gets the same
		    // vertical offset whatever letters it shows.
		    if (capitalise)
			     textPaint.getTextBounds("ACEOM", 0, 5, strBounds);
		    else
			     textPaint.getTextBounds("aceoum", 0, 5, strBounds);
		    
			textPaint.setColor(Color.BLACK);
			// If the red, green and blue channels sum to below 350, the text is white. For example
			// rgb(0,0,200) sums to 200 and gets white text, while rgb(200,200,0) sums to 400 and
			// keeps black. Alpha is ignored.
			if ((colour & 0x000000ff) +
				((colour & 0x0000ff00) >> 8) +
				((colour & 0x00ff0000) >> 16) < 350) {
				textPaint.setColor(Color.WHITE);
			}	

			// The baseline sits half the sample height below the centre, so the letters appear
			// vertically centred.
			canvas.drawText(name, cardRect.width() / 2, (cardRect.height() / 2) + (strBounds.height() / 2), textPaint);
		    }
		}
		
		// Blank cards are dimmed, then the wrong mark is drawn faintly over the middle half of the
		// card.
		if (isBlank) {
			canvas.drawRoundRect(cardRect, view.getHeight() / 10, view.getHeight() / 10, dimPaint);
			
			canvas.drawBitmap(wrongMarkBitmap, new Rect(0, 0, wrongMarkBitmap.getWidth() - 1, wrongMarkBitmap.getHeight() - 1), new Rect(view.getWidth() / 4, view.getHeight() / 4, (view.getWidth() * 3) / 4, (view.getHeight() * 3) / 4)	, dimPaint);
		}
		
		// Both marks are drawn opaque over the middle half of the card. A wrong card is also
		// blank, so it gets the dim overlay and the faint mark under the full one.
		if (isWrong) {
		    canvas.drawBitmap(wrongMarkBitmap, new Rect(0, 0, wrongMarkBitmap.getWidth() - 1, wrongMarkBitmap.getHeight() - 1), new Rect(view.getWidth() / 4, view.getHeight() / 4, (view.getWidth() * 3) / 4, (view.getHeight() * 3) / 4)	, null);
		}
		
		if (isCorrect) {
		    canvas.drawBitmap(rightMarkBitmap, new Rect(0, 0, rightMarkBitmap.getWidth() - 1, rightMarkBitmap.getHeight() - 1), new Rect(view.getWidth() / 4, view.getHeight() / 4, (view.getWidth() * 3) / 4, (view.getHeight() * 3) / 4)	, null);
		}
	}
	
	/**
	 * Base size for the font in use, read from fontSizeStrings at selectedFontIndex.
	 */
	public double getFontSize() {
		return Float.parseFloat(fontSizeStrings[selectedFontIndex]);
	}
		
	public void reload(Context context) {
		loadColourLists(context);
		
		applyFont(context);
		
		shuffleColours();
	}
	
	public ColourListStore getListManager() {
		return listManager;
	}
	
	public void loadCardCount() {
		
		// Values 101 to 103 mean a random count: 101 picks from 2, 3 and 4; 102 from 4, 6 and 9;
		// 103 from all five counts.
		cardCount = Integer.parseInt(prefs.getString("number_of_cards", "2"));

		int arrayIndex = -1;
		
		if (cardCount == 101)
			arrayIndex = random.nextInt(3);
		else if (cardCount == 102)
			arrayIndex = 2 + random.nextInt(3);
		else if (cardCount == 103)
			arrayIndex = random.nextInt(5);
		
		if (arrayIndex >= 0) {
			switch(arrayIndex)
			{
			   case 0:
				cardCount = 2;
				break;
			case 1:
				cardCount = 3;
				break;
			case 2:
				cardCount = 4;
				break;
			case 3:
				cardCount = 6;
				break;
			case 4:
				cardCount = 9;
				break;
			}
		}
		
		
		
		// Sets the grid to fit the count; 6 cards gives 3 columns by 2 rows in portrait. Any other
		// count leaves the spans from the previous call.
		if (cardCount == 2) {
        	narrowSpan = 1;
        	wideSpan = 2;
        }
        else if (cardCount == 3) {
        	narrowSpan = 1;
        	wideSpan = 3;
        } 
        else if (cardCount == 4) {
        	narrowSpan = 2;
        	wideSpan = 2;	
        }
        else if (cardCount == 6) {
        	narrowSpan = 2;
        	wideSpan = 3;	
        }
        else if (cardCount == 9) {
        	narrowSpan = 3;
        	wideSpan = 3;	
        }	
	}
}
