/*
 * Handles only the settings item, starting the settings screen by class name; any other id returns
 * false so the caller can go on to its own handling.
 */
package com.syrato.sos;

import android.app.Activity;
import android.content.Intent;

import com.mivatia.mydietcoachprilib.R;
import com.mivatia.mydietcoachpro.activities.SettingsActivity;

/**
 * The diary's options menu.
 */
public class MenuHandler {
	/**
	 * Returns whether the item was handled.
	 */
	public static boolean handleItem(Activity activity, int itemId) {
		if (itemId == R.id.menu_settings) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setClassName(activity, SettingsActivity.class.getName());
			activity.startActivity(intent);
			return true;
		}
		return false;
	}
}
