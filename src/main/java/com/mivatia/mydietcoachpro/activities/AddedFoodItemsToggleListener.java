/*
 * A click toggles the added-items list: if that layout is GONE, onItemEdit runs, otherwise
 * onItemAdd, so the layout's visibility alone picks the action.
 */
package com.mivatia.mydietcoachpro.activities;

import android.view.View;
import android.widget.LinearLayout;

import com.mivatia.mydietcoachprilib.R;

class AddedFoodItemsToggleListener implements View.OnClickListener {
	final EditMealActivity activity;
	
	AddedFoodItemsToggleListener(EditMealActivity activity){
		this.activity = activity;
	}

    @Override
    public void onClick(View v) {
		LinearLayout layout = (LinearLayout) activity.findViewById(R.id.ll_added_food_items_id);
		if(layout.getVisibility() == View.GONE){
			activity.onItemEdit();
		}else{
			activity.onItemAdd();
		}
    }
	
}
