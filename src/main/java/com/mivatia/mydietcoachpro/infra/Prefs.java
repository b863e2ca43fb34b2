package com.mivatia.mydietcoachpro.infra;

import android.content.Context;

import com.mivatia.mydietcoachprilib.R;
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

	public static final String UNIT_SYSTEM = "unit_system";

	/** Kilograms until the user picks pounds. */
	public static UnitSystem getUnitSystem(Context context) {
		return UnitSystem.valueOf(AppUtils.getString(context, UNIT_SYSTEM, UnitSystem.eKgs.name()));
	}

	public static void setUnitSystem(Context context, UnitSystem system) {
		AppUtils.putString(context, UNIT_SYSTEM, system.name());
	}

	/** The weight unit's label, e.g. "kg". */
	public static String getWeightUnitName(Context context) {
		return context.getResources().getStringArray(R.array.weight_entries)[getUnitSystem(context).ordinal()];
	}

	/** A weight a person can have: 20 to 300 kg, or 44 to 660 lbs. */
	public static boolean isWeightOutOfRange(Context context, float weight) {
		float factor = getUnitSystem(context) == UnitSystem.eLbs ? 2.2f : 1f;
		return weight < 20 * factor || weight > 300 * factor;
	}

	public static String getWeightRangeMessage(Context context) {
		float factor = getUnitSystem(context) == UnitSystem.eLbs ? 2.2f : 1f;
		return context.getString(R.string.weight_popup_reason, String.valueOf(Math.round(20 * factor)),
				String.valueOf(Math.round(300 * factor)), getWeightUnitName(context));
	}
}
