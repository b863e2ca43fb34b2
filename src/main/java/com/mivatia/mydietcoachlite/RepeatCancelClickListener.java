/*
 * Closes the repetition screen with RESULT_CANCELED and no data, so the caller receives no
 * chosen_repeat_pattern extra.
 */
package com.mivatia.mydietcoachlite;

import android.app.Activity;
import android.view.View;

/**
 * Leaves the repetition as it was.
 */
class RepeatCancelClickListener implements View.OnClickListener {

	final RepeatReminder activity;

	RepeatCancelClickListener(RepeatReminder activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.setResult(Activity.RESULT_CANCELED);
		activity.finish();
	}
}
