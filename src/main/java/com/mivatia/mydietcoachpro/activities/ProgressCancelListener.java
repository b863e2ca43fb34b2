/*
 * When the dialog it is attached to is cancelled, asks the food controller to cancel its pending
 * tasks; a null controller is skipped.
 */
package com.mivatia.mydietcoachpro.activities;

import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;

class ProgressCancelListener implements OnCancelListener {

    final EditFoodItemActivity activity;

    ProgressCancelListener(EditFoodItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface arg0) {
        if (activity.foodController != null) {
            activity.foodController.cancelPendingTasks();
        }
    }

}
