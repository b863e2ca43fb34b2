package com.mivatia.mydietcoachlite;

import android.view.View;

/**
 * Opens the picker of the night time's start.
 */
class StartTimeRowClickListener implements View.OnClickListener {

	final SetNightTimeActivity activity;

	StartTimeRowClickListener(SetNightTimeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showDialog(0);
	}
}
