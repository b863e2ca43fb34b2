/*
 * Handles the add-food button of the meal editor. It builds a FoodItem from the activity's entry
 * fields and selected food id, then hands it to the meal controller. When barcode pulling is
 * available, it swaps the scan button for the pull button. It then hides the keyboard and marks
 * the activity as having added food and as busy.
 */
package com.mivatia.mydietcoachpro.activities;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.mivatia.mydietcoachpro.infra.FoodItem;
import com.mivatia.utils.AppUtils;

class AddFoodItemClickListener implements View.OnClickListener {
	final EditMealActivity activity;
	
	AddFoodItemClickListener(EditMealActivity activity){
		this.activity = activity;
	}
	
	@Override
    public void onClick(View v) {
		AppUtils.logEvent("Add Food Item Pressed", activity);
    	// This is set before the controller call, so any activity state that call reads already
    	// shows an add in progress.
    	activity.addingFood = true;
    	v.clearAnimation();
    	FoodItem foodItem = new FoodItem();
    	foodItem.setCalories(activity.readEditTextAsFloat(activity.caloriesEdit));
    	foodItem.setAmount(activity.readEditTextFloat(activity.amountEdit));
    	foodItem.setFoodId(activity.getSelectedId());
    	foodItem.setFoodName(activity.readText(activity.descriptionView));
    	foodItem.setServing(activity.getServingType());
        // The controller receives the built item, the activity's selected food object and the
        // application context.
        activity.mealController.onAddFoodItemPressed(activity, foodItem, activity.getSelectedFood(), activity.getApplicationContext());
    	if(AppUtils.isPullBarcodeAvailable(activity.getApplicationContext())){
    		activity.pullButton.setVisibility(View.VISIBLE);
    		if(activity.scanButton != null){
    			activity.scanButton.setVisibility(View.GONE);
    		}
    	}
    	((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)). 
   		   hideSoftInputFromWindow(activity.amountEdit.getWindowToken(), 0);
    	activity.foodAdded = true;
    	activity.isBusy = true;
    }
}
