/*
 * Routes the picker dialog's buttons: positive reports the dialog's current colour to its
 * listener, neutral dismisses and reports -1, and negative only dismisses.
 */
package com.dallezo.colourlistlib;

import android.content.DialogInterface;

class ColourPickerDialogListener implements DialogInterface.OnClickListener {

    final HSVColorPickerDialog dialog;
    ColourPickerDialogListener(HSVColorPickerDialog dialog) {
        this.dialog = dialog;                      
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
    	switch(which){
		case DialogInterface.BUTTON_POSITIVE:{
			this.dialog.listener.onColourSelected(this.dialog.colour);
			break;
		}
		case DialogInterface.BUTTON_NEUTRAL:{
			// Neutral dismisses before reporting, so the listener runs with the dialog already
			// closed.
			dialog.dismiss();
			this.dialog.listener.onColourSelected(-1);
			break;
		}
		case DialogInterface.BUTTON_NEGATIVE:{
			//cancel nothing to do
			dialog.dismiss();
			break;
		}
		}
    }
    
}
