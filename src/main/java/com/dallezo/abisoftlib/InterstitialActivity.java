/*
 * Shows a full-window interstitial that cannot be left until a countdown ends. onCreate reads an
 * optional target activity class from the "NextActivity" extra, disables the continue button, sets
 * the progress bar maximum to 10000 and starts a timer that fills the bar over 10000 ms in 100 ms
 * ticks. When the timer finishes it enables the button. The button and the back key both go
 * through onBackPressed, which closes the screen and launches the target only once the bar is
 * full.
 */
package com.dallezo.abisoftlib;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class InterstitialActivity extends Activity {

    /**
     * Package-visible so the countdown timer can update it; it stays null until onCreate runs.
     */
    ProgressBar progressBar = null;
    Button continueButton = null;
    private Class nextActivity = null;

    /**
     * Clear-top with single-top brings an existing instance of the target forward instead of
     * stacking a new one; with no class passed in, nothing is started.
     */
    private void startNextActivity() {
        if (nextActivity != null) {
            Intent intent = new Intent(this, nextActivity);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while the bar is short of its maximum, e.g. at 6000 of 10000, so the
        // countdown cannot be skipped.
        if (progressBar.getProgress() == progressBar.getMax()) {
            super.onBackPressed();
            startNextActivity();
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        setContentView(LayoutIds.interstitialLayout);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // setFinishOnTouchOutside exists only from Honeycomb, hence the version check; false
            // keeps a touch outside the window from closing it.
            setFinishOnTouchOutside(false);
        }

        ((TextView)findViewById(ViewIds.interstitialText)).setMovementMethod(LinkMovementMethod.getInstance());

        Intent intent = getIntent();
        if (intent.getExtras() != null && intent.getExtras().containsKey("NextActivity")) {
            nextActivity = (Class)intent.getExtras().get("NextActivity");
        }

        ((ImageView)findViewById(ViewIds.interstitialImage)).setOnClickListener(new InterstitialImageClickListener(this));

        continueButton = (Button)findViewById(ViewIds.continueButton);

        continueButton.setEnabled(false);
        continueButton.setOnClickListener(new InterstitialBackListener(this));

        progressBar = (ProgressBar)findViewById(ViewIds.progressBar);
        // The maximum equals the countdown length in milliseconds, so the timer can turn remaining
        // milliseconds straight into progress.
        progressBar.setMax(10000);
        (new ProgressCountdownTimer(this, progressBar.getMax(), 100)).start();
    }
}
