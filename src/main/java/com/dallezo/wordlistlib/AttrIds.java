/*
 * Declares an empty final class with no fields or methods.
 */
package com.dallezo.wordlistlib;

public final class AttrIds
{
}
