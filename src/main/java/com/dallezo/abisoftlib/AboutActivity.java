/*
 * Shows the about screen from a fixed layout, makes links in its text view clickable, and hands
 * clicks on its image to a listener that is given this activity.
 */
package com.dallezo.abisoftlib;

import android.app.Activity;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.widget.ImageView;
import android.widget.TextView;

public class AboutActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.aboutLayout);
        ((TextView)findViewById(ViewIds.aboutText)).setMovementMethod(LinkMovementMethod.getInstance());
        ((ImageView)findViewById(ViewIds.aboutImage)).setOnClickListener(new AboutImageClickListener(this));
    }
}
