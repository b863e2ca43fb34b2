/*
 * Handles focus on the calories field. Gaining focus shows the keyboard, clears unusedFlag and,
 * outside shared mode, calls showHint(6). Losing focus clears ignoreChanges, then hides the
 * keyboard and clears unusedFlag only while searchEnabled is false.
 */
package com.mivatia.mydietcoachpro.activities;

import android.content.Context;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.view.inputmethod.InputMethodManager;

class CaloriesFocusChangeListener implements OnFocusChangeListener {

    final EditFoodItemActivity activity;

    CaloriesFocusChangeListener(EditFoodItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Unlike the amount field, there is no one-shot flag here, so every focus gain shows
            // the keyboard.
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(activity.caloriesEdit, 0);
            activity.unusedFlag = false;
            // The hint is shown only outside dialog mode.
            if (!activity.foodController.isSharedMode()) {
                activity.showHint(6);
            }
        } else {
            // Cleared on every focus loss, whatever searchEnabled holds.
            activity.ignoreChanges = false;
            if (!activity.searchEnabled) {
                activity.unusedFlag = false;
                activity.searchEnabled = true;
                InputMethodManager imm = (InputMethodManager) activity
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(activity.caloriesEdit
                        .getWindowToken(), 0);
                activity.searchEnabled = false;
            }
        }
    }

}
