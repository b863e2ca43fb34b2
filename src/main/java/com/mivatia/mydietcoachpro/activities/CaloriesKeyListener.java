/*
 * When Enter is pressed in the calories field, hides the keyboard, parses the typed number and
 * hands it to the food controller as a whole amount, then marks the add button as selected.
 */
package com.mivatia.mydietcoachpro.activities;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnKeyListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;

import com.mivatia.utils.AppUtils;
import com.mivatia.mydietcoachprilib.R;

class CaloriesKeyListener implements OnKeyListener {

    final EditFoodItemActivity activity;

    CaloriesKeyListener(EditFoodItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean handled = false;
        // Only Enter's key-down is handled and returns true; every other event returns false, so
        // the field still processes it normally.
        if (event.getAction() == KeyEvent.ACTION_DOWN
                && keyCode == KeyEvent.KEYCODE_ENTER) {
            InputMethodManager imm = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);

            imm.hideSoftInputFromWindow(activity.caloriesEdit
                    .getWindowToken(), 0);
            // Empty or unparsable text is logged and leaves the amount at 0.
            float amount = 0;
            try {
                amount = Float.parseFloat(activity.caloriesEdit.getText()
                        .toString());
            } catch (Exception e) {
                AppUtils.logError(e, "cannot parse amount");
            }
            // The cast drops the fraction, so "12.7" becomes 12.
            activity.foodController.setAmount(activity,
                    (int) amount);
            ImageButton bt_add = (ImageButton) activity
                    .findViewById(R.id.bt_add_food_item_id);
            // findViewById gives null when the current layout has no add button.
            if (bt_add != null) {
                bt_add.setSelected(true);
            }
            handled = true;
        }
        return handled;
    }

}
