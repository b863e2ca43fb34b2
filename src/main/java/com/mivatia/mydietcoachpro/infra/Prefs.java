package com.mivatia.mydietcoachpro.infra;

import android.content.Context;

import com.mivatia.utils.AppUtils;

/**
 * The diary's settings, kept in the app's one preference store (AppUtils).
 */
public class Prefs {
	public static final String GOAL_WEIGHT = "goal_weight";
	public static final String DAILY_CALORIES_GOAL = "daily_calories_goal";

	public static void setGoalWeight(float weight, Context context) {
		AppUtils.getPreferences(context).edit().putFloat(GOAL_WEIGHT, weight).commit();
	}

	/**
	 * 0 when no goal is set.
	 */
	public static float getGoalWeight(Context context) {
		return AppUtils.getPreferences(context).getFloat(GOAL_WEIGHT, 0f);
	}

	public static int getCaloriesGoal(Context context) {
		return AppUtils.getInt(context, DAILY_CALORIES_GOAL, 2000);
	}

	/** Whether saving an entry to the log asks to mark it done. */
	public static boolean isMarkAsDoneAsked(Context context) {
		return AppUtils.getBoolean(context, "ask_mark_as_done", true);
	}

	public static boolean isFirstTime(String key, Context context) {
		return AppUtils.getBoolean(context, "first_time_" + key, true);
	}

	public static void setFirstTime(String key, boolean value, Context context) {
		AppUtils.putBoolean(context, "first_time_" + key, value);
	}

	public static UnitSystem getUnitSystem(Context context) {
		return UnitSystem.values()[AppUtils.getInt(context, "unit_system", UnitSystem.eLbs.ordinal())];
	}

	/** The weight (lbs) used while the user has entered none. */
	public static float getDefaultWeight() {
		return 150f;
	}
}
