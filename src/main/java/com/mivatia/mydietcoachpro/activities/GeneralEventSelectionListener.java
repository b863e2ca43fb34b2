/*
 * On the general event screen, choosing any entry other than the first in the attached spinner
 * hides the keyboard, resets the routine spinner and clears the event text field.
 */
package com.mivatia.mydietcoachpro.activities;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;

class GeneralEventSelectionListener implements OnItemSelectedListener {

    final EditGeneralEventActivity activity;

    GeneralEventSelectionListener(EditGeneralEventActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
            long arg3) {
        // Position 0 changes nothing, so the first entry leaves the other inputs alone. The
        // keyboard is hidden through difficultySpinner's window token.
        if (arg2 != 0) {
            InputMethodManager imm = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);

            imm.hideSoftInputFromWindow(activity.difficultySpinner
                    .getWindowToken(), 0);
            activity.resetSpinner(activity.routineSpinner);
            activity.clearText(activity.eventTextField);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }

}
