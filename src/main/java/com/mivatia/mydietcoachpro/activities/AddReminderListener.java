package com.mivatia.mydietcoachpro.activities;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.mivatia.mydietcoachpro.infra.DatabaseStatus;
import com.mivatia.mydietcoachprilib.R;

/** passes the reminder shown in the reminder dialog to the controller and closes the dialog */
class AddReminderListener implements OnClickListener {
		
		final EditEventActivity activity;
		AddReminderListener(EditEventActivity pActivity){
			activity = pActivity;
		}
		
		public void onClick(View v) 
		{
			// The dialog keeps the reminder id as text in a hidden view; it is parsed back to a
			// long here.
			TextView hiddenTV = (TextView)activity.reminderDialog.findViewById(R.id.tv_add_reminder_hidden_id); 
			long reminderId = DatabaseStatus.toLong((String) hiddenTV.getText());
			// The reminder is removed before the title check below, so hasAddedReminders already
			// sees the removal.
			activity.getController().removeReminder(activity, reminderId);
			
			activity.reminderDialog.cancel();
			
			//hide added reminders title when there are no added reminders
			if(!activity.getController().hasReminders())
			{
				activity.findViewById(R.id.tv_added_reminders_title_id).setVisibility(View.GONE);
			}
		}
	}
