/*
 * Click handler that tells the activity's controller to markSeriesEdited for the activity; the
 * clicked view is not used.
 */
package com.mivatia.mydietcoachpro.activities;

import android.view.View;
import android.view.View.OnClickListener;

class ShowRecurrenceClickListener implements OnClickListener {
		final EditEventActivity activity;
		ShowRecurrenceClickListener(EditEventActivity pActivity){
			activity = pActivity;
		}
		
		public void onClick(View v) 
		{
			activity.getController().markSeriesEdited(activity);
		}
	}
