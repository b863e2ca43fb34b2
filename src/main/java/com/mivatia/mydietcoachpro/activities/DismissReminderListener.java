package com.mivatia.mydietcoachpro.activities;

import android.content.DialogInterface;

class DismissReminderListener implements DialogInterface.OnClickListener {
		
		final EditEventActivity activity;
		DismissReminderListener(EditEventActivity pActivity){
			activity = pActivity;
		}
		
	    public void onClick(DialogInterface dialog, int id) {
	    	activity.getController().dismissReminder(activity, activity.getApplicationContext());
	        // The dialog is cancelled after the controller dismisses the reminder, in the same
	        // order as deletion.
	        dialog.cancel();
	    }
	}
