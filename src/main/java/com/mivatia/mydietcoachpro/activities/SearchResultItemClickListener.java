/*
 * Applies a tapped online search result to the food form. It takes the description field and
 * servings spinner from activeDialog in shared mode, or from the activity otherwise, and makes
 * sure that field's search is set up. It then hands the tapped item to the food controller with 0
 * as the last argument and moves focus to the activity's servings spinner. The result list is
 * released afterwards.
 */
package com.mivatia.mydietcoachpro.activities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AutoCompleteTextView;
import android.widget.Spinner;

import com.mivatia.mydietcoachprilib.R;

/**
 * Handles a tap on an online search result. integerServings (shared results) picks
 * onSharedFoodSelected, else onFatsecretFoodSelected.
 */
class SearchResultItemClickListener implements OnItemClickListener {

    final EditFoodItemActivity activity;

    private final Boolean integerServings;

    SearchResultItemClickListener(EditFoodItemActivity activity, Boolean integerServings) {
        this.activity = activity;
        this.integerServings = integerServings;
    }

    @Override
    public void onItemClick(AdapterView<?> l, View v, int position, long id) {
        AutoCompleteTextView descriptionView;
        Spinner servingsSpinner;
        // In shared mode activeDialog must be non-null, or this lookup throws
        // NullPointerException.
        if (activity.foodController.isSharedMode()) {
            descriptionView = (AutoCompleteTextView) activity.activeDialog
                    .findViewById(R.id.actv_food_description_id);
            servingsSpinner = (Spinner) activity.activeDialog
                    .findViewById(R.id.sp_servings_id);
        } else {
            descriptionView = (AutoCompleteTextView) activity
                    .findViewById(R.id.actv_food_description_id);
            servingsSpinner = activity.servingsSpinner;
        }

        activity.setupFatSecretSearch(descriptionView, servingsSpinner, false);
        // integerServings is unboxed here, so a null Boolean throws NullPointerException. The
        // shared path passes int 0 and the other path float 0f.
        if (integerServings) {
            activity.foodController.onSharedFoodSelected(activity,
                    activity.getApplicationContext(),
                    activity.searchResults.get(position), 0);
        } else {
            activity.foodController.onFatsecretFoodSelected(activity,
                    activity.getApplicationContext(),
                    activity.searchResults.get(position), 0f);
        }
        // Set on every selection, whether or not a barcode was involved.
        activity.barcodeScanned = true;
        // The activity's own spinner gets focus even in shared mode, where the dialog's spinner
        // was passed to setupFatSecretSearch.
        activity.servingsSpinner
                .setFocusable(true);
        activity.servingsSpinner
                .setFocusableInTouchMode(true);

        // suppressSearch false makes ServingSelectedListener ignore the next selection event.
        activity.suppressSearch = false;
        activity.servingsSpinner.requestFocus();

        // Released once a result is chosen, so searchResults must be filled again by the next
        // search before another tap.
        activity.searchResults = null;

    }

}
