package com.dallezo.colourlistlib;

/**
* Receives a picked colour.
*/
public interface ColourCallback {
        /**
         * Implementations in this package unbox the value, so null is not expected.
         */
        public void onColourSelected(Integer color);
}
