package com.mivatia.mydietcoachlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.mivatia.mydietcoachpro.db.DiaryDbHelper;
import com.mivatia.mydietcoachpro.db.ReminderStore;
import com.mivatia.utils.AppUtils;
import com.mivatia.utils.ReminderAlarm;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;

/**
 * The user's reminders, kept in the app's database (table reminders: one row each, its data as
 * JSON), followed by the predefined ones as templates. A reminder's alarm goes through ReminderAlarm
 * with request code -id.
 */
public class ReminderList {
	private static final Gson gson = new Gson();
	private static ArrayList<Reminder> list = new ArrayList<Reminder>();

	private static SQLiteDatabase db(Context context) {
		SQLiteDatabase d = DiaryDbHelper.getInstance(context).getWritableDatabase();
		d.execSQL("CREATE TABLE IF NOT EXISTS reminders (id INTEGER PRIMARY KEY AUTOINCREMENT, data TEXT NOT NULL)");
		return d;
	}

	private static ArrayList<Reminder> load(Context context) {
		ArrayList<Reminder> own = new ArrayList<Reminder>();
		Cursor c = db(context).query("reminders", new String[] { "id", "data" }, null, null, null, null, "id");
		try {
			while (c.moveToNext()) {
				Reminder r = gson.fromJson(c.getString(1), Reminder.class);
				r.id = c.getLong(0);
				own.add(r);
			}
		} finally {
			c.close();
		}
		return own;
	}

	/** Reads the user's reminders and appends the templates, predefined ones first by priority. */
	public static synchronized void init(Context context) {
		ArrayList<Reminder> all = load(context);
		ArrayList<Reminder> templates = new ArrayList<Reminder>(ReminderStore.getInstance(context).getReminders());
		Collections.sort(templates, new Comparator<Reminder>() {
			@Override
			public int compare(Reminder a, Reminder b) {
				return a.priority - b.priority;
			}
		});
		Calendar nine = Calendar.getInstance();
		nine.set(Calendar.HOUR_OF_DAY, 9);
		nine.set(Calendar.MINUTE, 0);
		nine.set(Calendar.SECOND, 0);
		nine.set(Calendar.MILLISECOND, 0);
		for (Reminder p : templates) {
			Reminder t = new Reminder();
			t.id = -p.originId;
			t.isTemplate = true;
			t.text = p.text;
			t.reminderType = p.originId;
			t.repeat = RepeatInterval.Daily;
			t.startTime = nine.getTimeInMillis();
			all.add(t);
		}
		list = all;
	}

	public static synchronized int size() {
		return list.size();
	}

	public static synchronized Reminder get(int position) {
		return list.get(position);
	}

	public static synchronized long getId(int position) {
		return list.get(position).getId();
	}

	/** One of the user's reminders as stored, or null. */
	public static Reminder getReminder(Context context, long id) {
		Cursor c = db(context).query("reminders", new String[] { "data" }, "id = ?",
				new String[] { String.valueOf(id) }, null, null, null);
		try {
			if (!c.moveToFirst())
				return null;
			Reminder r = gson.fromJson(c.getString(0), Reminder.class);
			r.id = id;
			return r;
		} finally {
			c.close();
		}
	}

	/** Stores a new or edited reminder, sets its alarm and returns its id. */
	public static long save(Context context, Reminder r) {
		ContentValues v = new ContentValues();
		v.put("data", gson.toJson(r));
		if (r.id < 0)
			r.id = db(context).insert("reminders", null, v);
		else
			db(context).update("reminders", v, "id = ?", new String[] { String.valueOf(r.id) });
		countReminders(context);
		schedule(context, r);
		return r.id;
	}

	public static void delete(Context context, long id) {
		ReminderAlarm.cancel(context, (int) -id);
		db(context).delete("reminders", "id = ?", new String[] { String.valueOf(id) });
		countReminders(context);
	}

	private static void countReminders(Context context) {
		AppUtils.putInt(context, "REMINDERS_COUNT", load(context).size());
	}

	/** Sets the reminder's next alarm, or none when it does not notify or has no time left. */
	static void schedule(Context context, Reminder r) {
		long at = r.isNotificationEnabled()
				? nextTime(r, System.currentTimeMillis(), AppUtils.getNightTime(context)) : -1;
		if (at > 0)
			ReminderAlarm.schedule(context, (int) -r.id, at, r.text, -1);
		else
			ReminderAlarm.cancel(context, (int) -r.id);
	}

	/**
	 * A reminder's alarm went off: sets its next one and tells whether it rings now (it still
	 * notifies and, if it keeps quiet at night, this is not the night time).
	 */
	public static boolean onAlarm(Context context, long id) {
		Reminder r = getReminder(context, id);
		if (r == null)
			return false;
		schedule(context, r);
		return r.isNotificationEnabled()
				&& !(r.notAtNight && isNightTime(AppUtils.getNightTime(context), Calendar.getInstance()));
	}

	/** The first occurrence after now that is not in the night time (when it must not be); -1 if none. */
	static long nextTime(Reminder r, long now, int[] night) {
		Calendar start = r.getStart();
		int n = r.repeat == RepeatInterval.None || now <= r.startTime ? 0
				: (int) Math.max(0, (now - r.startTime) / r.repeat.shortestStep - 2);
		for (int i = 0; i < 1000; i++, n++) {
			Calendar at = r.repeat.occurrence(start, n);
			if (at.getTimeInMillis() > now && !(r.notAtNight && isNightTime(night, at)))
				return at.getTimeInMillis();
			if (r.repeat == RepeatInterval.None)
				break;
		}
		return -1;
	}

	/** Whether the time of day falls in the night time (start hour, start minute, end hour, end minute); it may span midnight. */
	static boolean isNightTime(int[] night, Calendar time) {
		if (night == null)
			return false;
		int m = time.get(Calendar.HOUR_OF_DAY) * 60 + time.get(Calendar.MINUTE);
		int start = night[0] * 60 + night[1];
		int end = night[2] * 60 + night[3];
		return start <= end ? m >= start && m < end : m >= start || m < end;
	}
}
