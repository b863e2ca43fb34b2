package com.mivatia.mydietcoachpro.activities;

import android.text.Editable;
import android.text.TextWatcher;

/** A typed name is a new meal until a suggestion is picked again. */
class QuickMealTextWatcher implements TextWatcher {
	final QuickMealActivity activity;

	QuickMealTextWatcher(QuickMealActivity pActivity) {
		activity = pActivity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		activity.setSelectedQuickMealId(-1);
	}
}
