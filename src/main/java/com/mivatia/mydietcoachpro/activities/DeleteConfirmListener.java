/*
 * Positive button handler for the water cup delete dialog; it reaches the DietLogActivity through
 * its owning listener and asks the controller to deleteCupOfWater.
 */
package com.mivatia.mydietcoachpro.activities;

import android.content.DialogInterface;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
		final DeleteWaterCupListener owner;
		DeleteConfirmListener(DeleteWaterCupListener pOwner){
			owner = pOwner;
		}
		
	    public void onClick(DialogInterface dialog, int id) {
	    	owner.activity.getController().deleteCupOfWater(owner.activity, owner.activity.getApplicationContext());
	    }
}
