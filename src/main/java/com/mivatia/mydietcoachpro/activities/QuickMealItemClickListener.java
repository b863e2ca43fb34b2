package com.mivatia.mydietcoachpro.activities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

/** A meal picked from the name suggestions takes that history meal's calories. */
class QuickMealItemClickListener implements OnItemClickListener {
	final QuickMealActivity activity;

	QuickMealItemClickListener(QuickMealActivity pActivity) {
		activity = pActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.selectQuickMeal(activity.getApplicationContext(), activity,
				(String) parent.getItemAtPosition(position));
	}
}
