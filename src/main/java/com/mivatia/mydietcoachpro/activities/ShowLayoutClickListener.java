/*
 * Click handler that asks the activity to showReminderHelp, ignoring which view was clicked.
 */
package com.mivatia.mydietcoachpro.activities;

import android.view.View;
import android.view.View.OnClickListener;

class ShowLayoutClickListener implements OnClickListener {
		
		final EditEventActivity activity;
		ShowLayoutClickListener(EditEventActivity pActivity){
			activity = pActivity;
		}
		
		public void onClick(View v) 
		{
			activity.showReminderHelp();
		}
	}
