/*
 * Fixed view ids for the about and interstitial screens. Being compile-time constants, their
 * values are copied into every class that reads them.
 */
package com.dallezo.abisoftlib;

/**
 * View resource ids for the library's layouts.
 */
public final class ViewIds {
    public static final int aboutText = 0x7f0d000c;
    public static final int aboutImage = 0x7f0d000d;
    public static final int interstitialText = 0x7f0d000e;
    public static final int interstitialImage = 0x7f0d000f;
    public static final int continueButton = 0x7f0d0010;
    public static final int progressBar = 0x7f0d0011;
}
