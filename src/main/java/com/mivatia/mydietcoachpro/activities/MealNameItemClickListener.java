/*
 * Handles the pick of a meal name suggestion: hides the keyboard, leaves suppressSearch false and
 * asks EditMealActivity for hint 5 unless its food controller is still searching.
 */
package com.mivatia.mydietcoachpro.activities;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

class MealNameItemClickListener implements AdapterView.OnItemClickListener {
	final EditMealActivity activity;
	
	MealNameItemClickListener(EditMealActivity activity){
		this.activity = activity;
	}
	
	@Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long id) {
    	((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)). 
		   hideSoftInputFromWindow(activity.descriptionView.getWindowToken(), 0);
        // The two assignments leave suppressSearch false whatever it held before the tap.
        activity.suppressSearch = true;
        activity.suppressSearch = false;
        // showHint(5) runs only when no search is in progress. During a search it is
        // skipped.
        if(!activity.foodController.isSearching()){
        	activity.showHint(5);
        }
    }
}
