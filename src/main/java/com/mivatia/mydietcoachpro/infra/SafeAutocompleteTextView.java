/*
 * Autocomplete text field whose completion and filter callbacks run the platform's own handling.
 * Any exception that handling throws is caught and logged, so it does not reach the caller and the
 * field keeps working. Only the context constructor is defined.
 */
package com.mivatia.mydietcoachpro.infra;

import android.content.Context;
import android.view.inputmethod.CompletionInfo;
import android.widget.AutoCompleteTextView;

import com.mivatia.utils.AppUtils;

public class SafeAutocompleteTextView extends AutoCompleteTextView {

	public SafeAutocompleteTextView(Context context) {
		super(context);
	}

	@Override
	public void onCommitCompletion(CompletionInfo completion) {
		try {
			super.onCommitCompletion(completion);
		} catch (Exception e) {
			AppUtils.logError(e, "SafeAutocompleteTextView - onCommitCompletion failed");
		}
	}

	@Override
	public void onFilterComplete(int count) {
		try {
			super.onFilterComplete(count);
		} catch (Exception e) {
			AppUtils.logError(e, "SafeAutocompleteTextView - onFilterComplete failed");
		}
	}

	@Override
	public void performCompletion() {
		try {
			super.performCompletion();
		} catch (Exception e) {
			AppUtils.logError(e, "SafeAutocompleteTextView - performCompletion failed");
		}
	}
}
