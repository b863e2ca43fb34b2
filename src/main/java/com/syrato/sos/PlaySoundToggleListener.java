package com.syrato.sos;

import android.view.View;
import android.widget.CheckBox;

import com.mivatia.utils.AppUtils;

/**
 * Toggles whether the stopwatch plays sound and stores the choice in the
 * preferences
 */
class PlaySoundToggleListener implements View.OnClickListener {

	final SimpleStopWatch watch;

	PlaySoundToggleListener(SimpleStopWatch watch) {
		this.watch = watch;
	}

	@Override
	public void onClick(View v) {
		// The view must be a CheckBox. isChecked already holds the state after the click.
		CheckBox cb = (CheckBox) v;

		if (!cb.isChecked()) {
			// sound is now turned off
			AppUtils.saveBooleanPreference(watch.getApplicationContext(),
					"stopwatch_play_sound", false);
			watch.playSound = false;
		} else {

			AppUtils.saveBooleanPreference(watch.getApplicationContext(),
					"stopwatch_play_sound", true);
			watch.playSound = true;

		}

	}

}
