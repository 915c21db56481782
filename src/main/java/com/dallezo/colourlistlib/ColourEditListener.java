/*
 * Writes the colour picked for an existing entry into the entry at the activity's stored position,
 * saves the list and refreshes the view.
 */
package com.dallezo.colourlistlib;

class ColourEditListener implements ColourCallback {

    final ColourItemClickListener parent;
    ColourEditListener(ColourItemClickListener colourItemClickListener) {
        parent = colourItemClickListener;
    }

    @Override
    public void onColourSelected(Integer color) {
        ((ColourEntry)parent.activity.colourList.entries.get(parent.activity.position)).colour = color;
        parent.activity.colourList.save(parent.activity);
        parent.activity.adapter.notifyDataSetChanged();
    }

}
