/*
 * When an animation ends, hides the pull button and, if AppUtils reports barcode scanning as
 * available, shows the scan button in its place; start and repeat events are ignored.
 */
package com.mivatia.mydietcoachpro.activities;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

import com.mivatia.utils.AppUtils;

class AnimateOutListener implements AnimationListener {

    final EditFoodItemActivity activity;

    AnimateOutListener(EditFoodItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation arg0) {
        activity.pullButton.setVisibility(View.GONE);
        // Without scan support the scan button's visibility is left as it was.
        if (AppUtils
                .isBarcodeScanAvailable(activity)) {
            activity.scanButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

}
