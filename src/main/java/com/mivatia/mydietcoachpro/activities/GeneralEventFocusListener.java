/*
 * When the event text field loses focus while holding text, both spinners go back to position 0,
 * just as on Enter in GeneralEventEnterKeyListener.
 */
package com.mivatia.mydietcoachpro.activities;

import android.view.View;

class GeneralEventFocusListener implements View.OnFocusChangeListener {
	final EditGeneralEventActivity activity;
	
	GeneralEventFocusListener(EditGeneralEventActivity activity){
		this.activity = activity;
	}
	
	@Override
    public void onFocusChange(View v, boolean hasFocus) {
		if(!hasFocus && activity.eventTextField.getText().toString().length() > 0){
    		activity.difficultySpinner.setSelection(0);
			activity.routineSpinner.setSelection(0);
    	}
    }

}
