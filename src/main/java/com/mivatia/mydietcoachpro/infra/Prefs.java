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
}
