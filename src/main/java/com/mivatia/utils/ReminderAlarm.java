package com.mivatia.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * Sets and cancels the alarm of a reminder: at its time ReminderAlarmReceiver shows the reminder's
 * text as a notification that opens ViewReminderActivity. code tells a reminder's alarm apart.
 */
public class ReminderAlarm {
	public static final String EXTRA_TEXT = "reminder_text_key";
	public static final String EXTRA_EVENT_ID = "event_id";
	public static final String EXTRA_CODE = "reminder_code";

	private static PendingIntent intent(Context context, int code, String text, long eventId, int flag) {
		Intent i = new Intent(context, ReminderAlarmReceiver.class);
		i.putExtra(EXTRA_TEXT, text);
		i.putExtra(EXTRA_EVENT_ID, eventId);
		i.putExtra(EXTRA_CODE, code);
		return PendingIntent.getBroadcast(context, code, i, flag | PendingIntent.FLAG_IMMUTABLE);
	}

	/**
	 * eventId is the diary event the reminder belongs to (its next alarm is set when it fires), or
	 * -1.
	 */
	public static void schedule(Context context, int code, long atMillis, String text, long eventId) {
		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		am.set(AlarmManager.RTC_WAKEUP, atMillis,
				intent(context, code, text, eventId, PendingIntent.FLAG_UPDATE_CURRENT));
	}

	public static void cancel(Context context, int code) {
		PendingIntent pi = intent(context, code, null, -1, PendingIntent.FLAG_NO_CREATE);
		if (pi != null) {
			((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(pi);
			pi.cancel();
		}
	}
}
