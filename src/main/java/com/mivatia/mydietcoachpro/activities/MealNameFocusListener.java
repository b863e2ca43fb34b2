/*
 * On focus gain, this shows the keyboard for the meal name field unless suppressSearch is set.
 */
package com.mivatia.mydietcoachpro.activities;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class MealNameFocusListener implements View.OnFocusChangeListener {
	final EditMealActivity activity;
	
	MealNameFocusListener(EditMealActivity activity){
		this.activity = activity;
	}
	
	@Override
    public void onFocusChange(View v, boolean hasFocus) {
        if(hasFocus){
        	// suppressSearch is raised by other listeners while they move focus in code, so no
        	// keyboard pops up in that case.
        	if(!activity.suppressSearch){
		        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)). 
		               showSoftInput(activity.mealNameField, 0); 
        	}
        }else{
        	if(!activity.suppressSearch){
        		activity.suppressSearch = true;
        		activity.suppressSearch = false;
        	}
        }
    }
}
