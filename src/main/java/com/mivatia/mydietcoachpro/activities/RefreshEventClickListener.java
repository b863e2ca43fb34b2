/*
 * Click handler that, whatever view fired it, calls the activity controller's confirmDelete with
 * the activity and its application context.
 */
package com.mivatia.mydietcoachpro.activities;

import android.view.View;
import android.view.View.OnClickListener;

class RefreshEventClickListener implements OnClickListener {
		
		final EditEventActivity activity;
		RefreshEventClickListener(EditEventActivity pActivity){
			activity = pActivity;
		}
		
		public void onClick(View v) 
		{
			activity.getController().confirmDelete(activity, activity.getApplicationContext());
		}
	}
