package com.mivatia.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.mivatia.mydietcoachpro.infra.DataFactory;
import com.mivatia.mydietcoachpro.infra.Prefs;

/**
 * Shows a reminder whose alarm went off; a diary event's reminder then gets its next alarm. The
 * notification sounds and vibrates as Settings stored it, through a channel made for that choice (a
 * channel's sound and vibration can't change once it is made).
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
		boolean sound = Prefs.isPlaySounds(context), vibrate = Prefs.isVibrate(context);
		String tone = sound ? Prefs.getNotificationTone(context) : null;
		String id = CHANNEL + "_" + sound + "_" + vibrate + (tone != null ? "_" + tone : "");
		NotificationChannel channel = new NotificationChannel(id, "Reminders", NotificationManager.IMPORTANCE_DEFAULT);
		if (!sound || tone != null)
			channel.setSound(tone != null ? Uri.parse(tone) : null, Notification.AUDIO_ATTRIBUTES_DEFAULT);
		channel.enableVibration(vibrate);
		nm.createNotificationChannel(channel);
		Notification n = new Notification.Builder(context, id).setSmallIcon(android.R.drawable.ic_popup_reminder)
				.setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager())).setContentText(text)
				.setContentIntent(pi).setAutoCancel(true).build();
		nm.notify(code, n);
		long eventId = intent.getLongExtra(ReminderAlarm.EXTRA_EVENT_ID, -1);
		if (eventId >= 0)
			DataFactory.scheduleReminders(eventId, context);
	}
}
