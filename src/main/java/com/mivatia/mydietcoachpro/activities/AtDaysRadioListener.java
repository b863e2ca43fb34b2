package com.mivatia.mydietcoachpro.activities;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RadioButton;

import com.mivatia.mydietcoachprilib.R;

/** checks the at days radio button and lets the controller handle the selection */
class AtDaysRadioListener implements OnClickListener
{
	final EditEventActivity activity;
	AtDaysRadioListener(EditEventActivity pActivity)
	{
		activity = pActivity;
	}

	@Override
	public void onClick(View view) 
	{
		// The radio button is checked first, so it is already checked when the controller runs,
		// whichever view was clicked.
		RadioButton atDaysRadioButton = (RadioButton)activity.findViewById(R.id.rb_at_days_id);
		atDaysRadioButton.setChecked(true);
		activity.getController().markSeriesChanged(activity);
	}
	
}
