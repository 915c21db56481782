/*
 * Holds fixed integer layout resource IDs that the activities pass to setContentView.
 */
package com.dallezo.abisoftlib;

public final class LayoutIds {

    public static final int aboutLayout;

    public static final int interstitialLayout;

    static {
        aboutLayout = 2130903064;
        interstitialLayout = 2130903069;
    }

}
