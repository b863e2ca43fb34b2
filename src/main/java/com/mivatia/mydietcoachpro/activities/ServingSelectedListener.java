/*
 * Reacts to a serving chosen in the servings spinner. When suppressSearch is true, it passes the
 * position to the food controller and posts a RefocusRunnable to move focus to the amount field.
 * When false, it only sets the flag, so exactly one selection event is skipped each time code
 * clears it.
 */
package com.mivatia.mydietcoachpro.activities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;

public class ServingSelectedListener implements OnItemSelectedListener {

    final EditFoodItemActivity activity;

    public ServingSelectedListener(EditFoodItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parentView, View selectedItemView,
            int position, long id) {
        if (activity.suppressSearch) {
            activity.foodController.onServingTypeChosen(activity,
                    position, activity.getApplicationContext());
            // Posting defers the focus change until the spinner has finished handling the
            // selection.
            parentView.post(new RefocusRunnable(this));
        } else {
            activity.suppressSearch = true;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parentView) {
    }

}
