package com.mivatia.mydietcoachpro.infra;

/**
 * A reminder text offered for an event of some type; origin_id identifies it in its catalogue.
 */
public class ContextualReminder {
	public String text;
	public long origin_id = -1;

	public ContextualReminder(String text) {
		this.text = text;
	}
}
