package com.mivatia.mydietcoachpro.activities;

import android.view.View;

/**
 * Opens the tone picker on the stored notification tone.
 */
class SoundRowClickListener implements View.OnClickListener {

	final SettingsActivity activity;

	SoundRowClickListener(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.settingsController.onSoundRowClicked(activity, activity.getApplicationContext());
	}
}
