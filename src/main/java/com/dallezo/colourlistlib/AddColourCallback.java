/*
 * Appends a picked colour to the open list, named from the text in the colour field, then
 * refreshes the list view and scrolls to the new row.
 */
package com.dallezo.colourlistlib;

import android.widget.EditText;
import android.widget.ListView;

class AddColourCallback implements ColourCallback {
    final AddColourClickListener parent;
    AddColourCallback(AddColourClickListener addColourClickListener) {
        parent = addColourClickListener;
    }
    @Override
    public void onColourSelected(Integer color) {
        EditText et = (EditText) parent.activity.findViewById(ResourceIds.colourField);
        String colourName = et.getText().toString();
        parent.activity.colourList.add(parent.activity, colourName, color);
        parent.activity.adapter.notifyDataSetChanged();
        ListView lv = (ListView)parent.activity.findViewById(ResourceIds.listView);
        // Selects the last row, index getCount()-1 (4 when there are five rows), so the newly
        // added entry is in view.
        lv.setSelection(parent.activity.adapter.getCount()-1);
        // The field is cleared only after its text has been read as the name.
        et.setText("");
    }
}
