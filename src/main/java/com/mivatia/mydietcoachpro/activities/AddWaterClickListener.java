/*
 * A tap calls the activity's controller, which must be a DietLogController or the cast fails.
 */
package com.mivatia.mydietcoachpro.activities;

import android.view.View;
import android.view.View.OnClickListener;

import com.mivatia.mydietcoachpro.controllers.DietLogController;

/**
 * Logs one cup of water on the day shown.
 */
class AddWaterClickListener implements OnClickListener {
	final DietLogActivity activity;

	AddWaterClickListener(DietLogActivity activity) {
		this.activity = activity;
	}

	/**
	 * The amount passed is fixed at 1 for every tap.
	 */
	@Override
	public void onClick(View view) {
		((DietLogController) activity.getController()).addWater(activity.getApplicationContext(), activity, 1);
	}
}
