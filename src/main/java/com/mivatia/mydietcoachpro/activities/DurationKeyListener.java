/*
 * Key handler for the duration field that, on Enter, hides the soft keyboard and lets the activity
 * handle the duration through onDurationEdited.
 */
package com.mivatia.mydietcoachpro.activities;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** enter click listener */
class DurationKeyListener implements View.OnKeyListener 
{
	final EditExerciseActivity activity;
	DurationKeyListener (EditExerciseActivity pActivity)
	{
		activity = pActivity;
	}

	public boolean onKey(View arg0, int keyCode, KeyEvent event) 
	{
    	// Only the Enter key down is consumed; Enter's key up and every other key return false, so
    	// the field keeps handling them normally.
    	boolean handled = false;
    	
    	//when pressing enter
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER))
        {
        	//hide keyboard
			InputMethodManager mgr = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			mgr.hideSoftInputFromWindow(activity.durationEdit.getWindowToken(), 0);
			
			activity.onDurationEdited(false);
			
            handled = true;
        }
    	
		return handled;
	}

}
