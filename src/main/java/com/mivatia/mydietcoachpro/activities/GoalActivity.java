package com.mivatia.mydietcoachpro.activities;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The tracking screen's weightTextWatcher: a pause in typing a weight puts it on the wheel
 * (GoalTextUpdater), as the keyboard's action key does at once.
 */
class GoalActivity implements TextWatcher {
	private static final long TYPING_PAUSE = 1500;

	final ActivityTracking activity;
	private Runnable pending;

	GoalActivity(ActivityTracking activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (pending != null)
			activity.weightHandler.removeCallbacks(pending);
		pending = new GoalTextUpdater(this, s.toString());
		activity.weightHandler.postDelayed(pending, TYPING_PAUSE);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
