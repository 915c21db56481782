/*
 * Passes each reported colour to the dialog's value slider through setColour, with true as the
 * second argument.
 */
package com.dallezo.colourlistlib;

class PickerSetListener implements ColourCallback {

    final HSVColorPickerDialog dialog;
    PickerSetListener(HSVColorPickerDialog dialog) {
        this.dialog = dialog;
    }
    
	@Override
	public void onColourSelected(Integer color) {
		dialog.valueSlider.setColour(color, true);
	}
    
}
