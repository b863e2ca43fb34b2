/*
 * Saves edits to an existing food item from the active dialog. It stops search filtering, reads
 * amount, calories, description, serving and both ids from the dialog views into a new FoodItem,
 * and passes it to the meal controller with the selected food and serving position. It then
 * cancels the dialog, turns off shared mode and clears the selection.
 */
package com.mivatia.mydietcoachpro.activities;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.mivatia.mydietcoachprilib.R;
import com.mivatia.mydietcoachpro.infra.FoodItem;

class SaveMealClickListener implements View.OnClickListener {
	final EditMealActivity activity;
	
	SaveMealClickListener(EditMealActivity activity){
		this.activity = activity;
	}

	@Override
    public void onClick(View v) {
    	if(activity.searchAdapter != null){
    		activity.searchAdapter.setFiltering(false);
    	}
    	EditText amountField = (EditText) activity.activeDialog.findViewById(R.id.et_amount_id);
		EditText caloriesField = (EditText) activity.activeDialog.findViewById(R.id.et_calories_id);
    	AutoCompleteTextView descriptionField = 
    	(AutoCompleteTextView) activity.activeDialog.findViewById(R.id.actv_food_description_id);            		
    	Spinner servingsField = (Spinner) activity.activeDialog.findViewById(R.id.sp_servings_id);
    	TextView mealDbId = (TextView) activity.activeDialog.findViewById(R.id.tv_food_item_id_id);
    	TextView mealID = (TextView) activity.activeDialog.findViewById(R.id.tv_food_item_db_id_id);
    	FoodItem foodItem = new FoodItem();
    	foodItem.setCalories(activity.readEditTextAsFloat(caloriesField));
    	foodItem.setAmount(activity.readEditTextFloat(amountField));
    	// The id TextViews are cast to String, so their text must have been set as a plain String
    	// and not a styled CharSequence, or the cast throws.
    	foodItem.setFoodId(activity.parseLongOrZero((String)mealID.getText()));
    	foodItem.setFoodName(activity.readText(descriptionField));
    	foodItem.setServing((String)servingsField.getSelectedItem());
    	foodItem.setDbId(activity.parseLongOrZero((String)mealDbId.getText()));
    	// The dialog's food id is replaced by selectedId when it is -1 or once the serving spinner
    	// has recorded a user change (isFoodDialogShown); for example, a stored id 42 with that
    	// flag true becomes selectedId.
    	if((foodItem.getFoodId() == -1) || activity.isFoodDialogShown){
    		foodItem.setFoodId(activity.selectedId);
    	}
        activity.mealController.onChangeFoodItemPressed(activity, activity.getApplicationContext()
        		, foodItem, activity.getSelectedFood(), servingsField.getSelectedItemPosition());
        // Cancelling runs any cancel listener on the dialog before shared mode is cleared and
        // selectedId is reset here.
        activity.activeDialog.cancel();
        activity.foodController.setSharedMode(false);
        activity.selectedId = -1;
    }
}
