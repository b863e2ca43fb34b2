/*
 * Starts an online food search on click, using the current text of the food description field. It
 * passes the activity and its application context to the food controller.
 */
package com.mivatia.mydietcoachpro.activities;

import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AutoCompleteTextView;

import com.mivatia.mydietcoachprilib.R;
import com.mivatia.utils.AppUtils;

class FatSecretSearchClickListener implements OnClickListener {

    final EditFoodItemActivity activity;

    FatSecretSearchClickListener(EditFoodItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AutoCompleteTextView atv_description = (AutoCompleteTextView) activity
                .findViewById(R.id.actv_food_description_id);
        // Any exception is caught here and logged only when AppUtils.isDebug() is true; otherwise
        // it is dropped silently.
        try {
            activity.foodController.searchFatsecret(activity, activity.getApplicationContext(),
                    atv_description.getText().toString());
        } catch (Exception e) {
            if (AppUtils.isDebug()) {
                Log.e("bug", e.getMessage());
            }
        }
    }

}
