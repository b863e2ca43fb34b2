package com.mivatia.mydietcoachpro.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Reloads the journal when an entry was edited elsewhere (e.g. from the widget).
 */
class RefreshReceiver extends BroadcastReceiver {
	final DietLogActivity activity;

	RefreshReceiver(DietLogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.getController().refreshView(activity, activity.getApplicationContext());
	}
}
