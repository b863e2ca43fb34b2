package com.mivatia.mydietcoachlite;

import java.util.Calendar;

/**
 * How a reminder repeats. pattern is the code RepeatReminder uses for it (chosen_repeat_pattern):
 * 0 none, 1 day, 2 week, 3 month, 4 hourly, 5 two hours, 6 three hours, 7 four hours.
 */
public enum RepeatInterval {
	None(0, 0, 0, 0), Hourly(4, Calendar.HOUR_OF_DAY, 1, 3600000L), Daily(1, Calendar.DAY_OF_MONTH, 1, 86400000L),
	Weekly(2, Calendar.DAY_OF_MONTH, 7, 7 * 86400000L), Monthly(3, Calendar.MONTH, 1, 31 * 86400000L),
	TwoHours(5, Calendar.HOUR_OF_DAY, 2, 2 * 3600000L), ThreeHours(6, Calendar.HOUR_OF_DAY, 3, 3 * 3600000L),
	FourHours(7, Calendar.HOUR_OF_DAY, 4, 4 * 3600000L);

	public final int pattern;
	final int field;
	final int amount;
	/** the step in milliseconds, at most the real one (months count 31 days) */
	final long shortestStep;

	RepeatInterval(int pattern, int field, int amount, long shortestStep) {
		this.pattern = pattern;
		this.field = field;
		this.amount = amount;
		this.shortestStep = shortestStep;
	}

	public static RepeatInterval fromPattern(int pattern) {
		for (RepeatInterval r : values()) {
			if (r.pattern == pattern)
				return r;
		}
		return None;
	}

	/** The start moved on by n repetitions. */
	Calendar occurrence(Calendar start, int n) {
		Calendar c = (Calendar) start.clone();
		if (this != None)
			c.add(field, n * amount);
		return c;
	}
}
