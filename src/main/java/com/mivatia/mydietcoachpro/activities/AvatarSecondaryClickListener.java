package com.mivatia.mydietcoachpro.activities;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/**
 * The avatar on the home screen: plays a short press animation, whose end opens avatar
 * customization.
 */
class AvatarSecondaryClickListener implements OnClickListener {
	final MainCategories activity;

	AvatarSecondaryClickListener(MainCategories owner) {
		activity = owner;
	}

	@Override
	public void onClick(View view) {
		Animation press = new ScaleAnimation(1f, 0.9f, 1f, 0.9f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		press.setDuration(150);
		press.setAnimationListener(new SecondAvatarAnimationListener(this, view));
		view.startAnimation(press);
	}
}
