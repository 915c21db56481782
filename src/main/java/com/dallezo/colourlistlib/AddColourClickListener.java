/*
 * Opens the HSV picker at the colour 0xFF4488CC when clicked; AddColourCallback receives the
 * chosen colour and adds it to the activity's list.
 */
package com.dallezo.colourlistlib;

import android.view.View;

class AddColourClickListener implements View.OnClickListener {
    final ColourListActivity activity;

    AddColourClickListener(ColourListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        HSVColorPickerDialog d = new HSVColorPickerDialog(activity,
                0xFF4488CC, new AddColourCallback(this));
        d.setTitle("Pick a color");
        d.show();
    }

}
