/*
 * Negative button handler for the water cup delete dialog; it only dismisses the dialog and
 * deletes nothing.
 */
package com.mivatia.mydietcoachpro.activities;

import android.content.DialogInterface;

class DeleteCancelListener implements DialogInterface.OnClickListener {
		final DeleteWaterCupListener owner;
		DeleteCancelListener(DeleteWaterCupListener pOwner){
			owner = pOwner;
		}
		
	    public void onClick(DialogInterface dialog, int id) {
	    	dialog.dismiss();
	    }
}
