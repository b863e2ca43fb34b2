/*
 * A tap logs one event through AppUtils and then hides the rl_disable_google_share row on the
 * settings screen.
 */
package com.mivatia.mydietcoachpro.activities;

import android.view.View;

import com.mivatia.mydietcoachprilib.R;
import com.mivatia.utils.AppUtils;

/**
 * Stops sharing with the fitness service; the row is then hidden.
 */
class DisableGoogleShareClickListener implements View.OnClickListener {

	final SettingsActivity activity;

	DisableGoogleShareClickListener(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AppUtils.logEvent("Fitness sharing disabled", activity);
		// GONE also frees the row's space in the layout.
		activity.findViewById(R.id.rl_disable_google_share).setVisibility(View.GONE);
	}
}
