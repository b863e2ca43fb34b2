/*
 * Click handler that opens a TimePickerFragment bound to the activity; the chosen time goes to the
 * activity's hour and minute and to the controller's changeRange.
 */
package com.mivatia.mydietcoachpro.activities;

import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.View.OnClickListener;

class EndTimePickerClickListener implements OnClickListener {
		
		final EditEventActivity activity;
		EndTimePickerClickListener(EditEventActivity pActivity){
			activity = pActivity;
		}
		
		public void onClick(View v) 
		{
			DialogFragment newFragment = new TimePickerFragment(activity); 
			newFragment.show(activity.getSupportFragmentManager(), "timePicker");
		}
	}
