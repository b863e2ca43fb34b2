package com.mivatia.mydietcoachpro.activities;

import android.text.Editable;
import android.text.TextWatcher;

/** recomputes the calories while the duration is typed, leaving the focus where it is */
class DurationTextWatcher implements TextWatcher {
	final EditExerciseActivity activity;

	DurationTextWatcher(EditExerciseActivity pActivity) {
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
		activity.onDurationEdited(true);
	}
}
