package com.mivatia.mydietcoachpro.infra;

import android.content.Context;

import com.mivatia.mydietcoachpro.interfaces.SharingMode;
import com.mivatia.mydietcoachprilib.R;
import com.mivatia.utils.AppUtils;

import java.util.Locale;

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

	/**
	 * One value for the food flow and for both shared-foods policies shown in Settings. Nothing
	 * stored yet means ask.
	 */
	public static SharingMode getSharingMode(Context context) {
		return SharingMode.valueOf(AppUtils.getString(context, "sharing_mode", SharingMode.eAlwaysAsk.name()));
	}

	public static void setSharingMode(Context context, SharingMode mode) {
		AppUtils.putString(context, "sharing_mode", mode.name());
	}

	public static boolean isMale(Context context) {
		return AppUtils.getBoolean(context, "gender_male", true);
	}

	public static void setMale(Context context, boolean male) {
		AppUtils.putBoolean(context, "gender_male", male);
	}

	/** 0 when no start weight was entered. */
	public static float getStartWeight(Context context) {
		return AppUtils.getPreferences(context).getFloat("start_weight", 0);
	}

	public static void setStartWeight(Context context, float weight) {
		AppUtils.getPreferences(context).edit().putFloat("start_weight", weight).commit();
	}

	public static boolean isPlaySounds(Context context) {
		return AppUtils.getBoolean(context, "play_sounds", true);
	}

	public static void setPlaySounds(Context context, boolean play) {
		AppUtils.putBoolean(context, "play_sounds", play);
	}

	public static boolean isVibrate(Context context) {
		return AppUtils.getBoolean(context, "vibrate", true);
	}

	public static void setVibrate(Context context, boolean vibrate) {
		AppUtils.putBoolean(context, "vibrate", vibrate);
	}

	/** The notification tone's URI, or null for the system's default tone. */
	public static String getNotificationTone(Context context) {
		return AppUtils.getString(context, "notification_tone", null);
	}

	public static void setNotificationTone(Context context, String uri) {
		AppUtils.putString(context, "notification_tone", uri);
	}

	/** Position in def_screens_pro (or def_screens_lite) of the screen the app opens on. */
	public static int getHomeScreenIndex(Context context) {
		return AppUtils.getInt(context, "home_screen_index", 0);
	}

	public static void setHomeScreenIndex(Context context, int index) {
		AppUtils.putInt(context, "home_screen_index", index);
	}

	/** Language code of the local food search; the device's language until one is picked. */
	public static String getLocalSearchLanguage(Context context) {
		return AppUtils.getString(context, "local_search_language", Locale.getDefault().getLanguage());
	}

	public static void setLocalSearchLanguage(Context context, String code) {
		AppUtils.putString(context, "local_search_language", code);
	}

	/** 0 when no age was entered. */
	public static int getAge(Context context) {
		return AppUtils.getInt(context, "profile_age", 0);
	}

	public static void setAge(Context context, int age) {
		AppUtils.putInt(context, "profile_age", age);
	}

	/** Height in centimetres; 0 when none was entered. */
	public static float getHeight(Context context) {
		return AppUtils.getPreferences(context).getFloat("profile_height", 0);
	}

	public static void setHeight(Context context, float cms) {
		AppUtils.getPreferences(context).edit().putFloat("profile_height", cms).commit();
	}

	public static float getCurrentWeight(Context context) {
		return AppUtils.getPreferences(context).getFloat("current_weight", 0);
	}

	public static void setCurrentWeight(Context context, float weight) {
		AppUtils.getPreferences(context).edit().putFloat("current_weight", weight).commit();
	}



	/** The daily calories goal that the diary counts down from. */
	public static void setCaloriesGoal(Context context, int calories) {
		AppUtils.putInt(context, DAILY_CALORIES_GOAL, calories);
	}

	/** Position in activity_levels. */
	public static int getActivityLevel(Context context) {
		return AppUtils.getInt(context, "activity_level", 0);
	}

	public static void setActivityLevel(Context context, int level) {
		AppUtils.putInt(context, "activity_level", level);
	}

	/** Weight to lose each week; 0 when none was entered. */
	public static float getWeeklyGoal(Context context) {
		return AppUtils.getPreferences(context).getFloat("weekly_goal", 0);
	}

	public static void setWeeklyGoal(Context context, float weight) {
		AppUtils.getPreferences(context).edit().putFloat("weekly_goal", weight).commit();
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

	/** The weight (lbs) used while the user has entered none. */
	public static float getDefaultWeight() {
		return 150f;
	}

	/** Food amounts in ounces for pounds users, else in grams. */
	public static UnitType getUnits(Context context) {
		return getUnitSystem(context) == UnitSystem.eLbs ? UnitType.eOUnces : UnitType.eGrams;
	}
}
