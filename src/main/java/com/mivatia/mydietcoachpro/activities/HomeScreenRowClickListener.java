package com.mivatia.mydietcoachpro.activities;

import android.view.View;

/**
 * Shows the dialog that picks the screen the app opens on.
 */
class HomeScreenRowClickListener implements View.OnClickListener {

	final SettingsActivity activity;

	HomeScreenRowClickListener(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.homeScreenDialog.show();
	}
}
