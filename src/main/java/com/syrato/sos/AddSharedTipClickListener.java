/*
 * Opens the tip-adding screen with one shared tip filled in when its row's add button is clicked.
 * It passes the tip's category, its text and a shared flag as extras.
 */
package com.syrato.sos;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class AddSharedTipClickListener implements View.OnClickListener
{
	final CoachingTipAdapter adapter;
	private final CoachingTip tip;
	
	AddSharedTipClickListener(CoachingTipAdapter adapter, CoachingTip sharedTip)
	{
		this.adapter = adapter;
		this.tip = sharedTip;
	}

	@Override
	public void onClick(View arg0) 
	{
		Intent i = new Intent(Intent.ACTION_VIEW);
		// Setting the class name against the application context resolves the target inside this
		// app's own package.
		i.setClassName(adapter.activity.getApplicationContext(), AddTipActivity.class.getName());
		
		Bundle b = new Bundle();
		b.putInt("category_id", tip.getCategory());
		b.putString("tip_text", tip.getMessage());
		b.putBoolean("shared_tip", true);
		
		i.putExtras(b);
		
		adapter.activity.startActivity(i);
		
	}
	
	
}
