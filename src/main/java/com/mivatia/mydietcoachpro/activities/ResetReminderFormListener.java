/*
 * Turns the add reminder section's values into a new reminder through the controller, then moves
 * focus to the added reminders list and resets the section.
 */
package com.mivatia.mydietcoachpro.activities;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Spinner;

import com.mivatia.mydietcoachpro.infra.DatabaseStatus;
import com.mivatia.mydietcoachprilib.R;

/** add reminder from edit event form, and revert values in add reminder section to default */
class ResetReminderFormListener implements View.OnClickListener {
		
		final EditEventActivity activity;
		ResetReminderFormListener(EditEventActivity pActivity){
			activity = pActivity;
		}
		
	    public void onClick(View view) {
	    	Spinner relationSpinner = (Spinner)activity.findViewById(R.id.sp_event_relation_id);
	    	EditText minuteEditText = (EditText)activity.findViewById(R.id.et_minutes_id);
			
			int minutes = DatabaseStatus.parseIntValue(minuteEditText.getText().toString());
			
			int reminderType = activity.getReminderSpinner().getSelectedItemPosition();
			
			// Relation position 0 negates the minutes: 10 gives -10 there and 10 at any other
			// position.
			int timeFromEvent = (relationSpinner.getSelectedItemPosition() == 0) ? minutes * -1 : minutes; 
			activity.getController().addReminder(activity, reminderType, timeFromEvent, activity);
			View remindersListView = activity.findViewById(R.id.lv_added_reminders_id);
			remindersListView.setFocusable(true);
			remindersListView.setFocusableInTouchMode(true);
			remindersListView.requestFocus();
			
			// The resets come only after the values were read and passed on; resetting first would
			// add a reminder with the default values.
			relationSpinner.setSelection(0);//reset spinner to default
			minuteEditText.setText("0");
			
			//reset add reminder spinner
			activity.getReminderSpinner().setSelection(0);
			
			// The title is shown unconditionally because a reminder was just added; other
			// listeners hide it when the controller reports none.
			activity.findViewById(R.id.tv_added_reminders_title_id).setVisibility(View.VISIBLE);
			
			//hide keyboard
			InputMethodManager mgr = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		    mgr.hideSoftInputFromWindow(view.getWindowToken(), 0);
	    }
	}
