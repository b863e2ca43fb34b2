package com.mivatia.mydietcoachpro.activities;

import android.content.DialogInterface;

/**
 * Keeps the picked home screen until the settings are saved.
 */
class HomeScreenChoiceListener implements DialogInterface.OnClickListener {

	final SettingsActivity activity;

	HomeScreenChoiceListener(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.setHomeScreenIndex(which);
		dialog.dismiss();
	}
}
