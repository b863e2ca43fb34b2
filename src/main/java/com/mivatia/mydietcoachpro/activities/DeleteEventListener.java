/*
 * Dialog button handler that calls the controller's onCancel with the activity and application
 * context; the dialog and button id are unused.
 */
package com.mivatia.mydietcoachpro.activities;

import android.content.DialogInterface;

class DeleteEventListener implements DialogInterface.OnClickListener {
		
		final EditEventActivity activity;
		DeleteEventListener(EditEventActivity pActivity){
			activity = pActivity;
		}
		
		public void onClick(DialogInterface dialog, int id) {
			activity.getController().onCancel(activity, activity.getApplicationContext());
	    }
	}
