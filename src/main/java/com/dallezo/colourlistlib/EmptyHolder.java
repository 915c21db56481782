/*
 * Declares a final class with no fields, methods or constructors.
 */
package com.dallezo.colourlistlib;

public final class EmptyHolder {
};
