/*
 * Pairs a SoundPool sound id with the delay callers wait after playing it.
 */
package com.dallezo.colourquizbase;

class SoundEntry {
	final MainActivity activity;
	
    SoundEntry(MainActivity activity) {
        this.activity = activity;
	}

    public int soundId;
    public int delay;
}
