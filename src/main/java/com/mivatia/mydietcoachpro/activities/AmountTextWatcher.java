package com.mivatia.mydietcoachpro.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Spinner;

import com.mivatia.mydietcoachprilib.R;

/**
 * Recomputes the calories while the user types an amount: in the food item dialog while it is
 * open, else in the add-food form. Amounts set by the code (the field not focused) are left alone.
 */
class AmountTextWatcher implements TextWatcher {
	final EditFoodItemActivity activity;

	AmountTextWatcher(EditFoodItemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		EditText amount = activity.amountEdit;
		Spinner servings = activity.servingsSpinner;
		if (activity.foodController.isSharedMode() && activity.activeDialog != null) {
			amount = (EditText) activity.activeDialog.findViewById(R.id.et_amount_id);
			servings = (Spinner) activity.activeDialog.findViewById(R.id.sp_servings_id);
		}
		if (amount != null && amount.hasFocus())
			activity.updateNutrients(amount, servings);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
