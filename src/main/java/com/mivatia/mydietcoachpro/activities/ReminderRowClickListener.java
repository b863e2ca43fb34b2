/*
 * Click handler for reminder rows that finds the reminder id in the row's hidden label and asks
 * the controller to editReminder with it.
 */
package com.mivatia.mydietcoachpro.activities;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.mivatia.mydietcoachpro.infra.DatabaseStatus;
import com.mivatia.mydietcoachprilib.R;

class ReminderRowClickListener implements View.OnClickListener {
	final ReminderAdapter adapter;
	ReminderRowClickListener(ReminderAdapter pAdapter){
		adapter = pAdapter;
	}
	public void onClick(View pView)
	{
		// A click on the edit button climbs two parents to reach the row; a click on the row
		// itself uses the row directly.
		View parentView = (pView instanceof Button) ? (View)(pView.getParent().getParent()) : pView;
		TextView reminderTV = (TextView)parentView.findViewById(R.id.tv_reminder_id);
		
		//-1 when the reminder id view isn't found
		long reminderId = -1;
		if(reminderTV != null){
			reminderId = DatabaseStatus.toLong((String) reminderTV.getText());
		} 

		adapter.activity.getController().editReminder(adapter.activity, reminderId, adapter.activity.getApplicationContext());
	}
}
