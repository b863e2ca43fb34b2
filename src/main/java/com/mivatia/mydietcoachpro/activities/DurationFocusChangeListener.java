/*
 * When the duration field loses focus, its text is parsed and the value is pushed to the exercise
 * controller through updateAmount.
 */
package com.mivatia.mydietcoachpro.activities;

import android.view.View;

import com.mivatia.utils.AppUtils;

class DurationFocusChangeListener implements View.OnFocusChangeListener 
{
	final EditExerciseActivity activity;
	DurationFocusChangeListener (EditExerciseActivity pActivity)
	{
		activity = pActivity;
	}
	
	public void onFocusChange(View view, boolean hasFocus) 
	{
		if(!hasFocus)
		{
			// Any parse failure, including empty text, is logged and becomes 0: "45" gives 45,
			// while "" or "abc" give 0.
			int duration;
			try{
        		//extract duration as integer
        		 duration = Integer.parseInt(activity.durationEdit.getText().toString());
        	}
        	catch(Exception e)
        	{
        		AppUtils.logError(e, "cannot parse duration");
        		duration = 0;
        	}
			activity.exerciseController.updateAmount(activity, duration, false, activity.getApplicationContext());
		}
	}
}
