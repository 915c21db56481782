/*
 * Maps each sound group key that AnswerTouchListener plays to its Sounds constant.
 */
package com.dallezo.colourquizbase;

import java.util.HashMap;

class SoundIdMap extends HashMap {
	SoundIdMap () {
		put("correct", Sounds.SOUND_CORRECT);
        put("incorrect", Sounds.SOUND_INCORRECT);
	    put("select_colour", Sounds.SOUND_SELECT_COLOUR);
	}
}
