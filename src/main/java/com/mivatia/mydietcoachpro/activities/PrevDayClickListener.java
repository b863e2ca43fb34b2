/*
 * On a tap, passes the date of the day plan now shown to the controller's moveBack, with the
 * activity and the application context.
 */
package com.mivatia.mydietcoachpro.activities;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Shows the day before the one shown.
 */
class PrevDayClickListener implements OnClickListener {
	final DailyEventsActivity activity;

	PrevDayClickListener(DailyEventsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.getController().moveBack(activity, activity.getDayPlan().getDate(), activity.getApplicationContext());
	}
}
