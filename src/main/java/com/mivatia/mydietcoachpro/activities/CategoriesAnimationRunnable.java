/*
 * Runs the reveal animation on the categories screen, using the target and origin views stored on
 * it, and logs any failure.
 */
package com.mivatia.mydietcoachpro.activities;

import com.mivatia.animation.RevealAnimation;
import com.mivatia.utils.AppUtils;

class CategoriesAnimationRunnable implements Runnable {

	final MainCategories categories;
	
	CategoriesAnimationRunnable(MainCategories owner) {
		this.categories = owner;
	}
	@Override
	public void run() {
		try {
			// The flag is set before the animation starts, so it is already true even if the
			// animation call throws.
			categories.animationStarted = true;

			RevealAnimation.start(
					categories, categories.animationTarget, categories.animationOrigin);

		} catch (Exception e) {
			AppUtils.logError(e,
					"main categories - failed to run android L animations");
		}
	}
}
