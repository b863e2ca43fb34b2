/*
 * On an Enter key-down in the event text, this hides the keyboard and, if text was typed, resets
 * the difficulty and routine spinners to their first entry. A typed event and a picked routine are
 * then not both set.
 */
package com.mivatia.mydietcoachpro.activities;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class GeneralEventEnterKeyListener implements View.OnKeyListener {
	final EditGeneralEventActivity activity;
	
	GeneralEventEnterKeyListener(EditGeneralEventActivity activity){
		this.activity = activity;
	}
	
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
	    if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
	            (keyCode == KeyEvent.KEYCODE_ENTER)) {
	    	((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)). 
    		   hideSoftInputFromWindow(activity.eventTextField.getWindowToken(), 0);
		    if(activity.eventTextField.getText().toString().length() > 0){
	    		activity.difficultySpinner.setSelection(0);
				activity.routineSpinner.setSelection(0);
	    	}
	        // Enter is consumed even when the text is empty, in which case it only hides the
	        // keyboard.
	        return true;
	    }
	    return false;
	}
}
