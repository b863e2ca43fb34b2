/*
 * Click handler for the meal screen's food dialog: it passes the text of that dialog's description
 * field, with the activity and application context, to the food controller's online search.
 */
package com.mivatia.mydietcoachpro.activities;

import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;

import com.mivatia.mydietcoachprilib.R;
import com.mivatia.utils.AppUtils;

class FoodDialogSearchClickListener implements View.OnClickListener {

	final EditMealActivity activity;
	
	FoodDialogSearchClickListener(EditMealActivity activity){
		this.activity = activity;
	}
	
	@Override
    public void onClick(View v) {
		// The field is looked up in activeDialog, not in the activity, so a dialog must be held
		// there.
		AutoCompleteTextView descriptionField = (AutoCompleteTextView) activity.activeDialog.findViewById(R.id.actv_food_description_id);
		// Search failures are swallowed. They are logged only in debug mode, so other builds show
		// nothing.
		try{
			activity.foodController.searchFatsecret(activity, activity.getApplicationContext(), descriptionField.getText().toString());
		}catch(Exception e){
			if(AppUtils.isDebug()){
				Log.e("bug", e.getMessage());
			}
		}

    }
}
