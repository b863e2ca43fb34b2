/*
 * A click deletes the food item shown in the active dialog. It stops search filtering, reads the
 * item's id from the dialog and asks the meal controller to delete it, then clears the selection
 * and cancels the dialog.
 */
package com.mivatia.mydietcoachpro.activities;

import android.view.View;
import android.widget.TextView;

import com.mivatia.mydietcoachprilib.R;

class FoodItemPickListener implements View.OnClickListener {
	final EditMealActivity activity;
	
	FoodItemPickListener(EditMealActivity activity){
		this.activity = activity;
	}
	
	@Override
    public void onClick(View v) {
        if (activity.searchAdapter != null) {
            activity.searchAdapter.setFiltering(false);
        }
        TextView mealDbId = (TextView) activity.activeDialog.findViewById(R.id.tv_food_item_id_id);
        activity.mealController.onDeleteFoodItemPressed(activity, activity, activity.parseLongOrZero((String) mealDbId.getText()));
        activity.selectedId = -1;
        // Using cancel() rather than dismiss() also fires any cancel listener set on the dialog.
        activity.activeDialog.cancel();

    }
}
