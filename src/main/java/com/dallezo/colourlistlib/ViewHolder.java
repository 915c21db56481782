/*
 * Caches a row's name and colour views; ColourEntryAdapter stores it as the row's tag so recycled
 * rows skip the lookups.
 */
package com.dallezo.colourlistlib;

import android.widget.TextView;

class ViewHolder {
        TextView nameView;
        TextView colourView;
        final ColourEntryAdapter adapter;
        ViewHolder(ColourEntryAdapter a) {
                adapter = a;
        }
}
