/*
 * Holds one shared ReminderDb whose three lists are loaded the first time getInstance runs and are
 * then kept for the life of the process. getReminders hands out copies of a list. A resource that
 * fails to load leaves its type with the entries read before the failure, possibly none.
 */
package com.mivatia.mydietcoachpro.db;

import android.content.Context;

import com.mivatia.mydietcoachpro.infra.ContextualReminder;
import com.mivatia.mydietcoachpro.infra.EventType;
import com.mivatia.utils.AppUtils;
import com.mivatia.utils.ReminderLock;
import com.syrato.sos.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.EnumMap;

/**
 * The reminder texts offered for each type of event, read once from raw meal_reminders,
 * exercise_reminders and general_reminders (JSON arrays of {text, origin_id}).
 */
public class ReminderDb {
	private static ReminderDb instance = null;
	private final EnumMap<EventType, ArrayList<ContextualReminder>> reminders = new EnumMap<EventType, ArrayList<ContextualReminder>>(
			EventType.class);

	private ReminderDb() {
	}

	public static ReminderDb getInstance(Context context) {
		// Locks on ReminderLock.class, so a second caller waits until all three lists are loaded
		// and never sees a partly filled map.
		synchronized (ReminderLock.class) {
			if (instance == null) {
				instance = new ReminderDb();
				instance.reminders.put(EventType.eMeal, load(context, R.raw.meal_reminders));
				instance.reminders.put(EventType.eExercise, load(context, R.raw.exercise_reminders));
				instance.reminders.put(EventType.eGeneral, load(context, R.raw.general_reminders));
			}
		}
		return instance;
	}

	/**
	 * A bad entry stops reading that resource; the entries before it are kept and the error is
	 * logged.
	 */
	private static ArrayList<ContextualReminder> load(Context context, int raw) {
		ArrayList<ContextualReminder> list = new ArrayList<ContextualReminder>();
		try {
			InputStream is = context.getResources().openRawResource(raw);
			try {
				JSONArray array = new JSONArray(new String(is.readAllBytes(), "UTF-8"));
				for (int i = 0; i < array.length(); i++) {
					JSONObject o = array.getJSONObject(i);
					ContextualReminder r = new ContextualReminder(o.getString("text"));
					r.origin_id = o.getLong("origin_id");
					list.add(r);
				}
			} finally {
				is.close();
			}
		} catch (Exception e) {
			AppUtils.logError(e, "loading reminder texts failed");
		}
		return list;
	}

	/**
	 * A new list of the texts for this type of event (none for other types).
	 */
	public ArrayList<ContextualReminder> getReminders(EventType type) {
		ArrayList<ContextualReminder> list = reminders.get(type);
		// The copy is shallow: callers can add or remove items freely, but the ContextualReminder
		// objects are shared with the cache.
		return list == null ? new ArrayList<ContextualReminder>() : new ArrayList<ContextualReminder>(list);
	}
}
