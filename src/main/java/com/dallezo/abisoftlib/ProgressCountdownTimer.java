/*
 * Countdown that drives the interstitial's progress bar. onTick sets progress to the maximum minus
 * the time left, e.g. 7300 ms left of 10000 gives 2700. onFinish fills the bar and enables the
 * continue button, which lets back proceed.
 */
package com.dallezo.abisoftlib;

import android.os.CountDownTimer;

class ProgressCountdownTimer
    extends CountDownTimer {
        final InterstitialActivity activity;
        ProgressCountdownTimer(final InterstitialActivity activity, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.activity = activity;
    }
    public void onFinish() {
        activity.progressBar.setProgress(activity.progressBar.getMax());
        activity.continueButton.setEnabled(true);
    }
    public void onTick(long millisUntilFinished)
    {
        activity.progressBar.setProgress((int)(activity.progressBar.getMax() - millisUntilFinished));
    }
}
