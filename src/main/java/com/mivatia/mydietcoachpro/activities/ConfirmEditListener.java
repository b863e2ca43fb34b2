/*
 * Dialog button handler that tells the activity's controller to finishEdit with the application
 * context; which button fired it is ignored.
 */
package com.mivatia.mydietcoachpro.activities;

import android.content.DialogInterface;

class ConfirmEditListener implements DialogInterface.OnClickListener {
		
		final EditEventActivity activity;
		ConfirmEditListener(EditEventActivity pActivity){
			activity = pActivity;
		}
		
		public void onClick(DialogInterface dialog, int id) {
			activity.getController().finishEdit(activity, activity.getApplicationContext());
	    }
	}
