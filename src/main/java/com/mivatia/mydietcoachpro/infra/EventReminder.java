/*
 * Decides the days an entry takes place on: occursOn turns both days into yyyyMMdd keys, refuses
 * days before the first, then applies the recurrence rule. time is both the first day and the time
 * of day, and DataFactory reads only its hour and minute for each occurrence. entry is transient,
 * so it is left out of the stored JSON and is set again after loading.
 */
package com.mivatia.mydietcoachpro.infra;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * When an entry takes place: its first day and time, and how it repeats.
 */
public class EventReminder {
	transient DiaryEntry entry;
	Calendar time = Calendar.getInstance();
	RecurrenceType recurrence = RecurrenceType.OneShot;
	// Calendar.DAY_OF_WEEK values, for AtDays
	ArrayList<Integer> days = new ArrayList<Integer>();

	public EventReminder(DiaryEntry entry) {
		this.entry = entry;
	}

	public void setTime(Calendar time) {
		// Kept as a clone, so a later change to the caller's Calendar does not move this entry.
		this.time = (Calendar) time.clone();
	}

	public Calendar getTime() {
		// Returns a clone, so callers cannot move the entry by changing the result.
		return (Calendar) time.clone();
	}

	public void setTime(int hour, int minute) {
		time.set(Calendar.HOUR_OF_DAY, hour);
		time.set(Calendar.MINUTE, minute);
	}

	public void setDate(int year, int month, int day) {
		time.set(year, month, day);
	}

	public void setRecurrence(RecurrenceType recurrence) {
		this.recurrence = recurrence;
	}

	public RecurrenceType getRecurrence() {
		return recurrence;
	}

	public void setDays(ArrayList<Integer> days) {
		this.days = days;
	}

	public ArrayList<Integer> getDays() {
		return days;
	}

	public boolean isRecurring() {
		return recurrence != RecurrenceType.OneShot;
	}

	/**
	 * A repeating entry takes place from its first day on, by its rule.
	 */
	public boolean occursOn(Calendar day) {
		String first = DataFactory.dayKey(time);
		String asked = DataFactory.dayKey(day);
		// Fixed-width yyyyMMdd keys sort in the same order as the days they name.
		int cmp = asked.compareTo(first);
		if (cmp < 0)
			return false;
		switch (recurrence) {
		case EveryDay:
			return true;
		case EveryWeek:
			return day.get(Calendar.DAY_OF_WEEK) == time.get(Calendar.DAY_OF_WEEK);
		case EveryMonth:
			return day.get(Calendar.DAY_OF_MONTH) == time.get(Calendar.DAY_OF_MONTH);
		case AtDays:
			return days != null && days.contains(day.get(Calendar.DAY_OF_WEEK));
		default:
			// OneShot, and any other value, matches only the first day.
			return cmp == 0;
		}
	}

	EventReminder copyFor(DiaryEntry owner) {
		EventReminder r = new EventReminder(owner);
		r.time = (Calendar) time.clone();
		r.recurrence = recurrence;
		// New lists, so changing the copy's days leaves the original's unchanged.
		r.days = days == null ? new ArrayList<Integer>() : new ArrayList<Integer>(days);
		return r;
	}

	ArrayList<Integer> values = new ArrayList<Integer>();

	public void setValues(ArrayList<Integer> values) {
		this.values = values;
	}

	public ArrayList<Integer> getValues() {
		return values;
	}
}
