/*
 * Forwards clicks on a second panic button to the same MainCategories handler as the primary one,
 * passing the clicked view.
 */
package com.mivatia.mydietcoachpro.activities;

import android.view.View;
import android.view.View.OnClickListener;

class PanicButtonSecondaryClickListener implements OnClickListener {
	final MainCategories activity;
	PanicButtonSecondaryClickListener(MainCategories owner){
		this.activity = owner;
	}
	@Override
	public void onClick(View view) {
		activity.onPanicButtonPressed(view);
	}
}
