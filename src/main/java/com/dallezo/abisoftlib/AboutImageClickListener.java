/*
 * Each tap looks up the string resource about_link by name in the activity's own package and
 * starts an ACTION_VIEW intent for that URI. A missing resource gives id 0, which getString
 * rejects.
 */
package com.dallezo.abisoftlib;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * A tap on the about image opens the maker's page.
 */
class AboutImageClickListener
    implements View.OnClickListener {
        final AboutActivity activity;
        AboutImageClickListener(final AboutActivity activity) {
            this.activity = activity;
    }
    public void onClick(View view)
    {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(activity.getResources().getIdentifier("about_link", "string", activity.getPackageName())))));
    }
}
