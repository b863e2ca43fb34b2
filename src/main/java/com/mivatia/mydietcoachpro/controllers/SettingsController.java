package com.mivatia.mydietcoachpro.controllers;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.mivatia.mydietcoachprilib.R;
import com.mivatia.mydietcoachpro.infra.Prefs;
import com.mivatia.mydietcoachpro.interfaces.SettingsView;
import com.mivatia.mydietcoachpro.interfaces.SharingMode;
import com.mivatia.utils.AppUtils;

/**
 * Loads the stored settings into the settings screen, stores the picked notification tone at once
 * and the rest of the screen when it is saved.
 */
public class SettingsController {

	public void init(Activity activity, SettingsView view) {
		Context context = activity.getApplicationContext();
		view.setGenderSelection(Prefs.isMale(context));
		view.setStartWeight(Prefs.getStartWeight(context));
		view.setPlaySoundsChecked(Prefs.isPlaySounds(context));
		view.setVibrateChecked(Prefs.isVibrate(context));
		view.setDisplayAvatarChecked(AppUtils.getBoolean(context, context.getString(R.string.show_on_home), true));
		view.setHomeScreenIndex(Prefs.getHomeScreenIndex(context));
	}

	public void applyRingtone(SettingsView view, String uri, Context context) {
		Prefs.setNotificationTone(context, uri);
		AppUtils.logEvent("Notification tone changed", context);
	}

	public void onSoundRowClicked(SettingsView view, Context context) {
		view.openRingtonePicker(Prefs.getNotificationTone(context));
	}

	/**
	 * A start weight that is not a positive number is not stored. The two shared-foods policies
	 * are one stored value: the one the user changed wins, the add policy if both changed.
	 */
	public void save(SettingsView view, Context context) {
		Prefs.setMale(context, view.isMaleSelected());
		try {
			float startWeight = Float.parseFloat(view.getStartWeightText().trim());
			if (startWeight > 0)
				Prefs.setStartWeight(context, startWeight);
		} catch (NumberFormatException e) {
			AppUtils.logEvent("Start weight not saved", view.getStartWeightText(), context);
		}
		Prefs.setPlaySounds(context, view.isPlaySoundsChecked());
		Prefs.setVibrate(context, view.isVibrateChecked());
		AppUtils.putBoolean(context, context.getString(R.string.show_on_home), view.isDisplayAvatarChecked());
		Prefs.setHomeScreenIndex(context, view.getHomeScreenIndex());
		SharingMode stored = Prefs.getSharingMode(context);
		SharingMode add = view.getAddSharedFoodsPolicy();
		SharingMode viewPolicy = view.getViewSharedFoodsPolicy();
		if (add != null && add != stored)
			Prefs.setSharingMode(context, add);
		else if (viewPolicy != null)
			Prefs.setSharingMode(context, viewPolicy);
		AppUtils.logEvent("Settings saved", context);
		Toast.makeText(context, R.string.your_settings_had_been_saved, Toast.LENGTH_SHORT).show();
		view.closeSettings();
	}
}
