package com.dallezo.colourquizbase;

import java.util.HashMap;

/**
 * Maps each sound group key to a resource constant.
 */
class SoundIdMap extends HashMap {
	SoundIdMap () {
		put("correct", Colors.COLOR_TERTIARY);
        put("incorrect", Colors.COLOR_SECONDARY);
	    put("select_colour", Colors.COLOR_PRIMARY);
	}
}
