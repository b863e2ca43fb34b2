/*
 * On click, has the settings activity prepare its settings fragment, then shows that fragment.
 */
package com.mivatia.mydietcoachpro.activities;

import android.view.View;

/**
 * Shows the local search language list over the settings.
 */
class LocalSearchLanguageClickListener implements View.OnClickListener {

	final SettingsActivity activity;

	LocalSearchLanguageClickListener(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showSettingsFragment();
		// commit only schedules the show; it takes effect on a later main-thread pass.
		activity.getFragmentManager().beginTransaction().show(activity.settingsFragment).commit();
	}
}
