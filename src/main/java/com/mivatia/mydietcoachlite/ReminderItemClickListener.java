package com.mivatia.mydietcoachlite;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the tapped reminder in EditReminder (request 1256): an own reminder to edit, a template as
 * a new reminder with its text.
 */
class ReminderItemClickListener implements AdapterView.OnItemClickListener {
	final MyReminders activity;

	ReminderItemClickListener(MyReminders activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Reminder r = (Reminder) parent.getItemAtPosition(position);
		if (r == null)
			return;
		Intent intent = new Intent(activity, EditReminder.class);
		if (r.isTemplate) {
			intent.putExtra("reminder_text", r.getTitle());
			intent.putExtra("reminder_type", r.reminderType);
			intent.putExtra("chosen_repeat_pattern", r.repeat.pattern);
			intent.putExtra("start_time", r.startTime);
		} else {
			intent.putExtra("reminder_id", r.getId());
		}
		activity.startActivityForResult(intent, 1256);
	}
}
