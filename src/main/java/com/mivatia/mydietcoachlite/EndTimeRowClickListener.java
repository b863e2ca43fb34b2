package com.mivatia.mydietcoachlite;

import android.view.View;

/**
 * Opens the picker of the night time's end.
 */
class EndTimeRowClickListener implements View.OnClickListener {

	final SetNightTimeActivity activity;

	EndTimeRowClickListener(SetNightTimeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showDialog(1);
	}
}
