/*
 * Opens a share dialog for one tip's message, labelled with its category name.
 */
package com.syrato.sos;

import android.view.View;

import com.calvitor.utilities.ShareDialog;

class ShareTipClickListener implements View.OnClickListener 
{
	final CoachingTipAdapter adapter;
	private final CoachingTip tip;
	
	ShareTipClickListener(CoachingTipAdapter adapter, CoachingTip sharedTip)
	{
		this.adapter = adapter;
		this.tip = sharedTip;
	}

	@Override
	public void onClick(View v) 
	{
		// The category number indexes the situations array, so it must be below that array's
		// length.
		String category = adapter.activity.getResources().getTextArray(R.array.situations)[tip.getCategory()].toString();
		ShareDialog dialog = new ShareDialog(adapter.activity,tip.getMessage(),null,"",false);		
		dialog.setCategory(category);
		dialog.show();
		
	}
	
	
	
}
