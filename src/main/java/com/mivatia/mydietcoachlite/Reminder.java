package com.mivatia.mydietcoachlite;

import android.content.Context;

import com.mivatia.utils.AppUtils;

import java.util.Calendar;

/**
 * A reminder of the user's (stored by ReminderList) or a predefined one offered as a template (from
 * ReminderStore). reminderType is the origin id of the predefined reminder it was made from, 0 for a
 * text of the user's own.
 */
public class Reminder {
	public long id = -1;
	public int originId;
	public boolean predefined;
	public String text;
	public int priority;
	public boolean isTemplate;
	public int reminderType;
	public RepeatInterval repeat = RepeatInterval.None;
	/** start date and time of day, in milliseconds */
	public long startTime;
	public boolean notificationEnabled = true;
	/** the reminder does not ring in the night time (AppUtils.getNightTime) */
	public boolean notAtNight = true;

	public long getId() {
		return id;
	}

	public int getIconId() {
		return reminderType;
	}

	public String getTitle() {
		return text;
	}

	Calendar getStart() {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(startTime);
		return c;
	}

	/** The start date as shown; empty for a template, which has none. */
	public String getStartDate(Context context) {
		return isTemplate ? "" : AppUtils.formatDate(getStart(), context);
	}

	public String getTime(Context context) {
		return AppUtils.formatTime(getStart(), context);
	}

	public RepeatInterval getRepeat() {
		return repeat;
	}

	public boolean isNotificationEnabled() {
		return notificationEnabled && !isTemplate;
	}
}
