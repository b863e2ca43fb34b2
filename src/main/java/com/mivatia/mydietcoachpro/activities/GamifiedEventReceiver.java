/*
 * Broadcast receiver tied to the journal activity: it reads an achievement id from the
 * GAMIFIED_EVENT_ID extra and reports it through the gamification manager.
 */
package com.mivatia.mydietcoachpro.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.calvitor.managers.GamificationManager;

/**
 * Reports the achievement an editor announced while the journal is open.
 */
class GamifiedEventReceiver extends BroadcastReceiver {
	final DietLogActivity activity;

	GamifiedEventReceiver(DietLogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// -1 marks a missing extra, and such broadcasts are ignored.
		int id = intent.getIntExtra("GAMIFIED_EVENT_ID", -1);
		if (id != -1)
			GamificationManager.getInstance(activity).reportAchievement(id, activity, true);
	}
}
