/*
 * Screen for choosing when night time starts and ends, using two time picker dialogs. The hour and
 * minute fields start at -1, meaning unknown. loadSavedNightTime fills the labels and fields from
 * stored values. Dialog 0 edits the start time and dialog 1 the end time, opening at the current
 * values or at defaults. The picked times go to NightStartTimeListener and NightEndTimeListener,
 * which hold this activity, and updateTimeLabels redraws both labels from the fields.
 */
package com.mivatia.mydietcoachlite;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvitor.AndroidCompatibleActivityBase;
import com.mivatia.mydietcoachprilib.R;
import com.mivatia.utils.AppUtils;
import com.mivatia.utils.FontUtils;

public class SetNightTimeActivity extends AndroidCompatibleActivityBase {

	/**
	 * -1 means not set yet. The fields are package-private so the listeners given this activity
	 * can reach them.
	 */
	int startMinute = -1;
	int endMinute = -1;
	int startHour = -1;
	int endHour = -1;

	private TimePickerDialog.OnTimeSetListener startTimeSetListener = new NightStartTimeListener(
			this);
	private TimePickerDialog.OnTimeSetListener endTimeSetListener = new NightEndTimeListener(
			this);

	/**
	 * Does nothing if either label is missing from the layout. Otherwise both labels are rebuilt
	 * from the four fields.
	 */
	final void updateTimeLabels() {
		TextView startTime = (TextView) findViewById(R.id.pickTimeStartText);
		TextView endTime = (TextView) findViewById(R.id.pickTimeEndText);
		if (startTime == null || endTime == null) {
			return;
		}
		String defFromHour = AppUtils.formatTime(startHour, startMinute,
				getApplicationContext());
		String defToHour = AppUtils.formatTime(endHour, endMinute, getApplicationContext());
		startTime.setText(defFromHour);
		endTime.setText(defToHour);
	}

	private void loadSavedNightTime() {
		TextView startTimePicked = (TextView) findViewById(R.id.pickTimeStartText);
		TextView endTimePicked = (TextView) findViewById(R.id.pickTimeEndText);
		if (startTimePicked == null || endTimePicked == null) {
			return;
		}
		String[] savedTime = AppUtils.getNightTimeLabels(this.getApplicationContext());
		String from = null;
		String to = null;
		// If there are no saved labels, neither the labels nor the fields are changed.
		if (savedTime != null) {
			// A label is built from the fields only when both its hour and minute are set. On the
			// first call from onCreate they are still -1, so the saved label strings are shown.
			if (startHour >= 0 && startMinute >= 0) {
				from = AppUtils.formatTime(startHour, startMinute,
						getApplicationContext());
			}
			else {
				from = savedTime[0];
			}
			if (endHour >= 0 && endMinute >= 0) {
				to = AppUtils.formatTime(endHour, endMinute, getApplicationContext());
			}
			else {
				to = savedTime[1];
			}
			startTimePicked.setText(from);
			endTimePicked.setText(to);
			// The fields are filled only after the labels are set. For example, a saved value of
			// {23, 0, 6, 30} gives start 23:00 and end 6:30, and the pickers then open at those
			// times.
			int []savedNightTime = AppUtils.getNightTime(this.getApplicationContext());
			if (savedNightTime != null) {
				startHour = savedNightTime[0];
				startMinute = savedNightTime[1];
				endHour = savedNightTime[2];
				endMinute = savedNightTime[3];
			}
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.night_time_definition);
		initActionBar(getString(R.string.set_night_hours));
		loadSavedNightTime();

		RelativeLayout startTime = (RelativeLayout) findViewById(R.id.pickStartTimeRow);
		if (startTime != null) {
			startTime.setOnClickListener(new StartTimeRowClickListener(this));
		}

		RelativeLayout endTime = (RelativeLayout) findViewById(R.id.pickEndTimeRow);
		if (endTime != null) {
			endTime.setOnClickListener(new EndTimeRowClickListener(this));
		}

		Button done = (Button) findViewById(R.id.night_time_done);
		if (done != null) {
			done.setOnClickListener(new NightTimeDoneClickListener(this));
		}

		Button cancel = (Button) findViewById(R.id.night_time_cancel);
		if (cancel != null) {
			cancel.setOnClickListener(new NightTimeCancelClickListener(this));
		}
		Typeface thin = FontUtils.getTypeface(this);
		setAppFont(findViewById(R.id.layout_root), thin);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		// Id 0 opens the start picker and id 1 the end picker; any other id returns null. Both
		// pickers use 24-hour mode when the system setting asks for it.
		switch (id) {

		case 0:
			// With no night time stored yet the picker opens at 22:00.
			dialog = new TimePickerDialog(this, startTimeSetListener, startHour < 0 ? 22 : startHour,
					Math.max(startMinute, 0),
					DateFormat.is24HourFormat(this.getApplicationContext()));
			break;
		// With no end time stored, the picker opens at 7:00. A minute of -1 is clamped to 0.
		case 1:
			dialog = new TimePickerDialog(this, endTimeSetListener, endHour < 0 ? 7 : endHour,
					Math.max(endMinute, 0),
					DateFormat.is24HourFormat(this.getApplicationContext()));
			break;
		}
		return dialog;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only Home finishes the screen; every item returns true.
		if (item.getItemId() == android.R.id.home) {
			finish();
		}
		return true;
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
