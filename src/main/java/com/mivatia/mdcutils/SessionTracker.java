package com.mivatia.mdcutils;

import android.app.Activity;
import android.content.Context;

import com.mivatia.marketing_utils.RateAppBase;
import com.mivatia.marketing_utils.RateResultListener;
import com.mivatia.utils.AppUtils;
import com.mivatia.utils.CustomDialog;

/**
 * Sessions of use: a screen started after 30 minutes away begins a new session, which counts as a
 * visit for the rating rule.
 */
public class SessionTracker {

	static final long SESSION_GAP_MILLIS = 30 * 60 * 1000L;
	static final String KEY_LAST_ACTIVE = "session_last_active";

	public static void startSession(Activity activity) {
		startSession(activity, activity,
				activity instanceof RateResultListener ? (RateResultListener) activity : null, null, true, false);
	}

	/**
	 * Starts or continues the session. With showRater the rating dialog (the given one, or the
	 * default one when null) shows when the rating rule says, or always with forceRater.
	 */
	public static void startSession(Context context, Activity activity, RateResultListener listener,
			CustomDialog rateDialog, boolean showRater, boolean forceRater) {
		long now = System.currentTimeMillis();
		if (now - AppUtils.getLong(context, KEY_LAST_ACTIVE, 0) > SESSION_GAP_MILLIS) {
			RateAppBase.onRaterEvent(context.getApplicationContext(), "Rater Event - Visit");
		}
		AppUtils.putLong(context, KEY_LAST_ACTIVE, now);
		if (showRater && (forceRater || RateAppBase.shouldShowRateDialog(context))) {
			RateAppBase.showRateDialog(activity, listener, rateDialog);
		}
	}

	/** Keeps the session alive. */
	public static void resumeSession(Activity activity) {
		AppUtils.putLong(activity, KEY_LAST_ACTIVE, System.currentTimeMillis());
	}
}
