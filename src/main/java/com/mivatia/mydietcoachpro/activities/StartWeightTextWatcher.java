/*
 * Checks the start weight field after every edit, setting the weight_is_not_valid error on
 * et_start_weight_id or clearing it.
 */
package com.mivatia.mydietcoachpro.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.mivatia.mydietcoachprilib.R;

/**
 * Marks a start weight that is not a positive number; such a value is not saved.
 */
class StartWeightTextWatcher implements TextWatcher {

	final SettingsActivity activity;

	StartWeightTextWatcher(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		boolean valid;
		try {
			// Any number above zero passes, e.g. "72.5"; "0" and "-3" parse but fail.
			valid = Float.parseFloat(s.toString().trim()) > 0;
		} catch (NumberFormatException e) {
			// Text that does not parse passes only when blank, so emptying the field clears the
			// error while "abc" sets it.
			valid = s.toString().trim().length() == 0;
		}
		((EditText) activity.findViewById(R.id.et_start_weight_id))
				.setError(valid ? null : activity.getString(R.string.weight_is_not_valid));
	}
}
