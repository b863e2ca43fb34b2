/*
 * Toggles the food entry section: if its layout is GONE, this shows the add-food section and hint
 * 17, otherwise onItemAccept runs, so a second click accepts the entry.
 */
package com.mivatia.mydietcoachpro.activities;

import android.view.View;
import android.widget.LinearLayout;

import com.mivatia.mydietcoachprilib.R;

class FoodItemToggleClickListener implements View.OnClickListener {
	final EditMealActivity activity;
	
	FoodItemToggleClickListener(EditMealActivity activity){
		this.activity = activity;
	}

	@Override
    public void onClick(View v) {
		LinearLayout layout = (LinearLayout) activity.findViewById(R.id.ll_edit_food_item_id);
		if(layout.getVisibility() == View.GONE){
			activity.showAddFoodSection();
			activity.showHint(17);
		} else {
			activity.onItemAccept();
		}
    }
}
