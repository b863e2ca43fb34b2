/*
 * Posts a fade-and-rise of the target view to the handler. The view starts transparent, 24 dp
 * below its place, and moves up to full opacity over DURATION ms. Nothing runs if the target is
 * null or the activity is finishing.
 */
package com.mivatia.animation;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

/**
 * Brings a screen's main view in once its enter transition has ended.
 */
public class AnimationHelper {

	public static final long DURATION = 400;

	public static void animate(final Activity activity, final View target, Handler handler) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (target == null || activity.isFinishing()) {
					return;
				}
				target.setVisibility(View.VISIBLE);
				target.setAlpha(0f);
				// Turns 24 dp into pixels, e.g. 48 px at density 2.
				target.setTranslationY(target.getResources().getDisplayMetrics().density * 24);
				target.animate().alpha(1f).translationY(0f).setDuration(DURATION);
			}
		});
	}
}
