/*
 * Click handler for the quick meal button that logs a "Quick Meal Pressed" event and asks the
 * controller to initViews.
 */
package com.mivatia.mydietcoachpro.activities;

import android.view.View;
import android.view.View.OnClickListener;

import com.mivatia.utils.AppUtils;
import com.mivatia.mydietcoachpro.interfaces.ExtendedDataCallbacks;

class QuickMealClickListener implements OnClickListener {
	final DietLogActivity activity;
	QuickMealClickListener(DietLogActivity pActivity){
		activity = pActivity;
	}
	
	@Override
	public void onClick(View view) {
    	AppUtils.logEvent("Quick Meal Pressed", view.getContext());
		// The cast needs DietLogActivity to implement ExtendedDataCallbacks.
		activity.getController().initViews((ExtendedDataCallbacks) activity);
	}

}
