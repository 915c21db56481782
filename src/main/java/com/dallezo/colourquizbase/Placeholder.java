/*
 * Empty final class with no members and no behaviour.
 */
package com.dallezo.colourquizbase;

public final class Placeholder {
}
