/*
 * Decides when one-time help overlays appear over particular screens and shows them. Each overlay
 * is keyed by a screen's class name, kept in a static list and mirrored in default shared
 * preferences under that name plus a per-field suffix. The list loads lazily: defaults are written
 * once, then each known entry is read back. A request counts an attempt and shows the overlay only
 * on every displayInterval-th attempt, while watches stay below timesToDisplay and the user has
 * not opted out. Every change is saved immediately.
 */
package com.syrato.sos;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

import com.mivatia.utils.AppUtils;

import java.util.ArrayList;

public class OverlayManager {

	/**
	 * All registered overlays to be displayed
	 */
	static ArrayList<OverlayEntry> overlays = new ArrayList<OverlayEntry>();

	/**
	 * Finds the overlay registered for the given class name, loading overlays if needed
	 * 
	 * @return the overlay, or null if none is registered
	 */
	private static OverlayEntry findOverlay(String clsName, Context ctx) {
		// An empty list means nothing is loaded yet in this process, so the first lookup triggers
		// loading from preferences.
		if (overlays.size() == 0) {
			initOverlays(ctx);
		}

		for (int i = 0; i < overlays.size(); i++) {
			// This returns the first entry with that class name; an unknown name gives null, which
			// callers treat as no overlay.
			if (clsName.equals(overlays.get(i).className)) {
				return overlays.get(i);
			}
		}
		return null;

	}

	private static void addDefaultOverlays() {

		// add default overlays
		OverlayEntry editReminder = new OverlayEntry();
		editReminder.className = "com.mivatia.mydietcoachlite.EditReminder";
		// The overlay is shown at most twice. With interval 1 every attempt qualifies, while the
		// tips overlay below, with interval 5, appears on attempts 5 and 10.
		editReminder.timesToDisplay = 2;
		editReminder.displayInterval = 1;
		editReminder.layoutId = R.layout.edit_reminder_overlay_activity;

		overlays.add(editReminder);

		OverlayEntry tipsOverlay = new OverlayEntry();
		tipsOverlay.className = CoachingStatements.class.getName();
		tipsOverlay.timesToDisplay = 2;
		tipsOverlay.displayInterval = 5;
		tipsOverlay.layoutId = R.layout.tips_overlay_activity;

		overlays.add(tipsOverlay);

		OverlayEntry myReminders = new OverlayEntry();
		myReminders.className = "com.mivatia.mydietcoachlite.MyReminders";
		myReminders.timesToDisplay = 2;
		myReminders.displayInterval = 1;
		myReminders.layoutId = R.layout.reminders_overlay_activity;

		overlays.add(myReminders);

		OverlayEntry sos = new OverlayEntry();
		sos.className = SOS.class.getName();
		sos.timesToDisplay = 2;
		sos.displayInterval = 1;
		sos.layoutId = R.layout.hurdles_overlay_activity;

		overlays.add(sos);

	}

	public static void showOverlay(Activity activity, String clsName) {
		try {
			// This shows the overlay regardless of counts; the limits live in shouldShowOverlay.
			final OverlayEntry entry = findOverlay(clsName, activity);

			if (entry != null) {
				Bundle args = new Bundle();
				args.putString("class_name", clsName);
				args.putInt("layout_id", entry.layoutId);

				OverlayBase overlay = new OverlayBase(activity, args);
				overlay.show();

			}

		} catch (Exception e) {
			AppUtils.logError(e, "overlay helper");
			if (AppUtils.isDebug()) {
				Log.e("bug", Log.getStackTraceString(e));
			}
		}
	}

	private static void saveOverlays(Context ctx) {

		for (int i = 0; i < overlays.size(); i++) {
			OverlayEntry entry = overlays.get(i);
			saveOverlay(entry, ctx);
		}

	}

	/**
	 * Save the overlay information
	 */
	private static void saveOverlay(OverlayEntry entry, Context ctx) {

		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(ctx);
		SharedPreferences.Editor editor = prefs.edit();
		int overlaysWatched = entry.timesWatched;

		// sanity check that the overlay was not watched more often than allowed
		if (overlaysWatched > entry.timesToDisplay) {
			// A count above the limit is only reported in debug builds and is still saved
			// unchanged.
			if (AppUtils.isDebug()) {
				Log.e("bug",
						"the number of times overlay appeared is bigger than max allowed presentations");
			}

		}

		// Every field uses the class name plus a suffix, for example the SOS class name followed
		// by _overlay_times_watched; loadOverlay reads the same keys.
		editor.putInt(entry.className + "_overlay_times_watched", overlaysWatched);
		editor.putInt(entry.className + "_overlay_times_to_display", entry.timesToDisplay);
		editor.putInt(entry.className + "_overlay_layout_id", entry.layoutId);
		editor.putInt(entry.className + "_overlay_intervals_before_next", entry.displayInterval);
		
		editor.putBoolean(entry.className + "_overlay_not_show_again", entry.doNotShowAgain);
		editor.putInt(entry.className + "_overlay_display_attempts", entry.displayAttempts);
		
		
		// commit writes synchronously, so the values are stored before the caller continues.
		editor.commit();
		
	}

	public static void tryShowOverlay(String clsName, Activity activity) {

		if (shouldShowOverlay(clsName, activity)) {
			// increment number of times displayed
			incrementWatched(clsName, activity);
			// The watch is counted before showing, so it counts even if showing then fails.
			showOverlay(activity, clsName);
		}
	}

	private static OverlayEntry loadOverlay(String clsName, Context ctx) {

		// Each field keeps the new entry's initial value when its key is absent from preferences.
		OverlayEntry entry = new OverlayEntry();		
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
	
		entry.timesWatched = prefs.getInt(clsName + "_overlay_times_watched",
				entry.timesWatched);
		entry.timesToDisplay = prefs.getInt(clsName + "_overlay_times_to_display",
				entry.timesToDisplay);
		entry.layoutId = prefs.getInt(clsName + "_overlay_layout_id",
				entry.layoutId);
		entry.doNotShowAgain = prefs.getBoolean(clsName + "_overlay_not_show_again",
				entry.doNotShowAgain);
		
		entry.displayInterval = prefs.getInt(clsName + "_overlay_intervals_before_next",
				entry.displayInterval);
		entry.displayAttempts = prefs.getInt(clsName + "_overlay_display_attempts",
				entry.displayAttempts);
		
	
		entry.className = clsName;

		// For the four known screens, the current layout constant replaces any stored number.
		if (clsName.equals("com.mivatia.mydietcoachlite.EditReminder")) {
			entry.layoutId = R.layout.edit_reminder_overlay_activity;
		} else if (clsName.equals(CoachingStatements.class.getName())) {
			entry.layoutId = R.layout.tips_overlay_activity;
		} else if (clsName.equals("com.mivatia.mydietcoachlite.MyReminders")) {
			entry.layoutId = R.layout.reminders_overlay_activity;
		} else if (clsName.equals(SOS.class.getName())) {
			entry.layoutId = R.layout.hurdles_overlay_activity;
		}
		return entry;
	}

	private static void initOverlays(Context ctx) {

		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(ctx);
		// Defaults are written only while this flag is unset; afterwards, only stored values are
		// read.
		if (!prefs.getBoolean("overlays_initialized", false)) {
			addDefaultOverlays();
			// The defaults are saved and dropped from the list, so the loads below read them back
			// once.
			saveOverlays(ctx);
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean("overlays_initialized", true);
			editor.commit();
			overlays.clear();
		}

		OverlayEntry entry = null;

		entry = loadOverlay(CoachingStatements.class.getName(), ctx);
		if (entry != null)
			overlays.add(entry);

		entry = loadOverlay("com.mivatia.mydietcoachlite.EditReminder", ctx);
		if (entry != null)
			overlays.add(entry);

		// This screen has no default entry and no forced layout, so its fields come from
		// preferences or from the entry's initial values.
		entry = loadOverlay("com.mivatia.mydietcoachlite.MyGoalEditView", ctx);
		if (entry != null)
			overlays.add(entry);
		
		
		entry = loadOverlay("com.mivatia.mydietcoachlite.MyReminders", ctx);
		if (entry != null)
			overlays.add(entry);
		
		entry = loadOverlay(SOS.class.getName(), ctx);
		if (entry != null)
			overlays.add(entry);
	}

	public static boolean shouldShowOverlay(String clsName, Activity activity) {
		// load the overlay from shared preferences
		OverlayEntry single_entry = findOverlay(clsName, activity);

		
		if (single_entry==null)
		{
			if(AppUtils.isDebug())
			{
				Log.e("bug","overlay was not found");
			}
			return false;
		}
		
		if (single_entry.doNotShowAgain)
		{
			return false; // user chose not to show again
		}
		int timesWatched = single_entry.timesWatched;
		// For example, at 2 of 2 watches the overlay is never shown again, and attempts stop being
		// counted.
		if (timesWatched >= single_entry.timesToDisplay) {
			return false; // has been displayed enough
		}
		
		// check to see if the attempts are dividable by the interval
		// if yes then increment and display
		// if no then save the attempts and return
		single_entry.displayAttempts = single_entry.displayAttempts+1;
		// The attempt is saved before the interval check, so attempts that show nothing are still
		// remembered.
		saveOverlay(single_entry,activity);
		// With interval 5, attempts 1 to 4 return false and attempt 5 returns true.
		if(single_entry.displayAttempts%single_entry.displayInterval == 0)
		{
			return true;
		}
		return false;
	}

	/**
	 * Mark the overlay as do not show again
	 */
	public static void disableOverlay(String clsName, Activity activity) {
		try {

			if (OverlayManager.overlays.size() == 0) {
				OverlayManager.initOverlays(activity);			
			}

			
			OverlayEntry single_overlay = findOverlay(clsName,activity);
			if(single_overlay!=null)
			{			
				// The opt-out is saved at once, so shouldShowOverlay refuses this overlay from
				// then on.
				single_overlay.doNotShowAgain = true;
				saveOverlay(single_overlay,activity);
			}
			else
			{
				if(AppUtils.isDebug())
				{
					Log.e("bug","Overlay not found");
				}
			}
		} catch (Exception e) {
			AppUtils.logError(e, "do not show overlay failed");
		}
	}

	public static void incrementWatched(String clsName, Activity activity) {
		try {

			if (overlays.size() == 0) {
				initOverlays(activity);
			}

			for (int i = 0; i < overlays.size(); i++) {
				// Unlike findOverlay, this increments and saves every entry with this class name.
				if (clsName.equals(overlays.get(i).className)) {

					overlays.get(i).timesWatched = overlays.get(i).timesWatched + 1;
					
					// save updates to disk
					saveOverlay(overlays.get(i), activity);

				}
			}

		} catch (Exception e) {
			if (AppUtils.isDebug()) {			
					Log.e("bug", e.getMessage());
				
			}
		}
	}

	
}
