package com.mivatia.mydietcoachpro.activities;

import android.view.View;

/**
 * Stores what the settings screen shows and closes it.
 */
class SettingsSaveClickListener implements View.OnClickListener {

	final SettingsActivity activity;

	SettingsSaveClickListener(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.settingsController.save(activity, activity.getApplicationContext());
	}
}
