package com.mivatia.mydietcoachpro.activities;

import android.content.Intent;
import android.view.View;

/** opens the app at its start screen and closes the reminder */
class OpenAppClickListener implements View.OnClickListener {
	final ViewReminderActivity activity;

	OpenAppClickListener(ViewReminderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, Main.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
		activity.finish();
	}
}
