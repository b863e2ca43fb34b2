package com.mivatia.mydietcoachpro.infra;

import android.content.Context;

import com.mivatia.utils.EntryState;

/**
 * A reminder of one event: a text from the event's catalogue (known by its origin id), given
 * minutes before (negative) or after (positive) the event's time. state is its pending change
 * until the event is saved.
 */
public class Reminder {
	public String text;
	long reminderId = -1;
	long eventId = -1;
	int minutesOffset = 0;
	String days = "";
	EntryState state = EntryState.Neutral;

	public Reminder(ContextualReminder source) {
		text = source.text;
		reminderId = source.origin_id;
	}

	public EntryState getState() {
		return state;
	}

	public void setState(EntryState state) {
		this.state = state;
	}

	public int getMinutesOffset() {
		return minutesOffset;
	}

	public void setMinutesOffset(int minutes) {
		minutesOffset = minutes;
	}

	/**
	 * The days of a repeating event, each with a leading ';'.
	 */
	public void setDays(String days) {
		this.days = days;
	}

	public String getDays() {
		return days;
	}

	public long getEventId() {
		return eventId;
	}

	public void setEventId(long eventId) {
		this.eventId = eventId;
	}

	public long getReminderId() {
		return reminderId;
	}

	public void setReminderId(long id) {
		reminderId = id;
	}

	public String getTimeDescription() {
		if (minutesOffset == 0)
			return "At the event's time";
		return Math.abs(minutesOffset) + " min " + (minutesOffset < 0 ? "before" : "after");
	}

	public String getTypeDescription(Context context) {
		return text;
	}
}
