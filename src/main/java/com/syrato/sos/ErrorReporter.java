package com.syrato.sos;

import android.content.Context;

import com.mivatia.utils.AppUtils;

/**
 * Reports and switches tied to the user's account and error reporting.
 */
public class ErrorReporter {

	/** A guest uses the app without a profile of their own. */
	public static boolean isGuest(Context context) {
		return AppUtils.getBoolean(context, "is_guest", false);
	}
}
