package com.mivatia.mydietcoachpro.activities;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/**
 * The home screen's dress-my-avatar button: plays a short press animation, whose end opens avatar
 * customization.
 */
class AvatarClickListener implements OnClickListener {
	final MainCategories activity;

	AvatarClickListener(MainCategories owner) {
		activity = owner;
	}

	@Override
	public void onClick(View view) {
		Animation press = new ScaleAnimation(1f, 0.9f, 1f, 0.9f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		press.setDuration(150);
		press.setAnimationListener(new AvatarAnimationListener(this, view));
		view.startAnimation(press);
	}
}
