package com.mivatia.mydietcoachpro.activities;

import android.view.View;
import android.view.View.OnClickListener;

import com.syrato.sos.ErrorReporter;
import com.mivatia.mydietcoachpro.interfaces.ExtendedDataCallbacks;

class QuickMealClickListener implements OnClickListener {
	final DietLogActivity activity;
	QuickMealClickListener(DietLogActivity pActivity){
		activity = pActivity;
	}
	
	@Override
	public void onClick(View view) {
    	ErrorReporter.logEvent("Quick Meal Pressed", null);
		// The activity itself is passed as the callbacks target, so DietLogActivity must implement
		// ExtendedDataCallbacks or the click throws ClassCastException.
		activity.getController().openQuickMeal((ExtendedDataCallbacks) activity);
	}

}
