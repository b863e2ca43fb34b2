/*
 * Forwards a click to the MainCategories panic button handler and passes along the clicked view.
 */
package com.mivatia.mydietcoachpro.activities;

import android.view.View;
import android.view.View.OnClickListener;

class PanicButtonClickListener implements OnClickListener {
	final MainCategories activity;
	PanicButtonClickListener(MainCategories owner) {
		this.activity = owner;
	}
	@Override
	public void onClick(View view) {
		this.activity.onPanicButtonPressed(view);
	}
}
