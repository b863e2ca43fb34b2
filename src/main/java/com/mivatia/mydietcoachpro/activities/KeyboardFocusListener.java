/*
 * Manages the keyboard and item opening around the total-calories field. On gaining focus, it
 * shows the keyboard and clears focus from the other meal fields. If focusLocked is set, it
 * instead takes focus and the keyboard away again. On losing focus, unless suppressSearch is set,
 * it hides the keyboard and calls onItemOpen.
 */
package com.mivatia.mydietcoachpro.activities;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class KeyboardFocusListener implements View.OnFocusChangeListener {
	final EditMealActivity activity;
	
	KeyboardFocusListener(EditMealActivity activity){
		this.activity = activity;
	}	
	
	@Override
    public void onFocusChange(View v, boolean hasFocus) {
        if(hasFocus){
    		if(!activity.focusLocked){
		        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)). 
		                showSoftInput(activity.totalCaloriesField, 0);
		        // suppressSearch is raised while the other fields lose focus, so their focus
		        // listeners that check it skip their work. This whole step is skipped if the flag
		        // is already raised.
		        if(!activity.suppressSearch){
			        activity.suppressSearch = true;
			        activity.mealNameField.clearFocus();
			        activity.descriptionView.clearFocus();
			        activity.caloriesEdit.clearFocus();
			        activity.servingsSpinner.clearFocus();
			        activity.amountEdit.clearFocus();
			        activity.suppressSearch = false;
		        }
        	}else{
        		// The flag is raised here too, so clearing this field's focus does not reach the
        		// focus-loss branch below and open an item.
        		activity.suppressSearch = true;
        		activity.totalCaloriesField.clearFocus();
        		((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)). 
	 		       hideSoftInputFromWindow(activity.totalCaloriesField.getWindowToken(), 0);
        		activity.suppressSearch = false;
        	}
        }else{
        	if(!activity.suppressSearch){
		        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)). 
		               hideSoftInputFromWindow(activity.totalCaloriesField.getWindowToken(), 0);
		        activity.onItemOpen();
        	}
        }
    }

}
