package com.mivatia.mydietcoachpro.activities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.mivatia.mydietcoachprilib.R;

class ServingsSpinnerListener implements AdapterView.OnItemSelectedListener {
	final EditMealActivity activity;

	ServingsSpinnerListener(EditMealActivity activity) {
		this.activity = activity;
	}

	@Override
    public void onItemSelected(AdapterView<?> adapterView, View v, int position, long id) {
        Spinner servingsField = (Spinner) activity.activeDialog
                .findViewById(R.id.sp_servings_id);
        // The first selection event after the dialog opens is ignored, and so are those made while
        // the dialog is filled in before it shows (setting the item's serving)
        if (activity.isDialogShowing) {
            // Clearing the flag once the dialog shows makes the next selection count as a real user change.
            activity.isDialogShowing = !activity.activeDialog.isShowing();
        } else {
            // Marks a user serving change. SaveMealClickListener reads this flag to use selectedId
            // as the food id.
            activity.isFoodDialogShown = true;
            activity.foodController.onServingTypeChosen(activity, servingsField.getSelectedItemPosition(), activity
                    .getApplicationContext());
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }
}
