package com.mivatia.mydietcoachpro.activities;

import android.content.DialogInterface;

class MarkAsDoneYesListener implements DialogInterface.OnClickListener {
		
		final EditEventActivity activity;
		MarkAsDoneYesListener(EditEventActivity pActivity){
			activity = pActivity;
		}
		
	    public void onClick(DialogInterface dialog, int id) {
	    	activity.getController().finishNew(activity, activity.getApplicationContext());
	        // The dialog is cancelled only after the controller has marked the event done.
	        dialog.cancel();
	    }
	}
