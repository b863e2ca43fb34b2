/*
 * Click handler that toggles the copy meal section, showing it through the activity when its
 * layout is gone and hiding it otherwise.
 */
package com.mivatia.mydietcoachpro.activities;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;

import com.mivatia.mydietcoachprilib.R;

class CopyMealToggleListener implements OnClickListener {
		final EditEventActivity activity;
		CopyMealToggleListener(EditEventActivity pActivity){
			activity = pActivity;
		}
		
		public void onClick(View v) 
		{
			//check to see if copy meal layout is shown
			LinearLayout copyMealLayout = (LinearLayout)activity.findViewById(R.id.ll_copy_meal_view_id);
			// Only GONE counts as hidden, so an INVISIBLE layout is treated as shown and gets
			// hidden.
			if(copyMealLayout.getVisibility() == View.GONE)
			{
				activity.showCopyMealView();
			}
			else
			{
				activity.hideCopyMealView();
			}
		}
	}
