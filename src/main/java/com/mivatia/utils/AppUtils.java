package com.mivatia.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Toast;

import java.util.Calendar;

import com.android.vending.billing.PlayBilling;
import com.syrato.sos.BuildConfig;

/**
 * Shared helpers: logging and tracking (to android.util.Log) and the app's one preference store,
 * the default SharedPreferences. One member per operation.
 */
public class AppUtils {

	private static final String TAG = "DietCoach";

	public static boolean isDebug() {
		return BuildConfig.DEBUG;
	}

	public static void logError(Throwable e, String message) {
		Log.e(TAG, message, e);
	}

	public static void logEvent(String event, Context context) {
		Log.i(TAG, event);
	}

	public static void logEvent(String event, String value, Context context) {
		Log.i(TAG, event + ": " + value);
	}

	public static void trackScreen(Activity activity, String screen) {
		Log.i(TAG, "screen " + screen);
	}

	public static void onActivityStart(Activity activity) {
		Log.d(TAG, "start " + activity.getClass().getSimpleName());
	}

	public static SharedPreferences getPreferences(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}

	public static boolean getBoolean(Context context, String key, boolean defaultValue) {
		return getPreferences(context).getBoolean(key, defaultValue);
	}

	public static void putBoolean(Context context, String key, boolean value) {
		getPreferences(context).edit().putBoolean(key, value).commit();
	}

	public static int getInt(Context context, String key, int defaultValue) {
		return getPreferences(context).getInt(key, defaultValue);
	}

	public static void putInt(Context context, String key, int value) {
		getPreferences(context).edit().putInt(key, value).commit();
	}

	public static long getLong(Context context, String key, long defaultValue) {
		return getPreferences(context).getLong(key, defaultValue);
	}

	public static void putLong(Context context, String key, long value) {
		getPreferences(context).edit().putLong(key, value).commit();
	}

	public static String getString(Context context, String key, String defaultValue) {
		return getPreferences(context).getString(key, defaultValue);
	}

	public static void putString(Context context, String key, String value) {
		getPreferences(context).edit().putString(key, value).commit();
	}

	public static boolean isOnline(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/** Drops the drawables and callbacks of a view tree that is going away. */
	public static void unbindDrawables(View view) {
		if (view == null) {
			return;
		}
		Drawable background = view.getBackground();
		if (background != null) {
			background.setCallback(null);
		}
		if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				unbindDrawables(group.getChildAt(i));
			}
			group.removeAllViews();
		}
	}

	/** This build is the pro edition; the lite lists are for a lite build. */
	public static boolean isPro(Context context) {
		return true;
	}

	/** A number as the user typed it: no trailing zeros, at most two decimals. */
	public static String formatFloat(float value) {
		return new java.text.DecimalFormat("0.##", java.text.DecimalFormatSymbols.getInstance(java.util.Locale.US)).format(value);
	}

	/** A time of day given by hour and minute, as formatTime(Calendar, Context) shows it. */
	public static String formatTime(int hour, int minute, Context context) {
		java.util.Calendar calendar = java.util.Calendar.getInstance();
		calendar.set(java.util.Calendar.HOUR_OF_DAY, hour);
		calendar.set(java.util.Calendar.MINUTE, minute);
		return formatTime(calendar, context);
	}

	/** The night time as start hour, start minute, end hour, end minute; null when none is set. */
	public static int[] getNightTime(Context context) {
		int start = getInt(context, "night_time_start", -1);
		int end = getInt(context, "night_time_end", -1);
		if (start < 0 || end < 0)
			return null;
		return new int[] { start / 60, start % 60, end / 60, end % 60 };
	}

	/** The night time's start and end as shown; null when none is set. */
	public static String[] getNightTimeLabels(Context context) {
		int[] night = getNightTime(context);
		if (night == null)
			return null;
		return new String[] { formatTime(night[0], night[1], context), formatTime(night[2], night[3], context) };
	}

	public static void setNightTime(Context context, int startHour, int startMinute, int endHour, int endMinute) {
		putInt(context, "night_time_start", startHour * 60 + startMinute);
		putInt(context, "night_time_end", endHour * 60 + endMinute);
	}

	/** Once the profile was seen, the drawer has an entry for each side of the diary. */
	public static boolean isTwoSidesNavigation(Context context) {
		return getBoolean(context, "PROFILE_VIEWED", false);
	}

	public static float getScreenWidthDp(Activity activity) {
		return activity.getResources().getConfiguration().screenWidthDp;
	}

	/** The app's font has Latin letters only: a language written otherwise keeps the system font. */
	public static boolean useDefaultFont() {
		String language = java.util.Locale.getDefault().getDisplayLanguage(java.util.Locale.getDefault());
		return language.isEmpty() || Character.UnicodeScript.of(language.codePointAt(0)) != Character.UnicodeScript.LATIN;
	}

	/** The text of a raw resource (UTF-8), or null when it cannot be read. */
	public static String readRawResource(Context context, int resId) {
		try {
			return readText(context.getResources().openRawResource(resId));
		} catch (Exception e) {
			logError(e, "readRawResource failed");
			return null;
		}
	}

	/** The rest of the stream as UTF-8 text; the stream is closed. */
	public static String readText(java.io.InputStream stream) throws java.io.IOException {
		try (java.io.InputStream in = stream) {
			java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			return out.toString("UTF-8");
		}
	}

	public static boolean isLargeScreen(Context context) {
		int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	/** Whether nutrient details are shown beside calories. */
	public static boolean isNutritionInfoEnabled(Context context) {
		return true;
	}

	/** The date in the user's short date format. */
	public static String formatDate(Calendar calendar, Context context) {
		java.text.DateFormat format = DateFormat.getDateFormat(context);
		format.setTimeZone(calendar.getTimeZone());
		return format.format(calendar.getTime());
	}

	/** The time of day in the user's 12/24-hour format. */
	public static String formatTime(Calendar calendar, Context context) {
		java.text.DateFormat format = DateFormat.getTimeFormat(context);
		format.setTimeZone(calendar.getTimeZone());
		return format.format(calendar.getTime());
	}

	/** Shows a toast at the given gravity and offsets; duration is a Toast length. */
	public static Toast showToast(Context context, String message, int gravity, int duration, int xOffset,
			int yOffset, int unused) {
		Toast toast = Toast.makeText(context, message, duration);
		toast.setGravity(gravity, xOffset, yOffset);
		toast.show();
		return toast;
	}

	/** The theme of info dialogs; 0 is the default dialog theme. */
	public static int getInfoDialogStyle(Context context) {
		return 0;
	}

	/** A counter kept in the preferences, 0 at first. */
	public static int getCounter(String key, Context context) {
		return getInt(context, "counter_" + key, 0);
	}

	public static void incrementCounter(String key, int amount, Context context) {
		putInt(context, "counter_" + key, getCounter(key, context) + amount);
	}

	/** A user came back to the diary a second time. */
	public static void onRepeatVisit() {
		Log.i(TAG, "repeat visit");
	}

	/** The path of a file of this name in the app's own files folder. */
	public static String getFilePath(Context context, String name) {
		return new java.io.File(context.getFilesDir(), name).getPath();
	}

	/** Whether the user has paid for the full version, as billing answers it. */
	public static boolean isProUser(Context context) {
		return AppSettings.getInstance(context).isPro;
	}

	/** Whether in-app billing can be asked about purchases here. */
	public static boolean isBillingAvailable(Activity activity) {
		return PlayBilling.isAvailable(activity);
	}

	/** The app's page in the market. */
	public static String getMarketUrl(Context context) {
		return "market://details?id=" + context.getPackageName();
	}

	/** A screen whose shorter side is 600 dp or more; the drawer then shows its extended menu. */
	public static boolean isTablet(Context context) {
		return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
	}

	/** The avatar and its customization are part of this build. */
	public static boolean isAvatarEnabled(Context context) {
		return true;
	}

	/** The screen's width in pixels. */
	public static int getScreenWidth(Activity activity) {
		return activity.getResources().getDisplayMetrics().widthPixels;
	}

	public static void hideKeyboard(Activity activity, EditText editText) {
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
	}

	/** The folder on the shared storage where the lite version leaves its data files (weights.json...). */
	private static java.io.File getLiteDataFolder() {
		return new java.io.File(android.os.Environment.getExternalStorageDirectory(), "myDiectCoachFiles");
	}

	/** The text of a data file the lite version left, or null when there is none. */
	public static String readFile(String name) {
		try {
			return new String(java.nio.file.Files.readAllBytes(new java.io.File(getLiteDataFolder(), name).toPath()),
					"UTF-8");
		} catch (java.io.IOException e) {
			return null;
		}
	}

	/** The lite version left its weights and they were not brought over yet. */
	public static boolean shouldSynchLite(Context context) {
		return new java.io.File(getLiteDataFolder(), "weights.json").exists()
				&& !getBoolean(context, "SYNCH_WEIGHTS_FINISHED", false);
	}

	/** A message in a dialog with one button that closes it. */
	public static void showAlert(Activity activity, String title, String message) {
		new InfoDialog(activity, title, message).show();
	}

	/**
	 * The file path of a picture a documents provider hands out (content://...documents/image:N),
	 * looked up in the media store; null for any other Uri or when the store has none.
	 */
	public static String getPathFromContentUri(Context context, android.net.Uri uri) {
		if (!android.provider.DocumentsContract.isDocumentUri(context, uri)) {
			return null;
		}
		String[] parts = android.provider.DocumentsContract.getDocumentId(uri).split(":");
		android.database.Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
					new String[] { android.provider.MediaStore.Images.Media.DATA }, "_id=?",
					new String[] { parts[parts.length - 1] }, null);
			return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	/** The app's web page in the store, for links shared to others. */
	public static String getAppPageUrl(Context context) {
		return "https://play.google.com/store/apps/details?id=" + context.getPackageName();
	}

	public static boolean isLollipopOrAbove() {
		return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
	}

	/** Meal pictures need a camera. */
	public static boolean isMealPictureDisabled(Context context) {
		return !context.getPackageManager().hasSystemFeature(android.content.pm.PackageManager.FEATURE_CAMERA_ANY);
	}

	/** The barcode scan is offered; the scan asks to install a scanner app when there is none. */
	public static boolean isBarcodeScanAvailable(Context context) {
		return true;
	}

	/** Pulling a food's barcode from another device is not part of this build. */
	public static boolean isPullBarcodeAvailable(Context context) {
		return false;
	}

	/** Foods the user types in may be shared with other users (asked first, see Prefs.getSharingMode). */
	public static boolean isSharingEnabled(Context context) {
		return true;
	}

	/** Whether a food typed in by hand is followed by the hint about its nutritional values. */
	public static boolean shouldPromptNewFood(Context context) {
		return true;
	}

	/** The language of the device, e.g. "en". */
	public static String getLocaleCode() {
		return java.util.Locale.getDefault().getLanguage();
	}

	/** Parent task stacks (TaskStackBuilder) exist on this platform (API 11 and later). */
	public static boolean isTaskStackSupported() {
		return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB;
	}

	/** The diary widget's date is left out on small screens, where the title row is too narrow for it. */
	public static boolean shouldHideWidgetDate() {
		return (android.content.res.Resources.getSystem().getConfiguration().screenLayout
				& Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL;
	}

	/** Whether the app was updated over an earlier install rather than installed fresh. */
	public static boolean isUpgradeUser(Context context) {
		try {
			android.content.pm.PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			return info.lastUpdateTime > info.firstInstallTime;
		} catch (Exception e) {
			return false;
		}
	}

	/** Whether the device can hold the home-screen diary widget. */
	public static boolean isWidgetAvailable(Context context) {
		return context.getPackageManager().hasSystemFeature(android.content.pm.PackageManager.FEATURE_APP_WIDGETS);
	}
}
