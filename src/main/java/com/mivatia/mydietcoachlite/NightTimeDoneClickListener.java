package com.mivatia.mydietcoachlite;

import android.view.View;

import com.mivatia.utils.AppUtils;

/**
 * Stores the night time once both its ends are picked, and closes the screen.
 */
class NightTimeDoneClickListener implements View.OnClickListener {

	final SetNightTimeActivity activity;

	NightTimeDoneClickListener(SetNightTimeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.startHour >= 0 && activity.endHour >= 0) {
			AppUtils.setNightTime(activity, activity.startHour, activity.startMinute, activity.endHour, activity.endMinute);
			AppUtils.logEvent("Night time set", activity);
		}
		activity.finish();
	}
}
