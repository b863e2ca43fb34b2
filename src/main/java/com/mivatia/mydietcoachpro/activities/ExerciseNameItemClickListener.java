/*
 * Item click handler for the exercise name suggestions that hands the clicked row view to
 * onExerciseNameFilled; position and id are ignored.
 */
package com.mivatia.mydietcoachpro.activities;

import android.view.View;
import android.widget.AdapterView;

class ExerciseNameItemClickListener implements AdapterView.OnItemClickListener {

	final EditExerciseActivity activity;
	ExerciseNameItemClickListener(EditExerciseActivity pActivity) {
		activity= pActivity;
		
	}

	@Override
	public void onItemClick(AdapterView<?> pAdapterView, View pView, int pInt,
			long pLong) {
		activity.onExerciseNameFilled(pView);
	}

}
