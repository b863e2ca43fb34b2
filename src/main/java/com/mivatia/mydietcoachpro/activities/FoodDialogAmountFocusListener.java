/*
 * When the amount field loses focus, the activity recomputes nutrients from activity.amountField
 * and the active dialog's serving spinner; gaining focus does nothing.
 */
package com.mivatia.mydietcoachpro.activities;

import android.view.View;
import android.widget.Spinner;

import com.mivatia.mydietcoachprilib.R;

class FoodDialogAmountFocusListener implements View.OnFocusChangeListener {
	final EditMealActivity activity;

	FoodDialogAmountFocusListener(EditMealActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus) {
			activity.updateNutrients(activity.amountField, (Spinner) activity.activeDialog.findViewById(R.id.sp_servings_id));
		}
	}
}
