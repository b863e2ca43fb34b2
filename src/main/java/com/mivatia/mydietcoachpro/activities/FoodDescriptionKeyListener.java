/*
 * Handles keys in a food description field. Every key event first makes sure the field has a
 * FoodSearchAdapter. Enter on key-down commits the typed text: it hides the keyboard, clears
 * selectedId, hands the text to the food controller and moves focus to the servings spinner. The
 * event is consumed only in that case.
 */
package com.mivatia.mydietcoachpro.activities;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnKeyListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Spinner;

class FoodDescriptionKeyListener implements OnKeyListener {

    final EditFoodItemActivity activity;

    private final Spinner servingsSpinner;
    private final AutoCompleteTextView descriptionView;

    FoodDescriptionKeyListener(EditFoodItemActivity activity,
            AutoCompleteTextView descriptionView, Spinner servingsSpinner) {
        this.activity = activity;
        this.descriptionView = descriptionView;
        this.servingsSpinner = servingsSpinner;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean handled = false;
        // Runs for every key event, key-up and non-Enter keys included, so the search adapter is
        // attached as soon as the user types.
        if (!(descriptionView.getAdapter() instanceof FoodSearchAdapter)) {
            activity.setupFatSecretSearch(descriptionView, servingsSpinner, false);
        }
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
            InputMethodManager imm = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);

            imm.hideSoftInputFromWindow(descriptionView.getWindowToken(), 0);
            // searchEnabled stays true while focus moves from this field to the spinner, so the
            // description focus listener skips its keyboard handling. It is reset to false at the
            // end.
            activity.searchEnabled = true;
            // Clears any previous selection before the typed text is submitted.
            activity.selectedId = -1;
            activity.foodController.onFoodItemEntered(activity,
                    activity.getApplicationContext(), descriptionView.getText().toString());
            // Clearing suppressSearch makes ServingSelectedListener ignore the next selection
            // event and set the flag back to true.
            activity.suppressSearch = false;
            // The spinner is made focusable before requestFocus because RefocusRunnable turns its
            // focusability off.
            servingsSpinner.setFocusable(true);
            servingsSpinner.setFocusableInTouchMode(true);
            servingsSpinner.requestFocus();
            activity.searchEnabled = false;
            handled = true;
        }
        return handled;
    }

}
