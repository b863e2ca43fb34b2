/*
 * Click handler for the reminder dialog's confirm button. It reads the dialog's minutes field,
 * relation spinner, reminder type spinner and hidden id label, and turns them into a signed
 * offset. It passes these to the controller's updateReminder and then cancels the dialog.
 */
package com.mivatia.mydietcoachpro.activities;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.mivatia.mydietcoachpro.infra.DatabaseStatus;
import com.mivatia.mydietcoachprilib.R;

/** updates the reminder in the reminder dialog with the dialog's values and closes the dialog */
class AddReminderDialogListener implements OnClickListener {
		
		final EditEventActivity activity;
		AddReminderDialogListener(EditEventActivity pActivity){
			activity = pActivity;
		}
		
		public void onClick(View v) 
		{
			EditText minuteEditText = (EditText)activity.reminderDialog.findViewById(R.id.et_minutes_id);
			Spinner relationSpinner = (Spinner)activity.reminderDialog.findViewById(R.id.sp_event_relation_id);
			TextView hiddenTV = (TextView)activity.reminderDialog.findViewById(R.id.tv_add_reminder_hidden_id); 
			Spinner addReminderSpinner = (Spinner)activity.reminderDialog.findViewById(R.id.sp_add_reminder_id);
			// The reminder id travels as text in a hidden label of the dialog, so no other state
			// is needed to know which reminder to update.
			long reminderId = DatabaseStatus.toLong((String) hiddenTV.getText());
			
			int minutes = DatabaseStatus.parseIntValue(minuteEditText.getText().toString());
			int reminderType = addReminderSpinner.getSelectedItemPosition();
			// Relation position 0 makes the offset negative: 15 minutes gives -15 there and 15 at
			// any other position.
			int timeFromEvent = (relationSpinner.getSelectedItemPosition() == 0) ? minutes * -1 : minutes; 
			activity.getController().updateReminder(activity, reminderId, timeFromEvent, reminderType);
			activity.reminderDialog.cancel();
		}
	}
