package com.mivatia.mydietcoachpro.activities;

import android.view.KeyEvent;
import android.view.View;

class MealNameKeyListener implements View.OnKeyListener {
	final EditMealActivity activity;
	
	MealNameKeyListener(EditMealActivity activity){
		this.activity = activity;
	}
	
	@Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Enter key-down is consumed and acts like picking a suggestion. It calls
		// showHint(5) unless a search is running.
		if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
    		(keyCode == KeyEvent.KEYCODE_ENTER)) {
			activity.suppressSearch = true;
			activity.suppressSearch = false;
    		if(!activity.foodController.isSearching()){
	   			activity.showHint(5);
    		}
	        return true;
    	}
    	return false;
    }
}
