/*
 * Key handler on the exercise name field. On Enter it reads the duration and name fields and
 * passes both to the exercise controller's updateFoodAmount.
 */
package com.mivatia.mydietcoachpro.activities;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.mivatia.mydietcoachprilib.R;

/** inserts the exercise when enter is pressed */
class ExerciseNameKeyListener implements View.OnKeyListener{
	final EditExerciseActivity activity;
	ExerciseNameKeyListener(EditExerciseActivity pActivity)
	{
		activity = pActivity;
	}
	
	public boolean onKey(View view, int keyCode, KeyEvent event) 
	{
    	boolean handled = false;
    	
    	//when pressing enter
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER))
        { 
        	//extract duration as integer
        	String durationText = ((EditText)activity.findViewById(R.id.et_duration_id)).getText().toString();
        	// Empty duration text becomes 0 without parsing: "" gives 0 and "30" gives 30.
        	int duration = (durationText.length() > 0) ? Integer.parseInt(durationText) : 0;
        	
        	//extract name as string
        	String selectedText = ((AutoCompleteTextView)activity.findViewById(R.id.actv_exercise_name_id)).getText().toString();
        	//get controller and insert exercise
        	activity.exerciseController.updateFoodAmount(activity, selectedText, duration, activity.getApplicationContext());
            // Returning true consumes the Enter key down; key up and other keys return false and
            // reach the field as usual.
            handled = true;
        }
    	
		return handled;
	}
}
