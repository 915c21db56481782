package com.dallezo.abisoftlib;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * A tap on the interstitial image opens the store page of the ad-free edition.
 */
class InterstitialImageClickListener
    implements View.OnClickListener {
        final InterstitialActivity activity;
        InterstitialImageClickListener(final InterstitialActivity activity) {
            this.activity = activity;
    }
    public void onClick(View view)
    {
        // Resolved by name in the host package at tap time; a missing interstitial_link makes
        // getString throw before anything starts.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(activity.getResources().getIdentifier("interstitial_link", "string", activity.getPackageName())))));
    }
}
