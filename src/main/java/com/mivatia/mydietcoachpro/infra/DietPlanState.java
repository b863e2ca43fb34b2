/*
 * A planned day's entries, made with the user's calories goal.
 */
package com.mivatia.mydietcoachpro.infra;

import java.util.Calendar;

public class DietPlanState extends ActivityState {
	DietPlanState(Calendar date, int goal) {
		super(date, PlanType.Planned, goal);
	}
}
