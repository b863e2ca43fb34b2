/*
 * Exercises the reminders flow across the list, the editor, the repeat chooser, the alarm receiver
 * and the reminder view. Robolectric does not pass results between activities built separately. So
 * helpers take each started intent, build the next activity from it, and return its result code
 * and intent with receiveResult. Saved reminders are checked through ReminderList, points and
 * counters through AppUtils, and alarms and notifications through the AlarmManager and
 * NotificationManager shadows. Night-time rules are tested by calling ReminderList.isNightTime and
 * nextTime directly.
 */
package com.mivatia.mydietcoachlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.calvitor.managers.PointsManager;
import com.mivatia.mydietcoachprilib.R;
import com.mivatia.mydietcoachpro.activities.ViewReminderActivity;
import com.mivatia.mydietcoachpro.infra.Prefs;
import com.mivatia.navigation.DrawerHostActivity;
import com.mivatia.utils.AppUtils;
import com.mivatia.utils.ReminderAlarm;
import com.mivatia.utils.ReminderAlarmReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class MyRemindersTest {

	static MyReminders openList() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyReminders.class);
		// Builds the list through its whole lifecycle from an explicit intent.
		return Robolectric.buildActivity(MyReminders.class, intent).setup().get();
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** The editor opened from the list (menu or row), as started for request 1256. */
	static EditReminder editor(MyReminders list) {
		// Takes the intent the list started for a result, fails unless it targets EditReminder,
		// and builds the editor from it so that its extras arrive.
		Intent started = shadowOf(list).getNextStartedActivityForResult().intent;
		assertEquals(EditReminder.class.getName(), started.getComponent().getClassName());
		return Robolectric.buildActivity(EditReminder.class, started).setup().get();
	}

	/** Opens RepeatReminder from the editor, ticks a choice and hands the result back. */
	static void chooseRepeat(EditReminder edit, int radio, int expectedPattern) {
		edit.findViewById(R.id.repeatReminderRow).performClick();
		Intent started = shadowOf(edit).getNextStartedActivityForResult().intent;
		// The editor passes the reminder's current pattern code. These tests expect 0 for a new
		// reminder, 1 for daily and 5 for every two hours.
		assertEquals(expectedPattern, started.getIntExtra("chosen_repeat_pattern", -1));
		RepeatReminder repeat = Robolectric.buildActivity(RepeatReminder.class, started).setup().get();
		((RadioButton) repeat.findViewById(radio)).performClick();
		repeat.findViewById(R.id.selected).performClick();
		// The chooser's result code and intent are read from its shadow and delivered to the
		// editor against the same intent it started.
		shadowOf(edit).receiveResult(started, shadowOf(repeat).getResultCode(), shadowOf(repeat).getResultIntent());
	}

	/** Saves the editor and hands its result back to the list. */
	static Intent done(MyReminders list, EditReminder edit) {
		edit.findViewById(R.id.remiderEditingDone).performClick();
		// isFinishing shows that the editor accepted the save and closed itself.
		assertTrue(edit.isFinishing());
		Intent result = shadowOf(edit).getResultIntent();
		// The editor's own intent is the one the list started for a result, so the list can match
		// this result to its request; idling then runs whatever the list posts in response.
		shadowOf(list).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), result);
		ShadowLooper.idleMainLooper();
		return result;
	}

	static Reminder addDrinkWaterAtEight(MyReminders list) {
		shadowOf(list).clickMenuItem(R.id.add_reminder);
		EditReminder edit = editor(list);
		((EditText) edit.findViewById(R.id.remider_text)).setText("Drink water");
		edit.findViewById(R.id.pickTimeRow).performClick();
		// The time picker is the newest dialog; 8:00 is set and confirmed with its positive
		// button.
		TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateTime(8, 0);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		chooseRepeat(edit, R.id.everyDay, 0);
		assertEquals("Every day", text(edit, R.id.repeatReminderText));
		Intent result = done(list, edit);
		// Looks the saved reminder up by the id the editor returned under "reminder_id"; a missing
		// extra would give -1.
		return ReminderList.getReminder(list, result.getLongExtra("reminder_id", -1));
	}

	@Test
	public void theDrawerRowOpensMyRemindersWithThePredefinedOnes() {
		DrawerHostActivity host = Robolectric.buildActivity(DrawerHostActivity.class).setup().get();
		((ListView) host.findViewById(R.id.list_slidermenu)).performItemClick(null, 5, 5);
		Intent route = shadowOf(host).getNextStartedActivity();
		assertEquals(MyReminders.class.getName(), route.getComponent().getClassName());

		MyReminders list = Robolectric.buildActivity(MyReminders.class, route).setup().get();
		ListView lv = (ListView) list.findViewById(R.id.lv_reminders);
		// A fresh list holds 13 predefined template reminders, with the water reminder first.
		assertEquals(13, lv.getAdapter().getCount());
		Reminder first = (Reminder) lv.getAdapter().getItem(0);
		assertTrue(first.isTemplate);
		assertEquals("Drink a glass of water", first.getTitle());
	}

	@Test
	public void aDailyReminderAtEightIsListedStoredAndRewarded() {
		MyReminders list = openList();
		Reminder r = addDrinkWaterAtEight(list);

		assertEquals(RepeatInterval.Daily, r.repeat);
		Calendar at = r.getStart();
		assertEquals(8, at.get(Calendar.HOUR_OF_DAY));
		assertEquals(0, at.get(Calendar.MINUTE));
		// Adding a reminder earns 8 points and raises REMINDERS_COUNT from 0 to 1.
		assertEquals(8, PointsManager.getInstance(list).getPoints());
		assertEquals(1, AppUtils.getInt(list, "REMINDERS_COUNT", 0));

		ListView lv = (ListView) list.findViewById(R.id.lv_reminders);
		// The 13 templates plus the new reminder make 14 rows, and the new reminder comes first
		// with its own id.
		assertEquals(14, lv.getAdapter().getCount());
		assertEquals(r.getId(), lv.getAdapter().getItemId(0));
		// populateItems lays out the rows so that getChildAt(0) exists; the user's row is expected
		// to have the 0xFFFFFF00 background.
		shadowOf(lv).populateItems();
		assertEquals(0xFFFFFF00, ((android.graphics.drawable.ColorDrawable) lv.getChildAt(0).getBackground()).getColor());
		assertEquals("Drink water", ((TextView) lv.getChildAt(0).findViewById(R.id.reminderrowtext)).getText().toString());
		assertEquals(" Every day at " + r.getTime(list) + ",",
				((TextView) lv.getChildAt(0).findViewById(R.id.reminderrowrepeatpattern)).getText().toString());

		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) list.getSystemService(Context.ALARM_SERVICE))
				.getNextScheduledAlarm();
		Calendar ring = Calendar.getInstance();
		ring.setTimeInMillis(alarm.triggerAtTime);
		assertEquals(8, ring.get(Calendar.HOUR_OF_DAY));
		// The alarm is due at hour 8 and lies in the future, so when 8:00 has already passed today
		// it must fall on a later day.
		assertTrue(alarm.triggerAtTime > System.currentTimeMillis());
	}

	@Test
	public void theRepeatGoesToEveryTwoHoursAndBackThroughTheEditor() {
		MyReminders list = openList();
		Reminder r = addDrinkWaterAtEight(list);
		ListView lv = (ListView) list.findViewById(R.id.lv_reminders);
		// Clicking row 0 with the reminder's id reopens it in the editor with its text filled in.
		lv.performItemClick(null, 0, r.getId());
		EditReminder edit = editor(list);
		assertEquals("Drink water", text(edit, R.id.remider_text));
		chooseRepeat(edit, R.id.everyTwoHours, 1);
		assertEquals("Every 2 hours", text(edit, R.id.repeatReminderText));
		Intent result = done(list, edit);

		// The result marks the reminder as edited, and its repeat is now TwoHours.
		assertTrue(result.getBooleanExtra("reminder_edited", false));
		assertEquals(RepeatInterval.TwoHours, ReminderList.getReminder(list, r.getId()).repeat);
		// Points stay at 8, so editing an existing reminder earns nothing more.
		assertEquals(8, PointsManager.getInstance(list).getPoints());
		lv.performItemClick(null, 0, r.getId());
		// Reopening now passes 5, the every-two-hours code; choosing None just ends the check.
		chooseRepeat(editor(list), R.id.None, 5);
	}

	@Test
	public void theTooManyAlertShowsOnceAtFourAndTheDailyTipReminderIsNoted() {
		MyReminders list = openList();
		// Three reminders of the user's own are saved directly, so the one saved through the
		// editor below is the fourth.
		for (int i = 0; i < 3; i++) {
			Reminder own = new Reminder();
			own.text = "Reminder " + i;
			ReminderList.save(list, own);
		}
		ListView lv = (ListView) list.findViewById(R.id.lv_reminders);
		ReminderList.init(list);
		// Row 14 with id -43 opens the daily tip template in the editor.
		lv.performItemClick(null, 14, -43);
		EditReminder edit = editor(list);
		assertEquals("Read today's coaching tip", text(edit, R.id.remider_text));
		done(list, edit);

		// Saving the fourth reminder records that the daily tip was presented and shows the
		// too-many-reminders alert.
		assertTrue(AppUtils.getBoolean(list, "DailyTipDialogPresented", false));
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(list.getString(R.string.too_many_reminders_alert),
				((TextView) alert.findViewById(android.R.id.message)).getText().toString());
		alert.dismiss();
		shadowOf(list).clickMenuItem(R.id.add_reminder);
		edit = editor(list);
		((EditText) edit.findViewById(R.id.remider_text)).setText("Fifth");
		done(list, edit);
		// The fifth save brings the count to 5.
		assertEquals(5, AppUtils.getInt(list, "REMINDERS_COUNT", 0));
		// The newest alert is still the dismissed one, so no second alert was shown.
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void aReminderDoesNotRingInTheNightTime() {
		// The array holds start hour, start minute, end hour and end minute, so 22:00 to 07:00
		// wraps past midnight.
		int[] night = { 22, 0, 7, 0 };
		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, 23);
		// Hours 23 and 6 are inside the window and hour 7 is outside, whatever the current
		// minutes. A 9–17 window holds noon, and a null window never counts as night.
		assertTrue(ReminderList.isNightTime(night, c));
		c.set(Calendar.HOUR_OF_DAY, 6);
		assertTrue(ReminderList.isNightTime(night, c));
		c.set(Calendar.HOUR_OF_DAY, 7);
		assertFalse(ReminderList.isNightTime(night, c));
		c.set(Calendar.HOUR_OF_DAY, 12);
		assertTrue(ReminderList.isNightTime(new int[] { 9, 0, 17, 0 }, c));
		assertFalse(ReminderList.isNightTime(null, c));

		Reminder r = new Reminder();
		c.set(2030, Calendar.MARCH, 3, 20, 0, 0);
		r.startTime = c.getTimeInMillis();
		r.repeat = RepeatInterval.TwoHours;
		Calendar next = Calendar.getInstance();
		// Two-hour steps from 20:00 on the 3rd give 22, 0, 2, 4 and 6, all inside the night, so
		// the next allowed time is 08:00 on the 4th.
		next.setTimeInMillis(ReminderList.nextTime(r, r.startTime, night));
		assertEquals(4, next.get(Calendar.DAY_OF_MONTH));
		assertEquals(8, next.get(Calendar.HOUR_OF_DAY));
		// With notAtNight off, the night is ignored and the next ring is simply 22:00.
		r.notAtNight = false;
		next.setTimeInMillis(ReminderList.nextTime(r, r.startTime, night));
		assertEquals(22, next.get(Calendar.HOUR_OF_DAY));
		r.notAtNight = true;
		r.repeat = RepeatInterval.None;
		// A one-off reminder moved to 20 + 3 = 23:00 falls in the night, so asking from just
		// before it gives -1, no next time.
		r.startTime += 3 * 3600000L;
		assertEquals(-1, ReminderList.nextTime(r, r.startTime - 1, night));
	}

	@Test
	public void itsAlarmFiresAsANotificationThatShowsTheReminder() {
		MyReminders list = openList();
		Reminder r = addDrinkWaterAtEight(list);
		AlarmManager am = (AlarmManager) list.getSystemService(Context.ALARM_SERVICE);
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(am).getNextScheduledAlarm();
		Intent fired = shadowOf(alarm.operation).getSavedIntent();
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);

		// a night time around now keeps it quiet
		AppUtils.setNightTime(list, hour, 0, (hour + 1) % 24, 0);
		new ReminderAlarmReceiver().onReceive(list, fired);
		NotificationManager nm = (NotificationManager) list.getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals(0, shadowOf(nm).getAllNotifications().size());

		// A night two to three hours ahead leaves now outside it, so the same intent posts a
		// notification.
		AppUtils.setNightTime(list, (hour + 2) % 24, 0, (hour + 3) % 24, 0);
		new ReminderAlarmReceiver().onReceive(list, fired);
		Notification n = shadowOf(nm).getAllNotifications().get(0);
		Intent open = shadowOf(n.contentIntent).getSavedIntent();
		assertEquals(ViewReminderActivity.class.getName(), open.getComponent().getClassName());
		ViewReminderActivity view = Robolectric.buildActivity(ViewReminderActivity.class, open).setup().get();
		assertEquals("Drink water", text(view, R.id.tv_reminder_text_id));
		// The daily reminder still has an alarm scheduled after it fires.
		assertNotNull(shadowOf(am).getNextScheduledAlarm());
		view.findViewById(R.id.bt_open_app_id).performClick();
		// The view's open-app button must start Main, named here by its full class name.
		assertEquals("com.mivatia.mydietcoachpro.activities.Main",
				shadowOf(view).getNextStartedActivity().getComponent().getClassName());

		// Deleting the reminder leaves no alarm scheduled.
		ReminderList.delete(list, r.getId());
		assertNull(shadowOf(am).getNextScheduledAlarm());
	}

	/**
	 * Fires the alarm and returns the channel of the notification posted under id 1, so the checks
	 * see the sound and vibration the receiver actually used.
	 */
	static NotificationChannel fire(Context ctx, Intent alarm) {
		new ReminderAlarmReceiver().onReceive(ctx, alarm);
		NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
		return nm.getNotificationChannel(shadowOf(nm).getNotification(1).getChannelId());
	}

	@Test
	public void aFiredReminderFollowsTheSoundVibrateAndToneSettings() {
		Context ctx = RuntimeEnvironment.getApplication();
		// An alarm for now is scheduled under id 1, and its saved intent is taken from the shadow.
		ReminderAlarm.schedule(ctx, 1, System.currentTimeMillis(), "Drink water", -1);
		AlarmManager am = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
		Intent alarm = shadowOf(shadowOf(am).getNextScheduledAlarm().operation).getSavedIntent();
		Prefs.setPlaySounds(ctx, false);
		Prefs.setVibrate(ctx, true);
		NotificationChannel channel = fire(ctx, alarm);
		// With sounds off and vibration on, the channel has no sound but vibrates.
		assertNull(channel.getSound());
		assertTrue(channel.shouldVibrate());

		Uri tone = Uri.parse("content://media/internal/audio/media/7");
		Prefs.setPlaySounds(ctx, true);
		Prefs.setVibrate(ctx, false);
		Prefs.setNotificationTone(ctx, tone.toString());
		channel = fire(ctx, alarm);
		// With sounds on, vibration off and a tone chosen, the channel carries that tone Uri and
		// does not vibrate.
		assertEquals(tone, channel.getSound());
		assertFalse(channel.shouldVibrate());
	}
}
