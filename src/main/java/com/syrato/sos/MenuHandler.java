package com.syrato.sos;

import android.app.Activity;
import android.content.Intent;

import com.mivatia.mydietcoachprilib.R;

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
			intent.setClassName(activity, "com.mivatia.mydietcoachpro.activities.SettingsActivity");
			activity.startActivity(intent);
			return true;
		}
		return false;
	}
}
