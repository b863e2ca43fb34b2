package com.mivatia.mydietcoachpro.infra;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.mivatia.mydietcoachpro.db.DiaryDbHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Locale;

/**
 * Makes, loads and stores diary entries and days. A planned entry repeats by its EventReminder; a
 * logged day holds a logged copy of each plan entry of that day (source BasedOnPlan), made when the
 * day is first loaded, so that it can be marked done. Deleted entries stay as rows marked Deleted,
 * so that a deleted copy of a plan is not made again.
 */
public class DataFactory {
	private static final Gson gson = new Gson();

	public static String dayKey(Calendar cal) {
		SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd", Locale.US);
		f.setTimeZone(cal.getTimeZone());
		return f.format(cal.getTime());
	}

	public static DiaryEntry createEntry(EventType type) {
		switch (type) {
		case eMeal:
			return new MealEntry();
		case eExercise:
			return new ExerciseEvent();
		case eWater:
			return new WaterEvent();
		default:
			return new GeneralEntry();
		}
	}

	private static SQLiteDatabase db(Context context) {
		return DiaryDbHelper.getInstance(context).getWritableDatabase();
	}

	private static DiaryEntry read(Cursor c) {
		EventType type = EventType.values()[c.getInt(c.getColumnIndexOrThrow("type"))];
		DiaryEntry e = gson.fromJson(c.getString(c.getColumnIndexOrThrow("data")), createEntry(type).getClass());
		e.id = c.getLong(c.getColumnIndexOrThrow("id"));
		if (e.reminder == null)
			e.reminder = new EventReminder(e);
		e.reminder.entry = e;
		if (e.state == null)
			e.state = new EntryStatus();
		return e;
	}

	private static ArrayList<DiaryEntry> query(Context context, String where, String... args) {
		ArrayList<DiaryEntry> list = new ArrayList<DiaryEntry>();
		Cursor c = db(context).query("entries", null, where, args, null, null, "id");
		try {
			while (c.moveToNext())
				list.add(read(c));
		} finally {
			c.close();
		}
		return list;
	}

	private static ContentValues values(DiaryEntry e) {
		ContentValues v = new ContentValues();
		v.put("plan_type", e.planType.ordinal());
		v.put("type", e.getType().ordinal());
		v.put("day", dayKey(e.reminder.time));
		v.put("planned_id", e.plannedId);
		v.put("logged", e.state.logged ? 1 : 0);
		v.put("change_type", e.changeType.ordinal());
		v.put("data", gson.toJson(e));
		return v;
	}

	/**
	 * The entry with this id in the plan or in the log, or null.
	 */
	public static DiaryEntry findEntry(PlanType planType, long id, Context context) {
		ArrayList<DiaryEntry> found = query(context, "id = ? AND plan_type = ?", String.valueOf(id),
				String.valueOf(planType.ordinal()));
		return found.isEmpty() ? null : found.get(0);
	}

	/**
	 * Stores a new entry in the plan or the log (its plan type) and gives it its id. It joins the
	 * given day when it takes place on it.
	 */
	public static boolean addEntry(ActivityState state, DiaryEntry entry, Context context) {
		long id = db(context).insert("entries", null, values(entry));
		if (id == -1)
			return false;
		entry.id = id;
		if (state != null && state.planType == entry.planType && entry.changeType != ChangeType.Deleted
				&& entry.reminder.occursOn(state.date))
			state.addEntry(entry);
		return true;
	}

	/**
	 * Stores the changes of an entry; the given day, if any, shows them.
	 */
	public static boolean updateEntry(ActivityState state, DiaryEntry entry, Context context) {
		int rows = db(context).update("entries", values(entry), "id = ?", new String[] { String.valueOf(entry.id) });
		if (state != null) {
			if (entry.changeType == ChangeType.Deleted)
				state.removeEntry(entry);
			else if (state.planType == entry.planType)
				state.updateEntry(entry);
		}
		return rows == 1;
	}

	public static boolean deleteEntry(ActivityState state, DiaryEntry entry, Context context) {
		entry.changeType = ChangeType.Deleted;
		return updateEntry(state, entry, context);
	}

	public static DietPlanState loadPlanSummary(Calendar date, Context context) {
		DietPlanState state = new DietPlanState(date, Prefs.getCaloriesGoal(context));
		String day = dayKey(date);
		HashSet<Long> done = new HashSet<Long>();
		for (DiaryEntry logged : query(context, "plan_type = ? AND day = ? AND logged = 1 AND planned_id <> -1",
				String.valueOf(PlanType.Logged.ordinal()), day))
			if (logged.changeType != ChangeType.Deleted)
				done.add(logged.plannedId);
		for (DiaryEntry e : plannedOn(date, context)) {
			e.completed = done.contains(e.id);
			state.addEntry(e);
		}
		return state;
	}

	/**
	 * The plan entries of a day: repeating ones by their rule, where a one-day copy stands in for
	 * its origin on its day.
	 */
	static ArrayList<DiaryEntry> plannedOn(Calendar date, Context context) {
		ArrayList<DiaryEntry> all = query(context, "plan_type = ?", String.valueOf(PlanType.Planned.ordinal()));
		HashSet<Long> replaced = new HashSet<Long>();
		for (DiaryEntry e : all)
			if (e.originId != -1 && e.reminder.occursOn(date))
				replaced.add(e.originId);
		ArrayList<DiaryEntry> result = new ArrayList<DiaryEntry>();
		for (DiaryEntry e : all)
			if (e.changeType != ChangeType.Deleted && !replaced.contains(e.id) && e.reminder.occursOn(date))
				result.add(e);
		return result;
	}

	public static DietLogState loadLogSummary(Calendar date, Context context) {
		DietLogState state = new DietLogState(date, Prefs.getCaloriesGoal(context));
		String day = dayKey(date);
		ArrayList<DiaryEntry> logged = query(context, "plan_type = ? AND day = ?",
				String.valueOf(PlanType.Logged.ordinal()), day);
		HashSet<Long> based = new HashSet<Long>();
		for (DiaryEntry e : logged)
			if (e.plannedId != -1)
				based.add(e.plannedId);
		for (DiaryEntry plan : plannedOn(date, context)) {
			if (based.contains(plan.id))
				continue;
			DiaryEntry copy = plan.copy();
			copy.id = -1;
			copy.planType = PlanType.Logged;
			copy.plannedId = plan.id;
			copy.originId = -1;
			copy.state = new EntryStatus();
			copy.state.setSource(EventSource.BasedOnPlan);
			Calendar time = (Calendar) date.clone();
			time.set(Calendar.HOUR_OF_DAY, plan.reminder.time.get(Calendar.HOUR_OF_DAY));
			time.set(Calendar.MINUTE, plan.reminder.time.get(Calendar.MINUTE));
			copy.reminder.setTime(time);
			copy.reminder.setRecurrence(RecurrenceType.OneShot);
			addEntry(null, copy, context);
			logged.add(copy);
		}
		for (DiaryEntry e : logged)
			if (e.changeType != ChangeType.Deleted)
				state.addEntry(e);
		return state;
	}

	public static int getWaterCupCount(ActivityState state, Context context) {
		return WaterUtils.countCups(state.date, context);
	}

	/**
	 * Deletes an entry (a new one-day copy is stored as a deletion of its day, and its series' alarms
	 * then skip that day), with its reminders when it has them.
	 */
	public static boolean deleteEntry(ActivityState state, DiaryEntry entry, DiaryEntry planned, boolean withReminders,
			Context context) {
		if (withReminders)
			reminderDb(context).delete("event_reminders", "event_id = ?", new String[] { String.valueOf(entry.id) });
		entry.changeType = ChangeType.Deleted;
		boolean done = entry.id == -1 ? addEntry(state, entry, context) : updateEntry(state, entry, context);
		if (entry.originId != -1)
			scheduleReminders(entry.originId, context);
		return done;
	}

	// an event's reminders: one row each, its id also the request code of its alarm
	private static SQLiteDatabase reminderDb(Context context) {
		SQLiteDatabase d = db(context);
		d.execSQL("CREATE TABLE IF NOT EXISTS event_reminders (id INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ "event_id INTEGER NOT NULL, data TEXT NOT NULL)");
		return d;
	}

	public static ArrayList<Reminder> loadReminders(long eventId, Context context) {
		ArrayList<Reminder> list = new ArrayList<Reminder>();
		Cursor c = reminderDb(context).query("event_reminders", new String[] { "data" }, "event_id = ?",
				new String[] { String.valueOf(eventId) }, null, null, "id");
		try {
			while (c.moveToNext())
				list.add(gson.fromJson(c.getString(0), Reminder.class));
		} finally {
			c.close();
		}
		return list;
	}

	/**
	 * Stores the reminders of an event (each under its own event id, which for a one-day copy is the
	 * copy's, so the series keeps its own), drops the deleted ones and sets the alarms of both.
	 */
	public static void saveReminders(ArrayList<Reminder> reminders, boolean changed, DiaryEntry entry, Context context) {
		HashSet<Long> events = new HashSet<Long>();
		for (Reminder r : reminders)
			events.add(r.eventId);
		for (long id : events)
			clearAlarms(id, entry.reminder, context);
		SQLiteDatabase d = reminderDb(context);
		for (long id : events)
			d.delete("event_reminders", "event_id = ?", new String[] { String.valueOf(id) });
		events.add(entry.id);
		for (Reminder r : reminders) {
			if (r.state == com.mivatia.utils.EntryState.Deleted)
				continue;
			r.state = com.mivatia.utils.EntryState.Neutral;
			ContentValues v = new ContentValues();
			v.put("event_id", r.eventId);
			v.put("data", gson.toJson(r));
			d.insert("event_reminders", null, v);
		}
		for (long id : events)
			scheduleReminders(id, context);
	}

	public static void clearAlarms(long eventId, EventReminder time, Context context) {
		for (long row : reminderRows(eventId, context))
			com.mivatia.utils.ReminderAlarm.cancel(context, (int) row);
	}

	private static ArrayList<Long> reminderRows(long eventId, Context context) {
		ArrayList<Long> rows = new ArrayList<Long>();
		Cursor c = reminderDb(context).query("event_reminders", new String[] { "id" }, "event_id = ?",
				new String[] { String.valueOf(eventId) }, null, null, "id");
		try {
			while (c.moveToNext())
				rows.add(c.getLong(0));
		} finally {
			c.close();
		}
		return rows;
	}

	/**
	 * Sets the alarm of each reminder of an event to the event's next time plus its offset, skipping
	 * the days whose occurrence was deleted or replaced by a one-day copy.
	 */
	public static void scheduleReminders(long eventId, Context context) {
		DiaryEntry e = findEntry(PlanType.Planned, eventId, context);
		if (e == null)
			e = findEntry(PlanType.Logged, eventId, context);
		HashSet<String> replaced = new HashSet<String>();
		for (DiaryEntry copy : query(context, "plan_type = ?", String.valueOf(PlanType.Planned.ordinal())))
			if (copy.originId == eventId)
				replaced.add(dayKey(copy.reminder.time));
		ArrayList<Long> rows = reminderRows(eventId, context);
		ArrayList<Reminder> reminders = loadReminders(eventId, context);
		for (int i = 0; i < rows.size(); i++) {
			int code = rows.get(i).intValue();
			com.mivatia.utils.ReminderAlarm.cancel(context, code);
			long at = e == null || e.changeType == ChangeType.Deleted ? -1
					: nextTime(e.reminder, reminders.get(i).minutesOffset, System.currentTimeMillis(), replaced);
			if (at > 0)
				com.mivatia.utils.ReminderAlarm.schedule(context, code, at, reminders.get(i).text, eventId);
		}
	}

	/**
	 * The first time after now at which an occurrence of the event on a day not skipped, moved by
	 * offset minutes, falls; -1 if none within a year.
	 */
	static long nextTime(EventReminder when, int offset, long now, HashSet<String> skipped) {
		Calendar day = Calendar.getInstance();
		day.setTimeInMillis(now);
		day.add(Calendar.DAY_OF_MONTH, -1);
		for (int i = 0; i < 400; i++, day.add(Calendar.DAY_OF_MONTH, 1)) {
			if (!when.occursOn(day) || skipped.contains(dayKey(day)))
				continue;
			Calendar t = (Calendar) day.clone();
			t.set(Calendar.HOUR_OF_DAY, when.time.get(Calendar.HOUR_OF_DAY));
			t.set(Calendar.MINUTE, when.time.get(Calendar.MINUTE));
			t.set(Calendar.SECOND, 0);
			t.set(Calendar.MILLISECOND, 0);
			long at = t.getTimeInMillis() + offset * 60000L;
			if (at > now)
				return at;
		}
		return -1;
	}
}
