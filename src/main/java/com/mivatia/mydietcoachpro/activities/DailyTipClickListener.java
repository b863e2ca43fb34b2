/*
 * Opens the SOS screen on click. While the stored flag DailyTipDialogPresented is false or unset,
 * the screen is launched for a result with request code 1367; once the flag is true, it is a plain
 * launch.
 */
package com.mivatia.mydietcoachpro.activities;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.syrato.sos.SOS;
import com.mivatia.utils.AppUtils;

class DailyTipClickListener implements OnClickListener {
	final MainCategories activity;
	
	DailyTipClickListener(MainCategories owner) {
		this.activity = owner;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setClassName(view.getContext(), SOS.class.getName());
		// A missing flag reads as false, so a first run takes the result path.
		if (!AppUtils
				.getBoolean(activity.getApplicationContext(),
						"DailyTipDialogPresented", false)) {
			activity.launchForResult(this.activity, intent,
					1367);
		} else {
			activity.launch(view.getContext(), intent);
		}
	}
}
