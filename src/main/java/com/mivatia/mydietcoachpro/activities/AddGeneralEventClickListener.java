package com.mivatia.mydietcoachpro.activities;

import android.view.View;
import android.view.View.OnClickListener;

import com.mivatia.mydietcoachpro.infra.EventType;

/**
 * Opens the editor in add mode for a new entry of the day.
 */
class AddGeneralEventClickListener implements OnClickListener {
	final DailyEventsActivity activity;

	AddGeneralEventClickListener(DailyEventsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.getController().clearIdFor(activity, EventType.eGeneral);
	}
}
