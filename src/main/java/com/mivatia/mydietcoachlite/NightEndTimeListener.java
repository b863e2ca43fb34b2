package com.mivatia.mydietcoachlite;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

/**
 * Keeps the picked end of the night time until done is pressed.
 */
class NightEndTimeListener implements TimePickerDialog.OnTimeSetListener {

	final SetNightTimeActivity activity;

	NightEndTimeListener(SetNightTimeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
		activity.endHour = hourOfDay;
		activity.endMinute = minute;
		activity.updateTimeLabels();
	}
}
