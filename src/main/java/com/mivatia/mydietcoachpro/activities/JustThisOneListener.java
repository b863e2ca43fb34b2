/*
 * Dialog button handler that applies the activity's pendingEdit through the controller with
 * ApplyScope.JustThisOne; it works like AllEventsListener apart from the scope.
 */
package com.mivatia.mydietcoachpro.activities;

import android.content.DialogInterface;

import com.mivatia.mydietcoachpro.controllers.ApplyScope;

class JustThisOneListener implements DialogInterface.OnClickListener {
		final EditEventActivity activity;
		JustThisOneListener(EditEventActivity pActivity){
			activity = pActivity;
		}
		
	    public void onClick(DialogInterface dialog, int id) {
	    	activity.getController().applyChange(activity, ApplyScope.JustThisOne, activity.pendingEdit, activity.getApplicationContext());
	    }
}
