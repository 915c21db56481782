/*
 * Empty final class; it declares no constants or methods.
 */
package com.dallezo.filechooserlib;

@SuppressWarnings("all")
public final class ResourceIds {
}
