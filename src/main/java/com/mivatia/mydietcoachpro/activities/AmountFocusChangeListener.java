/*
 * Reacts to the amount field gaining or losing focus. On focus gain it shows the soft keyboard
 * unless the activity's searchStarted flag is set, then always calls showHint(19). On focus loss,
 * and only while searchEnabled is false, it recalculates nutrients from the amount and the serving
 * selection and hides the keyboard.
 */
package com.mivatia.mydietcoachpro.activities;

import android.content.Context;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.view.inputmethod.InputMethodManager;

class AmountFocusChangeListener implements OnFocusChangeListener {

    final EditFoodItemActivity activity;

    AmountFocusChangeListener(EditFoodItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // searchStarted works as a one-shot flag. It skips the keyboard for a single focus
            // gain and is cleared here, so the next focus gain shows the keyboard again.
            if (activity.searchStarted) {
                activity.searchStarted = false;
            } else {
                InputMethodManager imm = (InputMethodManager) activity
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(activity.amountEdit, 0);
            }
            activity.showHint(19);

        } else {
            if (!activity.searchEnabled) {
                activity.updateNutrients(activity.amountEdit,
                        activity.servingsSpinner);
                InputMethodManager imm = (InputMethodManager) activity
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(activity.amountEdit
                        .getWindowToken(), 0);
            }
        }
    }

}
