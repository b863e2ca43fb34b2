package com.mivatia.challenges;

/**
 * One challenge of raw challenges: its id, its text and the points it is worth.
 */
public class Challenge {
	final int id;
	final String text;
	final int points;

	Challenge(int id, String text, int points) {
		this.id = id;
		this.text = text;
		this.points = points;
	}

	public int getId() {
		return id;
	}

	public String getText() {
		return text;
	}

	public int getPoints() {
		return points;
	}
}
