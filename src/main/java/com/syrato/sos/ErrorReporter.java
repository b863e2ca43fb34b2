package com.syrato.sos;

import android.content.Context;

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
}
