package com.mivatia.mydietcoachpro.activities;

import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;

/**
 * Cancels the controller's search when the dialog is cancelled. Does nothing if there is no
 * controller yet.
 */
class ProgressCancelListener implements OnCancelListener {

    final EditFoodItemActivity200 activity;

    ProgressCancelListener(EditFoodItemActivity200 activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface arg0) {
        if (activity.foodController != null) {
            activity.foodController.cancelPendingTasks();
        }
    }

}
