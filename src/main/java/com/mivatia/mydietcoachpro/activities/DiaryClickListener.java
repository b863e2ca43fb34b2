package com.mivatia.mydietcoachpro.activities;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Opens the diary (its journal tab) from the home screen.
 */
class DiaryClickListener implements OnClickListener {

	final MainCategories activity;

	DiaryClickListener(MainCategories owner) {
		this.activity = owner;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(view.getContext(), TabTitleActivity.class);
		activity.launch(activity, intent);
	}
}
