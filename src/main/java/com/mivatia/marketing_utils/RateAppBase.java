package com.mivatia.marketing_utils;

import android.app.Activity;
import android.content.Context;

import com.mivatia.utils.AppUtils;
import com.mivatia.utils.CustomDialog;
import com.mivatia.utils.DefaultRateDialog;
import com.mivatia.utils.PrefsHelper;

/**
 * The rating rule: each rater event (weight lost, widget opened, a visit) counts one operation;
 * once enough have gathered, the rating dialog shows over the activity that raised the event,
 * unless the user has rated or said never.
 */
public class RateAppBase {

	public static final int OPERATIONS_FOR_FIRST_DIALOG = 5;
	public static final int OPERATIONS_FOR_NEXT_DIALOG = 10;

	public static final int ANSWER_RATE = 0;
	public static final int ANSWER_LATER = 1;
	public static final int ANSWER_NEVER = 2;

	static final String KEY_RATED = "rater_rated";
	static final String KEY_NEVER = "rater_never";
	static final String KEY_TIMES_SHOWN = "rater_dialog_times_shown";

	/** Counts the event; an activity (a rate listener too, if it is one) may get the dialog. */
	public static void onRaterEvent(Context context, String event) {
		AppUtils.logEvent(event, context);
		PrefsHelper.setOperationCount(context, PrefsHelper.getOperationCount(context) + 1);
		if (context instanceof Activity && shouldShowRateDialog(context)) {
			showRateDialog((Activity) context,
					context instanceof RateResultListener ? (RateResultListener) context : null, null);
		}
	}

	public static boolean shouldShowRateDialog(Context context) {
		if (AppUtils.getBoolean(context, KEY_RATED, false) || AppUtils.getBoolean(context, KEY_NEVER, false)) {
			return false;
		}
		int needed = AppUtils.getInt(context, KEY_TIMES_SHOWN, 0) == 0
				? OPERATIONS_FOR_FIRST_DIALOG : OPERATIONS_FOR_NEXT_DIALOG;
		return PrefsHelper.getOperationCount(context) >= needed;
	}

	/** Shows the given dialog (the default one when null) and starts a new count. */
	public static CustomDialog showRateDialog(Activity activity, RateResultListener listener, CustomDialog dialog) {
		PrefsHelper.setOperationCount(activity, 0);
		AppUtils.putInt(activity, KEY_TIMES_SHOWN, AppUtils.getInt(activity, KEY_TIMES_SHOWN, 0) + 1);
		if (dialog == null) {
			dialog = new DefaultRateDialog(activity);
		}
		dialog.setRateResultListener(listener);
		dialog.show();
		return dialog;
	}

	/** Keeps the answer: rate opens the market page, never stops the dialog, later waits. */
	public static void onAnswer(Context context, int answer, RateResultListener listener) {
		AppUtils.logEvent("Rater answer", String.valueOf(answer), context);
		if (answer == ANSWER_RATE) {
			AppUtils.putBoolean(context, KEY_RATED, true);
			MarketingPresenter.openMarket(context);
		} else if (answer == ANSWER_NEVER) {
			AppUtils.putBoolean(context, KEY_NEVER, true);
		}
		if (listener != null) {
			listener.onRateResult(answer == ANSWER_RATE);
		}
	}
}
