/*
 * When the food dialog is cancelled, this stops search filtering if an adapter exists, turns off
 * the food controller's shared mode and resets selectedId to -1.
 */
package com.mivatia.mydietcoachpro.activities;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnCancelListener {
	final EditMealActivity activity;
	
	DialogCancelListener(EditMealActivity activity){
		this.activity = activity;
	}
	
	@Override
    public void onCancel(DialogInterface dialog) {
    	if(activity.searchAdapter != null){
    		activity.searchAdapter.setFiltering(false);
    	}	            	
        activity.foodController.setSharedMode(false);
        activity.selectedId = -1;
    }

}
