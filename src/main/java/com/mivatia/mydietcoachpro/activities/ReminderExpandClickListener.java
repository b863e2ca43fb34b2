package com.mivatia.mydietcoachpro.activities;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;

import com.mivatia.mydietcoachprilib.R;

/** handle click on expand reminder button */
class ReminderExpandClickListener implements OnClickListener
{
	final EditEventActivity activity;
	ReminderExpandClickListener(EditEventActivity pActivity)
	{
		activity = pActivity;
	}
	
	@Override
	public void onClick(View view) 
	{
		//set reminder layout and button as variables
		View addReminderLayout = activity.findViewById(R.id.ll_edit_reminder_view_id);
		// Both views are used unchecked, so they must exist in the activity's layout.
		ImageButton reminderButton = (ImageButton)activity.findViewById(R.id.bt_show_add_reminder_view_id);
		//check layout visibility before pressing button
		if(addReminderLayout.getVisibility() == View.VISIBLE)
		{
			//hide layout
			addReminderLayout.setVisibility(View.GONE);
			//change button to expand down mode
			reminderButton.setImageResource(R.drawable.expander_down);
		}
		else
		{
			//show view
			addReminderLayout.setVisibility(View.VISIBLE);
			//change button to expand up mode
			reminderButton.setImageResource(R.drawable.expander_up);
			// Focus moves into the newly shown reminder section so it receives input right after
			// expanding.
			addReminderLayout.setFocusable(true);
			addReminderLayout.setFocusableInTouchMode(true);
			addReminderLayout.requestFocus();
		}	
		
		//hide added reminders title when there are no added reminders
		if(!activity.getController().hasReminders())
		{
			// This title is only ever hidden here; ResetReminderFormListener makes it visible
			// again after adding a reminder.
			activity.findViewById(R.id.tv_added_reminders_title_id).setVisibility(View.GONE);
		}
		
		// Called on every click, whether the section was expanded or collapsed.
		activity.showHint(7);
	}
	
}
