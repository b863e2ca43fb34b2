package com.mivatia.mydietcoachlite;

import android.view.View;

/**
 * Leaves the night time as it was stored.
 */
class NightTimeCancelClickListener implements View.OnClickListener {

	final SetNightTimeActivity activity;

	NightTimeCancelClickListener(SetNightTimeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
