/*
 * Click listener for the continue button that forwards to the activity's onBackPressed, so a click
 * closes the screen only once the countdown is complete.
 */
package com.dallezo.abisoftlib;

import android.view.View;

class InterstitialBackListener
    implements View.OnClickListener {
        final InterstitialActivity activity;
        InterstitialBackListener(final InterstitialActivity activity) {
            this.activity = activity;
    }
    public void onClick(View view)
    {
        activity.onBackPressed();
    }
}
