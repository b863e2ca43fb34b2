package com.mivatia.mydietcoachpro.activities;

import android.content.DialogInterface;

import com.mivatia.mydietcoachpro.interfaces.SharingMode;

/**
 * Keeps the picked policy for sharing a new food until the settings are saved. Positions follow
 * add_shared_foods_options: 0 always, 1 never, 2 always ask.
 */
class SharingFoodsChoiceListener implements DialogInterface.OnClickListener {

	static final SharingMode[] MODES = { SharingMode.eAlways, SharingMode.eNever, SharingMode.eAlwaysAsk };

	final SettingsActivity activity;

	SharingFoodsChoiceListener(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.addSharedFoodsPolicy = MODES[which];
		dialog.dismiss();
	}
}
