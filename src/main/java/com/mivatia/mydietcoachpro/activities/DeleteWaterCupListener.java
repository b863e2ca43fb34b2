package com.mivatia.mydietcoachpro.activities;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;

import com.mivatia.mydietcoachprilib.R;

/**
 * Asks for confirmation before deleting the water cup; only the Yes button reaches the
 * controller's delete.
 */
class DeleteWaterCupListener implements OnClickListener {
	final DietLogActivity activity;
	DeleteWaterCupListener(DietLogActivity pActivity){
		activity = pActivity;
	}
	
	@Override
	public void onClick(View view) {
		// The dialog is built on the activity rather than the application context, since an
		// AlertDialog needs an activity window to show in.
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
		//set dialog text
		dialogBuilder.setMessage(R.string.it_will_be_deleted_permanently_)
		       //set "Yes" button, which deletes the water cup through the controller
		       .setPositiveButton(R.string.yes_capitalized, 
		    		   new DeleteConfirmListener(this))
		       //set "No" button, closes dialog upon click
		       .setNegativeButton(R.string.no_capitalized, 
		    		   new DeleteCancelListener(this));
		dialogBuilder.setTitle(R.string.delete_water_cup_);
		
		//create dialog
		AlertDialog deleteConfirmationDialog = dialogBuilder.create();
		//show dialog on screen
		deleteConfirmationDialog.show();
	}

}
