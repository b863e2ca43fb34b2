/*
 * Click handler that opens a TimePickerFragment bound to the activity under the "timePicker" tag,
 * just like EndTimePickerClickListener, so the picked time reaches changeRange the same way.
 */
package com.mivatia.mydietcoachpro.activities;

import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.View.OnClickListener;

class StartTimePickerClickListener implements OnClickListener {
		
		final EditEventActivity activity;
		StartTimePickerClickListener(EditEventActivity pActivity){
			activity = pActivity;
		}
		
		public void onClick(View v) 
		{
			DialogFragment newFragment = new TimePickerFragment(activity);
	        newFragment.show(activity.getSupportFragmentManager(), "timePicker");
		}
	}
