/*
 * On a tap, passes the date of the day plan now shown to the controller's moveForward, with the
 * activity and the application context.
 */
package com.mivatia.mydietcoachpro.activities;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Shows the day after the one shown.
 */
class NextDayClickListener implements OnClickListener {
	final DailyEventsActivity activity;

	NextDayClickListener(DailyEventsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.getController().moveForward(activity, activity.getDayPlan().getDate(), activity.getApplicationContext());
	}
}
