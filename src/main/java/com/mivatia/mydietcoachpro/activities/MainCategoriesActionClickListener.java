/*
 * Opens the main actions menu of the MainCategories screen when its view is clicked, passing the
 * activity and its application context.
 */
package com.mivatia.mydietcoachpro.activities;

import android.view.View;
import android.view.View.OnClickListener;

class MainCategoriesActionClickListener implements OnClickListener {

	final MainCategories activity;
	
	MainCategoriesActionClickListener(MainCategories owner) {
		this.activity = owner;
	}

	@Override
	public void onClick(View view) {
		this.activity.mainActions.show(
				this.activity, activity.getApplicationContext());
	}
}
