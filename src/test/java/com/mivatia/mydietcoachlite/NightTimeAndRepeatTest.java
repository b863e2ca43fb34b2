/*
 * Covers the night-time screen and the repeat chooser on their own. Night time is picked on two
 * time-picker rows and kept only when Done is pressed. AppUtils stores it as {start hour, start
 * minute, end hour, end minute}, and it is shown again when the screen is next opened. Cancel
 * leaves the stored value unchanged. The repeat chooser opens with the button for the code it was
 * given checked, and returns the chosen code.
 */
package com.mivatia.mydietcoachlite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TextView;

import com.mivatia.mydietcoachprilib.R;
import com.mivatia.utils.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class NightTimeAndRepeatTest {

	static SetNightTimeActivity openNightTime() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetNightTimeActivity.class);
		return Robolectric.buildActivity(SetNightTimeActivity.class, intent).setup().get();
	}

	/**
	 * Opens a row's time picker, checks the hour it starts on, then sets and confirms the new
	 * time; idling lets the screen refresh its labels.
	 */
	static void pickTime(SetNightTimeActivity night, int row, int hour, int minute, int openHour) {
		night.findViewById(row).performClick();
		TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
		assertEquals(openHour, shadowOf(picker).getHourOfDay());
		picker.updateTime(hour, minute);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void theNightTimeIsPickedStoredAndShownAgain() {
		SetNightTimeActivity night = openNightTime();
		// Nothing is stored before the first Done, so getNightTime gives null.
		assertNull(AppUtils.getNightTime(night));
		// With nothing stored, the start picker opens at 22 and the end picker at 7.
		pickTime(night, R.id.pickStartTimeRow, 22, 30, 22);
		pickTime(night, R.id.pickEndTimeRow, 6, 45, 7);
		assertEquals(AppUtils.formatTime(22, 30, night),
				((TextView) night.findViewById(R.id.pickTimeStartText)).getText().toString());
		night.findViewById(R.id.night_time_done).performClick();
		assertTrue(night.isFinishing());
		assertArrayEquals(new int[] { 22, 30, 6, 45 }, AppUtils.getNightTime(night));

		SetNightTimeActivity again = openNightTime();
		assertEquals(AppUtils.formatTime(6, 45, again),
				((TextView) again.findViewById(R.id.pickTimeEndText)).getText().toString());
		// The start picker now opens on the stored 22, and the 21:00 pick is thrown away by
		// Cancel.
		pickTime(again, R.id.pickStartTimeRow, 21, 0, 22);
		again.findViewById(R.id.night_time_cancel).performClick();
		assertArrayEquals(new int[] { 22, 30, 6, 45 }, AppUtils.getNightTime(again));
	}

	@Test
	public void theRepeatChoiceComesBackAsItsPattern() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RepeatReminder.class)
				.putExtra("chosen_repeat_pattern", 5);
		RepeatReminder repeat = Robolectric.buildActivity(RepeatReminder.class, intent).setup().get();
		assertTrue(((RadioButton) repeat.findViewById(R.id.everyTwoHours)).isChecked());
		((RadioButton) repeat.findViewById(R.id.everyWeek)).performClick();
		repeat.findViewById(R.id.selected).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(repeat).getResultCode());
		// Choosing every week returns code 2 with RESULT_OK.
		assertEquals(2, shadowOf(repeat).getResultIntent().getIntExtra("chosen_repeat_pattern", -1));
	}
}
