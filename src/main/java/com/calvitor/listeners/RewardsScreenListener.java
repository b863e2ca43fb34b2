package com.calvitor.listeners;

import android.app.Activity;

/**
 * What the app opens from the rewards screen: its wardrobe (the avatar's clothes).
 */
public interface RewardsScreenListener {
	void openWardrobe(Activity activity);
}
