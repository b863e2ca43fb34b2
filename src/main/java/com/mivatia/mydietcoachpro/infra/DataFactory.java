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
}
