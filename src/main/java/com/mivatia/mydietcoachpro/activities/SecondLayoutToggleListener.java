/*
 * Each click passes the layout given at construction to the activity's toggleNutrientsSection.
 */
package com.mivatia.mydietcoachpro.activities;

import android.view.View;
import android.widget.LinearLayout;

class SecondLayoutToggleListener implements View.OnClickListener {
	final EditMealActivity activity;
	private final LinearLayout layout;
	
	SecondLayoutToggleListener(EditMealActivity activity, LinearLayout layout){
		this.activity = activity;
		this.layout = layout;
	}

    @Override
    public void onClick(View v) {
    	activity.toggleNutrientsSection(layout);
    }
	
}
