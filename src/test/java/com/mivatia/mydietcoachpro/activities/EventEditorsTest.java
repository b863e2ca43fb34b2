/*
 * Exercises the exercise and general-event editors by building them with the extras the diary
 * sends, then clicking, typing and answering their dialogs through static helpers that other test
 * classes also reuse. After each save the tests read the outcome back through DataFactory's log
 * and plan summaries, the activity's result intent, the broadcasts sent, or the alarms in the
 * AlarmManager shadow. Main-looper work is run by idle after each action so dialogs, saves and
 * rescheduling finish before the checks. The plan screen used by the alarm tests moves its day,
 * and the last test steps it back to today.
 */
package com.mivatia.mydietcoachpro.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.mivatia.mydietcoachprilib.R;
import com.mivatia.mydietcoachpro.db.WeightDao;
import com.mivatia.mydietcoachpro.infra.ActivityState;
import com.mivatia.mydietcoachpro.infra.DataFactory;
import com.mivatia.mydietcoachpro.infra.DiaryEntry;
import com.mivatia.mydietcoachpro.infra.DietItem;
import com.mivatia.mydietcoachpro.infra.PlanType;
import com.mivatia.mydietcoachpro.infra.UnitSystem;
import com.mivatia.mydietcoachpro.infra.WeightEntry;
import com.mivatia.mydietcoachpro.infra.Prefs;
import com.mivatia.utils.ReminderAlarmReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

/**
 * The exercise and general-event editors, opened as the diary opens them (event_id, event_mode,
 * request 7452).
 */
@RunWith(RobolectricTestRunner.class)
public class EventEditorsTest {
	final Context ctx = RuntimeEnvironment.getApplication();

	/**
	 * event_id travels as the id turned into a string, -1 meaning a new event in these tests, and
	 * event_mode as the PlanType ordinal, so reordering PlanType changes what the editor receives.
	 */
	static Intent editor(Class<?> cls, long id, PlanType mode) {
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setClassName(RuntimeEnvironment.getApplication(), cls.getName());
		i.putExtra("event_id", String.valueOf(id));
		i.putExtra("event_mode", mode.ordinal());
		return i;
	}

	/**
	 * Creates, starts and resumes the activity, then runs pending main-looper work so anything the
	 * editor posts during start-up is done before the test touches it.
	 */
	static <T extends Activity> T open(Class<T> cls, long id, PlanType mode) {
		ActivityController<T> c = Robolectric.buildActivity(cls, editor(cls, id, mode)).setup();
		idle();
		return c.get();
	}

	/**
	 * Runs every task currently due on the main looper without moving its clock.
	 */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Sets the text directly: text watchers fire, but no key events or focus changes happen.
	 */
	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		idle();
	}

	/**
	 * Answers the most recently created alert dialog, so the caller must have just opened the
	 * dialog it means to answer.
	 */
	static void press(int button) {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		d.getButton(button).performClick();
		idle();
	}

	/**
	 * Formats each item of a day summary as title:calories in the summary's order, so a whole day
	 * compares as one string.
	 */
	static ArrayList<String> titles(ActivityState s) {
		ArrayList<String> t = new ArrayList<String>();
		for (DietItem i : s.getItems())
			t.add(i.getEntry().getTitle() + ":" + i.getEntry().getCalories());
		return t;
	}

	/**
	 * Keeps the current time of day and moves only the date by plusDays, which may be negative or
	 * zero.
	 */
	static Calendar today(int plusDays) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, plusDays);
		return c;
	}

	/** Sets the event's time through the time picker. */
	static void pickTime(Activity a, int hour, int minute) {
		click(a, R.id.bt_set_time_id);
		// The picker is the latest dialog shown after the button click; updateTime plus the
		// positive button deliver the time to the activity's listener.
		TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateTime(hour, minute);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	/**
	 * Saves a new planned general event with the given title, optionally repeating every day, and
	 * returns the id the editor puts in its result as event_id_string, or -1 when absent.
	 */
	long saveGeneral(String title, boolean everyDay) {
		EditGeneralEventActivity a = open(EditGeneralEventActivity.class, -1, PlanType.Planned);
		type(a, R.id.et_enter_own_title_id, title);
		if (everyDay)
			click(a, R.id.rb_repeat_every_day_id);
		click(a, R.id.bt_save_event_id);
		assertTrue(a.isFinishing());
		return shadowOf(a).getResultIntent().getLongExtra("event_id_string", -1);
	}

	@Test
	public void addAnExerciseToTheLogFromTheWidgetAndMarkItDone() {
		// The extra marks the editor as opened from the widget, as DiaryWidgetTest's tap requires
		// of every widget intent.
		Intent intent = editor(EditExerciseActivity.class, -1, PlanType.Logged).putExtra("opened_from_widget", true);
		EditExerciseActivity a = Robolectric.buildActivity(EditExerciseActivity.class, intent).setup().get();
		idle();
		assertEquals("a new exercise starts at 60 minutes", "60", text(a, R.id.et_duration_id));

		type(a, R.id.actv_exercise_name_id, "Running");
		type(a, R.id.et_duration_id, "30");
		// 600 per hour for half an hour at the default 150 lbs: 600 * 0.5 * 150 / 130
		assertEquals("346", text(a, R.id.et_calories_id));

		// Saving a logged exercise asks whether to mark it done; the positive answer stores it as
		// logged.
		click(a, R.id.bt_save_event_id);
		press(DialogInterface.BUTTON_POSITIVE); // Mark as done? Yes
		assertTrue(a.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());

		// The stored day is read back: one entry of 346 calories, counted as exercise calories and
		// flagged logged.
		ActivityState day = DataFactory.loadLogSummary(today(0), ctx);
		assertEquals("[Running:346]", titles(day).toString());
		assertEquals(346, day.getExerciseCalories());
		assertTrue(day.getItems().get(0).getEntry().getState().isLogged());

		ArrayList<String> sent = new ArrayList<String>();
		for (Intent b : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents())
			sent.add(b.getAction() + (b.hasExtra("GAMIFIED_EVENT_ID") ? b.getIntExtra("GAMIFIED_EVENT_ID", 0) : ""));
		assertTrue(sent.toString(), sent.contains("com.mivatia.mydietcoachprolib.broadcast.REFRESH"));
		assertTrue(sent.toString(), sent.contains("GAMIFIED_EVENT_GENERATED12"));
	}

	@Test
	public void anEditedExerciseShowsItsDurationAndCaloriesInTheirFields() {
		EditExerciseActivity a = open(EditExerciseActivity.class, -1, PlanType.Planned);
		type(a, R.id.actv_exercise_name_id, "Walking");
		type(a, R.id.et_duration_id, "45");
		click(a, R.id.bt_save_event_id);
		// The id from the result reopens the same exercise in a second editor, whose fields must
		// show the stored duration, calories and name.
		long id = shadowOf(a).getResultIntent().getLongExtra("event_id_string", -1);

		EditExerciseActivity b = open(EditExerciseActivity.class, id, PlanType.Planned);
		assertEquals("45", text(b, R.id.et_duration_id));
		assertEquals("207", text(b, R.id.et_calories_id));
		assertEquals("Walking", text(b, R.id.actv_exercise_name_id));
	}

	@Test
	public void caloriesFollowTheLatestWeightInKilograms() {
		// Kilograms are chosen and a 65 kg weight dated today is stored before the editor opens,
		// so the calories use that weight instead of the 150 lb default of the first test.
		Prefs.setUnitSystem(ctx, UnitSystem.eKgs);
		WeightEntry w = new WeightEntry();
		w.setDate(today(0));
		w.setValue(65);
		new WeightDao(ctx).insertOnDate(w);
		EditExerciseActivity a = open(EditExerciseActivity.class, -1, PlanType.Planned);
		type(a, R.id.actv_exercise_name_id, "Cycling");
		type(a, R.id.et_duration_id, "90");
		// 400 per hour for 1.5 hours at 65 kg = 143.3 lbs: 600 * 143.3 / 130
		assertEquals("661", text(a, R.id.et_calories_id));
		type(a, R.id.actv_exercise_name_id, "Knitting");
		type(a, R.id.et_duration_id, "30");
		assertEquals("an activity not in the list computes nothing", "661", text(a, R.id.et_calories_id));
	}

	@Test
	public void aGeneralEventTakesItsOwnTitleOrAPickedDifficulty() {
		EditGeneralEventActivity a = open(EditGeneralEventActivity.class, -1, PlanType.Planned);
		// Index 2 of the difficulty spinner is picked and the event saved with no typed title; the
		// expected summary shows that pick became the title A party.
		Spinner difficulty = (Spinner) a.findViewById(R.id.sp_enter_difficulty_id);
		difficulty.setSelection(2);
		idle();
		click(a, R.id.bt_save_event_id);
		// A second event saved with its own title lists after the first in today's plan.
		saveGeneral("Call a friend", false);
		assertEquals("[A party:0, Call a friend:0]", titles(DataFactory.loadPlanSummary(today(0), ctx)).toString());
	}

	@Test
	public void justThisOneDeletesOneDayAndAllChangesTheRest() {
		long id = saveGeneral("Weigh in", true);
		// The daily event shows up three days ahead, proving the repeat was stored.
		assertEquals("[Weigh in:0]", titles(DataFactory.loadPlanSummary(today(3), ctx)).toString());

		EditGeneralEventActivity a = open(EditGeneralEventActivity.class, id, PlanType.Planned);
		assertEquals("Weigh in", text(a, R.id.et_enter_own_title_id));
		click(a, R.id.bt_delete_event_id);
		// For a repeating event the delete dialog's positive button removes only today's copy, so
		// tomorrow keeps it.
		press(DialogInterface.BUTTON_POSITIVE); // just today
		assertEquals("[]", titles(DataFactory.loadPlanSummary(today(0), ctx)).toString());
		assertEquals("[Weigh in:0]", titles(DataFactory.loadPlanSummary(today(1), ctx)).toString());

		EditGeneralEventActivity b = open(EditGeneralEventActivity.class, id, PlanType.Planned);
		type(b, R.id.et_enter_own_title_id, "Weigh in early");
		click(b, R.id.bt_save_event_id);
		// Editing a repeating event asks which copies to change; the negative button renames all
		// of them, while today's copy, already deleted, stays gone.
		press(DialogInterface.BUTTON_NEGATIVE); // all copies
		assertEquals("[]", titles(DataFactory.loadPlanSummary(today(0), ctx)).toString());
		assertEquals("[Weigh in early:0]", titles(DataFactory.loadPlanSummary(today(1), ctx)).toString());
	}

	@Test
	public void aOneTimeEventIsDeletedAfterTheConfirmation() {
		long id = saveGeneral("Dentist", false);
		EditGeneralEventActivity a = open(EditGeneralEventActivity.class, id, PlanType.Planned);
		click(a, R.id.bt_delete_event_id);
		// For a one-time event the positive button is Cancel and the negative one confirms, the
		// reverse of the repeating-event dialogs, so the event survives the first press.
		press(DialogInterface.BUTTON_POSITIVE); // Cancel
		assertEquals("[Dentist:0]", titles(DataFactory.loadPlanSummary(today(0), ctx)).toString());
		click(a, R.id.bt_delete_event_id);
		press(DialogInterface.BUTTON_NEGATIVE); // OK
		assertTrue(a.isFinishing());
		assertEquals("[]", titles(DataFactory.loadPlanSummary(today(0), ctx)).toString());
	}

	@Test
	public void aReminderTenMinutesBeforeFiresAndOpensItsText() {
		EditGeneralEventActivity a = open(EditGeneralEventActivity.class, -1, PlanType.Planned);
		type(a, R.id.et_enter_own_title_id, "Yoga class");
		click(a, R.id.rb_repeat_every_day_id);
		Calendar at = today(0);
		// The event is set two hours from now; only hour and minute reach the picker.
		at.add(Calendar.HOUR_OF_DAY, 2);
		pickTime(a, at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE));

		click(a, R.id.bt_show_add_reminder_view_id);
		((Spinner) a.findViewById(R.id.sp_add_reminder_id)).setSelection(0); // the first general text
		type(a, R.id.et_minutes_id, "10");
		click(a, R.id.bt_add_reminder_id);
		// One row in the reminder list confirms the reminder was added before saving.
		assertEquals(1, ((android.widget.ListView) a.findViewById(R.id.lv_added_reminders_id)).getAdapter().getCount());
		click(a, R.id.bt_save_event_id);

		AlarmManager am = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(am).getNextScheduledAlarm();
		assertNotNull(alarm);
		// The expected trigger is the picked time with seconds and milliseconds cleared, minus the
		// 10 minutes; an event at 14:25 would ring at 14:15:00.000.
		at.set(Calendar.SECOND, 0);
		at.set(Calendar.MILLISECOND, 0);
		at.add(Calendar.MINUTE, -10);
		assertEquals(at.getTimeInMillis(), alarm.getTriggerAtMs());

		// The receiver is called directly with the intent saved in the alarm's PendingIntent, as
		// the alarm would deliver it.
		new ReminderAlarmReceiver().onReceive(ctx, shadowOf(alarm.operation).getSavedIntent());
		NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification n = shadowOf(nm).getAllNotifications().get(0);
		Intent open = shadowOf(n.contentIntent).getSavedIntent();
		// The first notification's content intent must open ViewReminderActivity, which shows the
		// text chosen at spinner position 0.
		assertEquals(ViewReminderActivity.class.getName(), open.getComponent().getClassName());
		ViewReminderActivity v = Robolectric.buildActivity(ViewReminderActivity.class, open).setup().get();
		assertEquals("Remember your goal", text(v, R.id.tv_reminder_text_id));
	}

	@Test
	public void theTimePickerStillSetsTheTimeAfterARotation() {
		ActivityController<EditGeneralEventActivity> c = Robolectric.buildActivity(EditGeneralEventActivity.class,
				editor(EditGeneralEventActivity.class, -1, PlanType.Planned)).setup();
		click(c.get(), R.id.bt_set_time_id);
		// After recreate the controller holds a new activity; the picker shown after recreation
		// must write hour and minute into that new instance rather than the destroyed one.
		c.recreate();
		idle();
		TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateTime(7, 30);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals(7, c.get().hour);
		assertEquals(30, c.get().minute);
	}

	/** A daily "Stretch" at 23:59 with reminders 10 and 20 minutes before; answers the plan that shows it. */
	DietPlanActivity stretchWithTwoReminders() {
		EditGeneralEventActivity a = open(EditGeneralEventActivity.class, -1, PlanType.Planned);
		type(a, R.id.et_enter_own_title_id, "Stretch");
		click(a, R.id.rb_repeat_every_day_id);
		pickTime(a, 23, 59);
		// With the event at 23:59, the 10- and 20-minute reminders ring at 23:49 and 23:39.
		for (String minutes : new String[] { "10", "20" }) {
			click(a, R.id.bt_show_add_reminder_view_id);
			((Spinner) a.findViewById(R.id.sp_add_reminder_id)).setSelection(0);
			type(a, R.id.et_minutes_id, minutes);
			click(a, R.id.bt_add_reminder_id);
		}
		click(a, R.id.bt_save_event_id);
		// The plan screen is built after the save so its rows include the new event.
		DietPlanActivity plan = Robolectric.buildActivity(DietPlanActivity.class, new Intent(ctx, DietPlanActivity.class)).setup().get();
		idle();
		return plan;
	}

	/** The plan's first row, opened in its editor. */
	static EditGeneralEventActivity openFirstRow(DietPlanActivity plan) {
		DiaryScreensTest.row(plan, 0).performClick();
		// The row click only starts the editor; that started intent is replayed into a real editor
		// activity.
		EditGeneralEventActivity e = Robolectric.buildActivity(EditGeneralEventActivity.class, shadowOf(plan).getNextStartedActivity()).setup().get();
		idle();
		return e;
	}

	/** The scheduled alarms as day and time, sorted. */
	ArrayList<String> alarms() {
		ArrayList<String> at = new ArrayList<String>();
		for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf((AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
			Calendar c = Calendar.getInstance();
			c.setTimeInMillis(alarm.getTriggerAtMs());
			// %tR writes the trigger as 24-hour HH:MM after the app's day key for that date.
			at.add(String.format("%s %tR", DataFactory.dayKey(c), c));
		}
		// Sorted so the check does not depend on the order the alarms were scheduled in.
		Collections.sort(at);
		return at;
	}

	@Test
	public void aJustTodayDeleteLeavesTodayWithoutAlarmsAndTomorrowsStay() {
		DietPlanActivity plan = stretchWithTwoReminders();
		EditGeneralEventActivity a = openFirstRow(plan);
		click(a, R.id.bt_delete_event_id);
		press(DialogInterface.BUTTON_POSITIVE); // just today
		String tomorrow = DataFactory.dayKey(today(1));
		// After today's copy is removed, only tomorrow's two reminders remain: 23:59 minus 20 and
		// minus 10 minutes.
		assertEquals("[" + tomorrow + " 23:39, " + tomorrow + " 23:49]", alarms().toString());
	}

	@Test
	public void aJustThisOneMoveRingsAtTheNewTimeAndTheSeriesKeepsItsReminders() {
		DietPlanActivity plan = stretchWithTwoReminders();
		// Moves the plan to tomorrow so its first row is tomorrow's copy.
		plan.findViewById(R.id.bt_next_day_id).performClick();
		EditGeneralEventActivity a = openFirstRow(plan);
		pickTime(a, 22, 59);
		click(a, R.id.bt_save_event_id);
		press(DialogInterface.BUTTON_POSITIVE); // just this one
		String tomorrow = DataFactory.dayKey(today(1));
		ArrayList<String> alarms = alarms();
		// After moving that one copy to 22:59, four alarms remain in all; tomorrow's ring at 22:39
		// and 22:49 and its 23:xx ones are gone.
		assertEquals(4, alarms.size());
		assertTrue(alarms.toString(), alarms.contains(tomorrow + " 22:39") && alarms.contains(tomorrow + " 22:49")
				&& !alarms.contains(tomorrow + " 23:39") && !alarms.contains(tomorrow + " 23:49"));

		plan.findViewById(R.id.bt_next_day_id).performClick();
		EditGeneralEventActivity next = openFirstRow(plan);
		// The day after tomorrow holds an untouched copy of the series, which still lists both
		// reminders.
		assertEquals(2, ((android.widget.ListView) next.findViewById(R.id.lv_added_reminders_id)).getAdapter().getCount());
		// Two steps back undo the two forward moves.
		click(plan, R.id.bt_prev_day_id);
		click(plan, R.id.bt_prev_day_id); // the plan's shared day is today again for the other tests
	}
}
