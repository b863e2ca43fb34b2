/*
 * Starts SetNightTimeActivity when the settings screen's night row is tapped; the settings
 * activity is not finished, so Back returns to it.
 */
package com.mivatia.mydietcoachpro.activities;

import android.content.Intent;
import android.view.View;

import com.mivatia.mydietcoachlite.SetNightTimeActivity;

/**
 * Opens the night time, when reminders stay quiet.
 */
class NightRowClickListener implements View.OnClickListener {

	final SettingsActivity activity;

	NightRowClickListener(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, SetNightTimeActivity.class));
	}
}
