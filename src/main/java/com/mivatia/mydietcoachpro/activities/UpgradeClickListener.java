/*
 * Logs a press of the upgrade button and opens the pro promotion screen for a result with request
 * code 1562. The screen is started directly on MainCategories rather than through its launch
 * helper.
 */
package com.mivatia.mydietcoachpro.activities;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.mivatia.utils.AppUtils;

class UpgradeClickListener implements OnClickListener {

	final MainCategories activity; 
	UpgradeClickListener(MainCategories owner) {
		this.activity = owner;
	}

	@Override
	public void onClick(View view) {
		AppUtils.logEvent(
				"Upgrade to pro button pressed", activity.getApplicationContext());
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setClassName(view.getContext(),
				MyDietCoachProPromActivity.class.getName());

		activity.startActivityForResult(intent,
				1562);
	}
}
