/*
 * Finds the stored local search language code in local_search_language_codes and, when it is
 * found, writes the name at the same position in local_search_language_names into the language
 * button, after the local_search_language label.
 */
package com.mivatia.mydietcoachpro.activities;

import android.widget.TextView;

import com.mivatia.mydietcoachprilib.R;
import com.mivatia.mydietcoachpro.infra.Prefs;

import java.util.Arrays;

/**
 * Back on the settings after the language list: the language row shows the stored language.
 */
class SettingsUiRunnable implements Runnable {

	final SettingsActivity activity;

	SettingsUiRunnable(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// The two arrays are matched only by position, so they must keep the same order and
		// length; a code at index 2 shows the name at index 2.
		int index = Arrays.asList(activity.getResources().getStringArray(R.array.local_search_language_codes))
				.indexOf(Prefs.getLocalSearchLanguage(activity));
		// A stored code missing from the list gives -1 and leaves the button text as it was.
		if (index >= 0)
			((TextView) activity.findViewById(R.id.bt_local_search_language)).setText(
					activity.getString(R.string.local_search_language) + ": "
					+ activity.getResources().getStringArray(R.array.local_search_language_names)[index]);
	}
}
