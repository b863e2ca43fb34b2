/*
 * Dialog button handler that applies the activity's pendingEdit with ApplyScope.All through the
 * controller; the clicked button id is not used.
 */
package com.mivatia.mydietcoachpro.activities;

import android.content.DialogInterface;

import com.mivatia.mydietcoachpro.controllers.ApplyScope;

class AllEventsListener implements DialogInterface.OnClickListener {
		final EditEventActivity activity;
		AllEventsListener(EditEventActivity pActivity){
			activity = pActivity;
		}
		
	    public void onClick(DialogInterface dialog, int id) {
	    	// pendingEdit is read at click time, so it must be set before the button is pressed.
	    	activity.getController().applyChange(activity, ApplyScope.All, activity.pendingEdit, activity.getApplicationContext());
	    }
	}
