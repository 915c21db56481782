/*
 * Fixed view IDs of the name and description text views in rows.
 */
package com.dallezo.filechooserlib;

@SuppressWarnings("all")
public final class ViewIds {
    public static final int descriptionId = 2131558514;
    public static final int nameId = 2131558513;
}
