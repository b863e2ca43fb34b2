/*
 * Focus handler for the exercise name field that asks the activity to show hint 10 each time the
 * field gains focus; losing focus does nothing.
 */
package com.mivatia.mydietcoachpro.activities;

import android.view.View;

class ExerciseNameFocusChangeListener implements View.OnFocusChangeListener 
{
	final EditExerciseActivity activity;
	ExerciseNameFocusChangeListener (EditExerciseActivity pActivity)
	{
		activity = pActivity;
	}
	
	public void onFocusChange(View v, boolean hasFocus) 
	{
		if(hasFocus)
		{
			activity.showHint(10);
		}
		
	}
}
