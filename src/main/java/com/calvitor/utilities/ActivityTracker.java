package com.calvitor.utilities;

import android.util.Log;

/**
 * Logs when a screen class is created and torn down.
 */
public class ActivityTracker {

	private static final String TAG = "ActivityTracker";

	public static void track(Class<?> activityClass) {
		Log.d(TAG, "track " + activityClass.getSimpleName());
	}

	public static void unregister(Class<?> activityClass) {
		Log.d(TAG, "unregister " + activityClass.getSimpleName());
	}
}
