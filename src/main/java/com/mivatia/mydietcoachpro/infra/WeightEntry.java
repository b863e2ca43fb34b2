/*
 * Holds one dated value with its row id; id stays -1 until set, and the date defaults to the
 * moment the entry is made.
 */
package com.mivatia.mydietcoachpro.infra;

import java.util.Calendar;

/**
 * A weight or a body measurement on a day.
 */
public class WeightEntry {
	long id = -1;
	Calendar date = Calendar.getInstance();
	float value;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public Calendar getDate() {
		return date;
	}

	public void setDate(Calendar date) {
		this.date = date;
	}

	public float getValue() {
		return value;
	}

	public void setValue(float value) {
		this.value = value;
	}
}
