package com.mivatia.mydietcoachpro.infra;

import android.content.Context;

import java.util.Calendar;

/**
 * A logged day. Only entries marked done count in its totals.
 */
public class DietLogState extends ActivityState {
	DietLogState(Calendar date, int goal) {
		super(date, PlanType.Logged, goal);
	}

	/**
	 * Calories burned by the exercises done.
	 */
	public int getCaloriesBurned() {
		return sum(EventType.eExercise, true);
	}

	/**
	 * Calories and nutrients of the meals eaten.
	 */
	public DayTotals getTotals() {
		DayTotals totals = new DayTotals();
		for (DietItem item : items) {
			DiaryEntry e = item.getEntry();
			if (e.getType() == EventType.eMeal && e.getState().isLogged())
				totals.add(e);
		}
		return totals;
	}

	/**
	 * Calories left: the goal, less what was eaten, plus what was burned.
	 */
	public int getCaloriesLeft(Context context) {
		return getGoal() - sum(EventType.eMeal, true) + getCaloriesBurned();
	}
}
