/*
 * Opens the activity-tracking screen when its view is clicked, handing the intent to the owning
 * MainCategories screen's launch method instead of starting the activity directly.
 */
package com.mivatia.mydietcoachpro.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class ActivityTrackingClickListener implements OnClickListener {

	final MainCategories activity;

	ActivityTrackingClickListener(MainCategories owner) {
		this.activity = owner;
	}

	@SuppressLint("NewApi")
	@Override
	public void onClick(View view) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setClassName(view.getContext(),
				ActivityTracking.class.getName());
		this.activity.launch(this.activity, intent);

	}
}
