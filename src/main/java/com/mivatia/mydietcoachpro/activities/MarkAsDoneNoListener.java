package com.mivatia.mydietcoachpro.activities;

import android.content.DialogInterface;

class MarkAsDoneNoListener implements DialogInterface.OnClickListener {
		
		final EditEventActivity activity;
		MarkAsDoneNoListener(EditEventActivity pActivity){
			activity = pActivity;
		}
		
	    public void onClick(DialogInterface dialog, int id) {
	    	activity.getController().finishExisting(activity, activity.getApplicationContext());
	        // The dialog is cancelled after the controller closes the editor, in the same
	        // order as the Yes button.
	        dialog.cancel();
	    }
	}
