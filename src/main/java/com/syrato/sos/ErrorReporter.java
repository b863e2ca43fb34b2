package com.syrato.sos;

import android.content.Context;

import com.mivatia.utils.AppUtils;

/**
 * Reports and switches tied to the user's account and error reporting.
 */
public class ErrorReporter {

	/**
	 * There is no account or error-reporting service here, so it reports not enabled and the
	 * diary's first tab is the day plan.
	 */
	public static boolean isEnabled(Context context) {
		return false;
	}

	/** A guest uses the app without a profile of their own. */
	public static boolean isGuest(Context context) {
		return AppUtils.getBoolean(context, "is_guest", false);
	}
}
