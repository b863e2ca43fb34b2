package com.mivatia.mydietcoachpro.infra;

import java.util.Calendar;

/**
 * One row of a day: the entry and its time on that day.
 */
public class DietItem {
	final DiaryEntry entry;

	public DietItem(DiaryEntry entry) {
		this.entry = entry;
	}

	public DiaryEntry getEntry() {
		return entry;
	}

	public Calendar getCalendar() {
		return entry.getReminder().getTime();
	}
}
