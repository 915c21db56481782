package com.dallezo.colourlistlib;

import android.content.Intent;
import android.view.View;

/**
 * Opens the colour list at a fixed index; the index is read when clicked, so it must still be
 * valid in activity.lists then.
 */
class OpenColourListListener implements View.OnClickListener {

    final ColourListsActivity activity;
    int index;
    public OpenColourListListener(ColourListsActivity a, int index) {
        activity = a;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        Intent i =  new Intent(activity, ColourListActivity.class);
        // The list is passed by name under the "colourlist" extra, not by position.
        i.putExtra("colourlist", ((ColourList) activity.lists.get(index)).name);
        activity.startActivity(i);
    }

}
