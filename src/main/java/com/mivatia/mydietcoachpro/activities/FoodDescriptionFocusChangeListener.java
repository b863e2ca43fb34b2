/*
 * Manages focus on a food description autocomplete field. On focus gain it first makes sure the
 * field is backed by a FoodSearchAdapter, asking the activity to set one up otherwise. It then
 * shows the keyboard unless searchEnabled is set and, outside shared mode, calls showHint(0). On
 * focus loss with searchEnabled false it hides the keyboard. The field and spinner are passed in
 * rather than read from the activity, so the listener acts on whichever pair it was built with.
 */
package com.mivatia.mydietcoachpro.activities;

import android.content.Context;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Spinner;

class FoodDescriptionFocusChangeListener implements OnFocusChangeListener {

    final EditFoodItemActivity activity;

    private final Spinner servingsSpinner;
    private final AutoCompleteTextView descriptionView;

    FoodDescriptionFocusChangeListener(EditFoodItemActivity activity,
            AutoCompleteTextView descriptionView, Spinner servingsSpinner) {
        this.activity = activity;
        this.descriptionView = descriptionView;
        this.servingsSpinner = servingsSpinner;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // The adapter type check stops setupFatSecretSearch from running again on every focus
            // gain once the field already has a search adapter.
            if (!(descriptionView.getAdapter() instanceof FoodSearchAdapter)) {
                activity.setupFatSecretSearch(descriptionView,
                        servingsSpinner, false);
            }
            // searchEnabled is set by code around programmatic focus moves, as in
            // FoodDescriptionKeyListener and RefocusRunnable, and while it is set the keyboard is
            // not shown here.
            if (!activity.searchEnabled) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(descriptionView, 0);
            }
            // The hint is shown only outside dialog mode.
            if (!activity.foodController.isSharedMode()) {
                activity.showHint(0);
            }
        } else {
            // Skipped while searchEnabled is set, as in FoodDescriptionKeyListener, which hides
            // the keyboard itself before moving focus to the servings spinner.
            if (!activity.searchEnabled) {
                InputMethodManager imm = (InputMethodManager) activity
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(descriptionView.getWindowToken(),
                        0);
                activity.searchEnabled = true;
                activity.searchEnabled = false;
            }
        }
    }

}
