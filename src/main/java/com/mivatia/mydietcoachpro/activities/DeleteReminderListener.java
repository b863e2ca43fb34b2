package com.mivatia.mydietcoachpro.activities;

import android.content.DialogInterface;

class DeleteReminderListener implements DialogInterface.OnClickListener {
		
		final EditEventActivity activity;
		DeleteReminderListener(EditEventActivity pActivity){
			activity = pActivity;
		}
		
	    public void onClick(DialogInterface dialog, int id) {
	    	activity.getController().deleteReminder(activity, activity.getApplicationContext());
	        // The dialog is cancelled only after the controller has deleted the reminder.
	        dialog.cancel();
	    }
	}
