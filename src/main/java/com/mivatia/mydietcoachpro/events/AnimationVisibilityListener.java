/*
 * Makes an animated view visible the moment its animation starts, and also shows a second view
 * unless the AppUtils setting reports that secondary view as hidden. The end and repeat callbacks
 * do nothing, so this listener never hides either view again.
 */
package com.mivatia.mydietcoachpro.events;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.mivatia.utils.AppUtils;

class AnimationVisibilityListener implements Animation.AnimationListener {
    final AnimationHost owner;
    private final View animatedView;
    private final Context context;
    private final View fallbackView;

    AnimationVisibilityListener(AnimationHost host, View animated, Context ctx, View fallback) {
        owner = host;
        this.animatedView = animated;
        this.context = ctx;
        this.fallbackView = fallback;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        animatedView.setVisibility(View.VISIBLE);
        Context appCtx = context.getApplicationContext();
        if (!AppUtils.isSecondaryViewHidden(appCtx)) {
            fallbackView.setVisibility(View.VISIBLE);
        }
    }
}
