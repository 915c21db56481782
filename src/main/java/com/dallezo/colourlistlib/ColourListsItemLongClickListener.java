/*
 * Long-pressing a row on the lists screen passes its index to the activity's confirmDelete;
 * returning true consumes the press, so no item click follows.
 */
package com.dallezo.colourlistlib;

import android.view.View;
import android.widget.AdapterView;

class ColourListsItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final ColourListsActivity activity;
    ColourListsItemLongClickListener(ColourListsActivity a) {
        activity = a;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> l, View v, int pos, long id) {
        activity.confirmDelete(pos);
        return true;
    }

}
