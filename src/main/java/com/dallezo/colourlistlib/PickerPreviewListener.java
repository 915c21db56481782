/*
 * Keeps the picker's current colour, which the positive button later reports, and paints the
 * preview view with it.
 */
package com.dallezo.colourlistlib;

class PickerPreviewListener implements ColourCallback {

    final HSVColorPickerDialog dialog;
    PickerPreviewListener(HSVColorPickerDialog dialog) {
        this.dialog = dialog;
    }
    
	@Override
	public void onColourSelected(Integer color) {
		dialog.colour = color;
		dialog.preview.setBackgroundColor(color);
	}
    
}
