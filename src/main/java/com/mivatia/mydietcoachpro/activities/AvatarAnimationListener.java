/*
 * Waits for the avatar click animation to finish. It then opens the avatar customization screen
 * through the host click listener's activity and clears the animation left on the animated view.
 */
package com.mivatia.mydietcoachpro.activities;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

class AvatarAnimationListener implements AnimationListener {

	final AvatarClickListener host;
	private final View view;
	AvatarAnimationListener(AvatarClickListener owner, View v){
		host = owner;
		view = v;
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		// open avatar customization
		Intent intent = new Intent(host.activity, CustomizeAvatarActivity.class);

		host.activity.launch(host.activity, intent);
		// The view keeps its finished animation until it is cleared, and the null check skips
		// views that have none attached.
		if (this.view.getAnimation() != null) {
			this.view.clearAnimation();
		}

	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		// nothing to do here
		
	}

	@Override
	public void onAnimationStart(Animation animation) {
		// nothing to do here
		
	}

	
}
