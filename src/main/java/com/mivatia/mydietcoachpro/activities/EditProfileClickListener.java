/*
 * Click handler that ignores the clicked view and forwards every click to the settings activity's
 * openProfile method.
 */
package com.mivatia.mydietcoachpro.activities;

import android.view.View;

/**
 * Opens the profile screen.
 */
class EditProfileClickListener implements View.OnClickListener {

	final SettingsActivity activity;

	EditProfileClickListener(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openProfile();
	}
}
