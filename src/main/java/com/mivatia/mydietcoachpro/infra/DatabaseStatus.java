package com.mivatia.mydietcoachpro.infra;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads numbers typed or spoken by the user, and tells the home-screen widget that the diary
 * changed.
 */
public class DatabaseStatus {
	private static final Pattern NUMBER = Pattern.compile("-?\\d+([.,]\\d+)?");

	/**
	 * Asks the diary widgets to redraw.
	 */
	public static void update(Context context, Activity activity) {
		ComponentName widget = new ComponentName(context.getPackageName(),
				"com.mivatia.mydietcoachpro.activities.DiaryWidgetProvider");
		AppWidgetManager manager = AppWidgetManager.getInstance(context);
		int[] ids = manager == null ? new int[0] : manager.getAppWidgetIds(widget);
		if (ids == null || ids.length == 0)
			return;
		Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
		intent.setComponent(widget);
		intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
		context.sendBroadcast(intent);
	}

	/**
	 * The number in the text ("," or "." as the decimal mark), or 0 when there is none.
	 */
	public static float parseFloatValue(String text) {
		if (text == null)
			return 0;
		Matcher m = NUMBER.matcher(text);
		return m.find() ? Float.parseFloat(m.group().replace(',', '.')) : 0;
	}

	/**
	 * The first whole number in the text, e.g. 450 in "about 450 calories", or 0.
	 */
	public static int parseIntValue(String text) {
		return (int) parseFloatValue(text);
	}

	/** Kilograms to pounds. */
	public static float convertFromKgs(float kgs) {
		return kgs * 2.20462f;
	}

	/** The whole number the text holds, or -1 when it holds none. */
	public static long toLong(String text) {
		try {
			return Long.parseLong(text.trim());
		} catch (Exception e) {
			return -1;
		}
	}

	/** Whether the food database opens (it is made with its common foods on first use). */
	public static boolean isFoodDbReady(Context context) {
		try {
			com.mivatia.mydietcoachpro.db.DiaryDatabase.getInstance(context).getReadableDatabase();
			return true;
		} catch (Exception e) {
			com.mivatia.utils.AppUtils.logError(e, "food database not ready");
			return false;
		}
	}
}
