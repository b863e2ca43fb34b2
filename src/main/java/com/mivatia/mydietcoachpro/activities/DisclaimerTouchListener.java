/*
 * Hides whichever view it is attached to when a touch gesture ends.
 */
package com.mivatia.mydietcoachpro.activities;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

/**
 * A touch on the diary's disclaimers closes them.
 */
class DisclaimerTouchListener implements OnTouchListener {
	final DailyEventsActivity activity;

	DisclaimerTouchListener(DailyEventsActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP)
			view.setVisibility(View.GONE);
		// Returning true consumes every event, including the down, so the later up still reaches
		// this listener.
		return true;
	}
}
