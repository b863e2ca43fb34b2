/*
 * On an Enter key-down, this hides the keyboard and opens the current item through the activity
 * with search suppressed; other keys are left to the view.
 */
package com.mivatia.mydietcoachpro.activities;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class CompleteOnEnterListener implements View.OnKeyListener {
	final EditMealActivity activity;
	
	CompleteOnEnterListener(EditMealActivity activity){
		this.activity = activity;
	}
	
	@Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
    	// If the event is a key-down event on the "enter" button
    	if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
    		(keyCode == KeyEvent.KEYCODE_ENTER)) {
    		((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)). 
     		   hideSoftInputFromWindow(activity.amountEdit.getWindowToken(), 0);
        	// suppressSearch is raised around onItemOpen, so focus listeners that check the flag
        	// skip their search and keyboard work while the item opens; the flag is then lowered
        	// again.
        	activity.suppressSearch = true;
        	activity.onItemOpen();
        	activity.suppressSearch = false;
	        return true;
    	}
    	else
    		return false;
    }
}
