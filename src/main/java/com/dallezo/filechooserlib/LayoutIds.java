/*
 * Fixed row layout resource ID that FileChooser passes to FileAdapter.
 */
package com.dallezo.filechooserlib;

@SuppressWarnings("all")
public final class LayoutIds {
    public static final int rowLayout = 2130903077;
}
