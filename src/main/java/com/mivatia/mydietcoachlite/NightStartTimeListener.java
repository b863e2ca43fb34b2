package com.mivatia.mydietcoachlite;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

/**
 * Keeps the picked start of the night time until done is pressed.
 */
class NightStartTimeListener implements TimePickerDialog.OnTimeSetListener {

	final SetNightTimeActivity activity;

	NightStartTimeListener(SetNightTimeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
		activity.startHour = hourOfDay;
		activity.startMinute = minute;
		activity.updateTimeLabels();
	}
}
