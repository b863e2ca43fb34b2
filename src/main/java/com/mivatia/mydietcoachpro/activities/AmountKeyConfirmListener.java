/*
 * An Enter key-down makes the activity recompute nutrients from the amount field and serving
 * spinner of its active dialog.
 */
package com.mivatia.mydietcoachpro.activities;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.mivatia.mydietcoachprilib.R;

class AmountKeyConfirmListener implements View.OnKeyListener {
    final EditMealActivity activity;

    AmountKeyConfirmListener(EditMealActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-down is handled and consumed, and other keys and the key-up return false;
        // activeDialog must be set here, since both views are looked up in it on each press.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
            activity.updateNutrients((EditText) activity.activeDialog.findViewById(R.id.et_amount_id),
                    (Spinner) activity.activeDialog.findViewById(R.id.sp_servings_id));
            return true;
        }
        return false;
    }

}
