/*
 * Chooses how import and export treat a list that already exists where it is written.
 */
package com.dallezo.colourlistlib;

enum ImportMode {
    OVERWRITE,
    MERGE,
    SKIP
}
