package com.mivatia.mydietcoachpro.activities;

import android.content.DialogInterface;

/**
 * Keeps the picked policy for viewing shared foods until the settings are saved. Positions follow
 * view_shared_foods_options, as for the sharing policy.
 */
class ViewSharedFoodsChoiceListener implements DialogInterface.OnClickListener {

	final SettingsActivity activity;

	ViewSharedFoodsChoiceListener(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.viewSharedFoodsPolicy = SharingFoodsChoiceListener.MODES[which];
		dialog.dismiss();
	}
}
