/*
 * Hides the disclaimers block: it starts the activity's out-animation on that view, then sets it
 * to GONE so the view no longer takes layout space.
 */
package com.mivatia.mydietcoachpro.activities;

import android.view.View;

import com.mivatia.mydietcoachprilib.R;

class DisclaimersHider implements Runnable {
	final EditMealActivity activity;

	DisclaimersHider(EditMealActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		View disclaimers = activity.findViewById(R.id.ll_disclaimers);
		activity.animateOut(disclaimers);
		disclaimers.setVisibility(View.GONE);
	}
}
