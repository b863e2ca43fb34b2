package com.mivatia.mydietcoachpro.db;

/**
 * An activity of the exercise list and the calories it burns in an hour.
 */
public class ActivityEntry {
	private final long id;
	private final String name;
	private final float caloriesPerHour;

	public ActivityEntry(long id, String name, float caloriesPerHour) {
		this.id = id;
		this.name = name;
		this.caloriesPerHour = caloriesPerHour;
	}

	public long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public float getCaloriesPerHour() {
		return caloriesPerHour;
	}
}
