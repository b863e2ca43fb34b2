/*
 * An Enter key-down in the food dialog recomputes nutrients from the dialog's own amount field and
 * serving spinner and consumes the event.
 */
package com.mivatia.mydietcoachpro.activities;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.mivatia.mydietcoachprilib.R;

class FoodDialogAmountKeyListener implements View.OnKeyListener {
	final EditMealActivity activity;

	FoodDialogAmountKeyListener(EditMealActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Both views are looked up in activeDialog on every press, so activeDialog must be set;
		// key-up events and other keys return false.
		if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
			activity.updateNutrients((EditText) activity.activeDialog.findViewById(R.id.et_amount_id),
					(Spinner) activity.activeDialog.findViewById(R.id.sp_servings_id));
			return true;
		}
		return false;
	}

}
