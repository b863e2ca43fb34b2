package com.mivatia.mydietcoachpro.activities;

import android.content.DialogInterface;

import com.mivatia.utils.AppUtils;

/** Once the quick meal introduction is closed, the next visit may offer the widget tip. */
class QuickMealDismissListener implements DialogInterface.OnDismissListener {
	final QuickMealActivity activity;

	QuickMealDismissListener(QuickMealActivity pActivity) {
		activity = pActivity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		AppUtils.putBoolean(activity.getApplicationContext(), "QuickMealOpened", true);
	}
}
