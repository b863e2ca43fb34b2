package com.mivatia.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mivatia.mydietcoachpro.infra.DataFactory;

/**
 * Shows a reminder whose alarm went off; a diary event's reminder then gets its next alarm.
 */
public class ReminderAlarmReceiver extends BroadcastReceiver {
	static final String CHANNEL = "reminders";
	static final String VIEW_REMINDER = "com.mivatia.mydietcoachpro.activities.ViewReminderActivity";

	@Override
	public void onReceive(Context context, Intent intent) {
		String text = intent.getStringExtra(ReminderAlarm.EXTRA_TEXT);
		int code = intent.getIntExtra(ReminderAlarm.EXTRA_CODE, 0);
		// the user's own reminders have codes below 0 (MyReminders)
		if (code < 0 && !com.mivatia.mydietcoachlite.ReminderList.onAlarm(context, -code))
			return;
		Intent open = new Intent().setClassName(context, VIEW_REMINDER);
		open.putExtra(ReminderAlarm.EXTRA_TEXT, text);
		open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		PendingIntent pi = PendingIntent.getActivity(context, code, open,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		nm.createNotificationChannel(new NotificationChannel(CHANNEL, "Reminders", NotificationManager.IMPORTANCE_DEFAULT));
		Notification n = new Notification.Builder(context, CHANNEL).setSmallIcon(android.R.drawable.ic_popup_reminder)
				.setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager())).setContentText(text)
				.setContentIntent(pi).setAutoCancel(true).build();
		nm.notify(code, n);
		long eventId = intent.getLongExtra(ReminderAlarm.EXTRA_EVENT_ID, -1);
		if (eventId >= 0)
			DataFactory.scheduleReminders(eventId, context);
	}
}
