/*
 * Final class that declares no members.
 */
package com.dallezo.abisoftlib;

public final class LibraryHelper {

}
