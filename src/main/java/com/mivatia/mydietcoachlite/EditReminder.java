/*
 * Edits a stored reminder when the intent's reminder_id finds one; otherwise it builds a new
 * reminder from the text, type, repeat pattern and start time extras, starting by default at the
 * next full hour. The date and time pickers change startTime in place. The repeat row hands the
 * current pattern and night checkbox to RepeatReminder and takes back its chosen pattern, and
 * every change redraws the labels. Saving refuses empty text, stores the reminder with
 * ReminderList and returns its id; deleting returns -1.
 */
package com.mivatia.mydietcoachlite;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import com.calvitor.AndroidCompatibleActivityBase;
import com.mivatia.mydietcoachprilib.R;
import com.mivatia.utils.AppUtils;
import com.mivatia.utils.FontUtils;
import com.syrato.sos.OverlayManager;

import java.util.Calendar;

/**
 * Adds or edits one of the user's reminders: its text, start date and time, how it repeats
 * (RepeatReminder), whether it notifies and whether it keeps quiet in the night time. Opened for
 * result 1256 from MyReminders with reminder_id (an own reminder) or reminder_text and reminder_type
 * (a template); it returns REMINDER_LIST_CHANGED, reminder_id and reminder_edited.
 */
public class EditReminder extends AndroidCompatibleActivityBase implements View.OnClickListener,
		DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {
	/**
	 * Request code for RepeatReminder; onActivityResult takes a pattern only from a result with
	 * this code.
	 */
	static final int REPEAT_REQUEST = 1257;
	/**
	 * Indexed by the repeat pattern, so a pattern must lie from 0 to 7; e.g. pattern 2 shows every
	 * week.
	 */
	private static final int[] REPEAT_LABELS = { R.string.none___, R.string.every_day, R.string.every_week,
			R.string.every_month, R.string.every_hour, R.string.every_two_hours, R.string.every_three_hours,
			R.string.every_four_hours };

	Reminder reminder;
	/**
	 * True for a stored reminder; picks the title, the saved message, the delete menu and the
	 * reminder_edited extra.
	 */
	private boolean edited;
	private EditText text;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.editreminder2);
		Intent intent = getIntent();
		// -1 means no id was sent; whenever ReminderList gives null, a new reminder is built
		// below.
		long id = intent.getLongExtra("reminder_id", -1);
		reminder = id >= 0 ? ReminderList.getReminder(this, id) : null;
		edited = reminder != null;
		if (!edited) {
			reminder = new Reminder();
			reminder.text = intent.getStringExtra("reminder_text");
			reminder.reminderType = intent.getIntExtra("reminder_type", 0);
			reminder.repeat = RepeatInterval.fromPattern(intent.getIntExtra("chosen_repeat_pattern", 0));
			// Default start is one hour on with minutes zeroed, e.g. 14:37 becomes 15:00 (seconds
			// are not zeroed here).
			Calendar start = Calendar.getInstance();
			start.add(Calendar.HOUR_OF_DAY, 1);
			start.set(Calendar.MINUTE, 0);
			// A start_time extra overrides that default.
			reminder.startTime = intent.getLongExtra("start_time", start.getTimeInMillis());
		}
		initActionBar(getString(edited ? R.string.edit_reminder_title : R.string.add_reminder));
		text = (EditText) findViewById(R.id.remider_text);
		text.setText(reminder.text);
		((CheckBox) findViewById(R.id.checkbox)).setChecked(reminder.notificationEnabled);
		((CheckBox) findViewById(R.id.cb_reminder_not_at_night)).setChecked(reminder.notAtNight);
		findViewById(R.id.pickDateRow).setOnClickListener(this);
		findViewById(R.id.pickTimeRow).setOnClickListener(this);
		findViewById(R.id.repeatReminderRow).setOnClickListener(this);
		findViewById(R.id.bt_set_night_hour).setOnClickListener(this);
		findViewById(R.id.remiderEditingDone).setOnClickListener(this);
		findViewById(R.id.remiderEditingCanceled).setOnClickListener(this);
		setAppFont(findViewById(R.id.reminder_screen), FontUtils.getTypeface(this));
		updateLabels();
		OverlayManager.tryShowOverlay(EditReminder.class.getName(), this);
	}

	/**
	 * Redraws the date, time, repeat and night-time labels from the reminder; the night-time text
	 * stays empty when AppUtils gives no labels, otherwise it reads from night[0] to night[1].
	 */
	void updateLabels() {
		((TextView) findViewById(R.id.pickDate)).setText(AppUtils.formatDate(reminder.getStart(), this));
		((TextView) findViewById(R.id.pickTime)).setText(reminder.getTime(this));
		((TextView) findViewById(R.id.repeatReminderText)).setText(REPEAT_LABELS[reminder.repeat.pattern]);
		String[] night = AppUtils.getNightTimeLabels(this);
		((TextView) findViewById(R.id.text_set_night_hour)).setText(night == null ? ""
				: getString(R.string._from_in_repeat_reminders) + night[0] + getString(R.string._to_in_repeat_reminders) + night[1]);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Also redraws on return, so a night time changed in SetNightTimeActivity shows up.
		updateLabels();
	}

	@Override
	public void onClick(View v) {
		// The pickers open at the reminder's current start.
		Calendar start = reminder.getStart();
		int id = v.getId();
		if (id == R.id.pickDateRow) {
			new DatePickerDialog(this, this, start.get(Calendar.YEAR), start.get(Calendar.MONTH),
					start.get(Calendar.DAY_OF_MONTH)).show();
		} else if (id == R.id.pickTimeRow) {
			new TimePickerDialog(this, this, start.get(Calendar.HOUR_OF_DAY), start.get(Calendar.MINUTE),
					DateFormat.is24HourFormat(this)).show();
		} else if (id == R.id.repeatReminderRow) {
			Intent repeat = new Intent(this, RepeatReminder.class);
			repeat.putExtra("chosen_repeat_pattern", reminder.repeat.pattern);
			// Sends the checkbox's current state, not the one last saved.
			repeat.putExtra("do_not_ring_at_night_time", ((CheckBox) findViewById(R.id.cb_reminder_not_at_night)).isChecked());
			startActivityForResult(repeat, REPEAT_REQUEST);
		} else if (id == R.id.bt_set_night_hour) {
			startActivity(new Intent(this, SetNightTimeActivity.class));
		} else if (id == R.id.remiderEditingDone) {
			save();
		} else {
			// Any other clicked view is the cancel button.
			setResult(RESULT_CANCELED);
			finish();
		}
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		Calendar start = reminder.getStart();
		// Only year, month and day change, so the chosen hour and minute are kept; the month is
		// zero-based, as both DatePicker and Calendar use it.
		start.set(year, month, day);
		reminder.startTime = start.getTimeInMillis();
		updateLabels();
	}

	@Override
	public void onTimeSet(TimePicker view, int hour, int minute) {
		Calendar start = reminder.getStart();
		start.set(Calendar.HOUR_OF_DAY, hour);
		start.set(Calendar.MINUTE, minute);
		// Seconds and milliseconds are zeroed so the start lies exactly on the chosen minute.
		start.set(Calendar.SECOND, 0);
		start.set(Calendar.MILLISECOND, 0);
		reminder.startTime = start.getTimeInMillis();
		updateLabels();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled RepeatReminder, or one with no data, leaves the pattern as it was; a result
		// without the extra sets pattern 0.
		if (requestCode == REPEAT_REQUEST && resultCode == RESULT_OK && data != null) {
			reminder.repeat = RepeatInterval.fromPattern(data.getIntExtra("chosen_repeat_pattern", 0));
			updateLabels();
		}
	}

	private void save() {
		// Trimmed, so text of spaces only counts as empty and shows the error instead of saving.
		String t = text.getText().toString().trim();
		if (t.length() == 0) {
			text.setError(getString(R.string.reminder_s_text_));
			return;
		}
		reminder.text = t;
		reminder.notificationEnabled = ((CheckBox) findViewById(R.id.checkbox)).isChecked();
		reminder.notAtNight = ((CheckBox) findViewById(R.id.cb_reminder_not_at_night)).isChecked();
		// A failed save keeps the screen open with a message, so the user's input stays.
		try {
			long id = ReminderList.save(this, reminder);
			showMessage(getString(edited ? R.string.reminder_was_edited : R.string.reminder_was_added_to_my_reminders_));
			finishWithResult(id);
		} catch (Exception e) {
			AppUtils.logError(e, "saving reminder failed");
			showMessage(getString(R.string.problem_adding_reminder));
		}
	}

	/**
	 * The result MyReminders reads: that the list changed, the reminder's id (-1 after a delete)
	 * and whether it was a stored one.
	 */
	private void finishWithResult(long id) {
		Intent result = new Intent();
		result.putExtra("REMINDER_LIST_CHANGED", true);
		result.putExtra("reminder_id", id);
		result.putExtra("reminder_edited", edited);
		setResult(RESULT_OK, result);
		finish();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Delete is only offered for a stored reminder.
		if (edited)
			getMenuInflater().inflate(R.menu.edit_reminder_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.delete_reminder) {
			ReminderList.delete(this, reminder.id);
			showMessage(getString(R.string.reminder_was_deleted));
			// Makes reminder_edited true in the delete result.
			edited = true;
			finishWithResult(-1);
		} else if (item.getItemId() == android.R.id.home) {
			// Up finishes without setting a result.
			finish();
		}
		return true;
	}
}
