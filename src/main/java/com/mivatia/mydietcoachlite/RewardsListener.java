package com.mivatia.mydietcoachlite;

import android.app.Activity;
import android.content.Intent;

import com.calvitor.listeners.RewardsScreenListener;
import com.mivatia.mydietcoachpro.activities.CustomizeAvatarActivity;

/**
 * The app's answer to the rewards screen: its wardrobe is the avatar customization screen.
 */
public class RewardsListener implements RewardsScreenListener {

	@Override
	public void openWardrobe(Activity activity) {
		activity.startActivity(new Intent(activity, CustomizeAvatarActivity.class));
	}
}
