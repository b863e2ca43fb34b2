/*
 * When the secondary avatar click animation ends, opens the avatar customization screen through
 * the host listener's activity. It then clears the animation still attached to the animated view,
 * and it ignores start and repeat events.
 */
package com.mivatia.mydietcoachpro.activities;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

class SecondAvatarAnimationListener implements AnimationListener {
	final AvatarSecondaryClickListener host;
	private final View view;

	SecondAvatarAnimationListener(AvatarSecondaryClickListener 		owner, View v) {
		this.host = owner;
		this.view =v;
	}

	public void onAnimationEnd(Animation animation) {

		Intent intent = new Intent(host.activity,
				CustomizeAvatarActivity.class);

		host.activity.launch(host.activity, intent);

		if (this.view.getAnimation() != null) {
			this.view.clearAnimation();
		}
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationStart(Animation animation) {
	}
}
