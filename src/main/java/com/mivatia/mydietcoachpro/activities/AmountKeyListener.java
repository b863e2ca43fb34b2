/*
 * Treats Enter pressed in the amount field as the end of amount entry: it hides the keyboard,
 * drops focus and recalculates nutrients, consuming only that key-down event.
 */
package com.mivatia.mydietcoachpro.activities;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnKeyListener;
import android.view.inputmethod.InputMethodManager;

class AmountKeyListener implements OnKeyListener {

    final EditFoodItemActivity activity;

    AmountKeyListener(EditFoodItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean handled = false;
        if (event.getAction() == KeyEvent.ACTION_DOWN
                && keyCode == KeyEvent.KEYCODE_ENTER) {
            InputMethodManager imm = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);

            imm.hideSoftInputFromWindow(activity.amountEdit
                    .getWindowToken(), 0);
            // searchEnabled is set before clearFocus so the amount focus listener skips its own
            // nutrient update and keyboard hiding on focus loss; the update then runs once below.
            activity.searchEnabled = true;
            activity.amountEdit.clearFocus();
            activity.updateNutrients(activity.amountEdit,
                    activity.servingsSpinner);
            handled = true;
        }
        // False for every other key, so normal typing still reaches the field.
        return handled;
    }
}
