package com.mivatia.utils;

import android.content.Context;

/**
 * The rating rule's operation count, kept in the app's preference store.
 */
public class PrefsHelper {

	static final String KEY_OPERATION_COUNT = "rater_operation_count";

	public static int getOperationCount(Context context) {
		return AppUtils.getInt(context, KEY_OPERATION_COUNT, 0);
	}

	public static void setOperationCount(Context context, int count) {
		AppUtils.putInt(context, KEY_OPERATION_COUNT, count);
	}
}
