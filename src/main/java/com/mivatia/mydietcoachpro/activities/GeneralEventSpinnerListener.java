/*
 * Picking any spinner entry other than the first hides the keyboard, resets the difficulty spinner
 * and clears the event text, so a picked routine replaces a typed event.
 */
package com.mivatia.mydietcoachpro.activities;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

class GeneralEventSpinnerListener implements AdapterView.OnItemSelectedListener {
	final EditGeneralEventActivity activity;
	
	GeneralEventSpinnerListener(EditGeneralEventActivity activity){
		this.activity = activity;
	}
	@Override
    public void onItemSelected(AdapterView<?> adapterView, View v, int position, long id) {
    	
    	// Position 0 is skipped, so the setSelection(0) calls made by the text listeners do not
    	// clear the text they just kept.
    	if(position != 0){
    		((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)). 
      		   hideSoftInputFromWindow(activity.routineSpinner.getWindowToken(), 0);
    		activity.resetSpinner(activity.difficultySpinner);
    		activity.clearText(activity.eventTextField);
    	}
    }

	@Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }
}
