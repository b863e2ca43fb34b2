package com.mivatia.mdcutils;

import android.app.Activity;

import com.mivatia.utils.AppUtils;

/**
 * Marks the start of a usage session on a screen.
 */
public class SessionTracker {

	public static void startSession(Activity activity) {
		AppUtils.logEvent("session " + activity.getClass().getSimpleName(), activity);
	}
}
