package com.mivatia.mydietcoachpro.infra;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;

/**
 * One day of the plan or of the log: its entries in time order (water cups aside) and their sums.
 */
public class ActivityState {
	final Calendar date;
	final PlanType planType;
	final ArrayList<DietItem> items = new ArrayList<DietItem>();
	int goal;

	ActivityState(Calendar date, PlanType planType, int goal) {
		this.date = (Calendar) date.clone();
		this.planType = planType;
		this.goal = goal;
	}

	public Calendar getDate() {
		return (Calendar) date.clone();
	}

	public PlanType getPlanType() {
		return planType;
	}

	public ArrayList<DietItem> getItems() {
		return items;
	}

	/**
	 * Calories of the day's exercises.
	 */
	public int getExerciseCalories() {
		return sum(EventType.eExercise, false);
	}

	/**
	 * Calories of the day's meals.
	 */
	public int getMealCalories() {
		return sum(EventType.eMeal, false);
	}

	/**
	 * The daily calorie goal.
	 */
	public int getGoal() {
		return goal;
	}

	int sum(EventType type, boolean loggedOnly) {
		int total = 0;
		for (DietItem item : items) {
			DiaryEntry e = item.getEntry();
			if (e.getType() == type && (!loggedOnly || e.getState().isLogged()))
				total += e.getCalories();
		}
		return total;
	}

	public void addEntry(DiaryEntry entry) {
		if (entry.getType() == EventType.eWater)
			return;
		items.add(new DietItem(entry));
		sort();
	}

	public void removeEntry(DiaryEntry entry) {
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i).getEntry().getId() == entry.getId()) {
				items.remove(i);
				return;
			}
		}
	}

	/**
	 * Replaces the entry with the same id, or adds it.
	 */
	public void updateEntry(DiaryEntry entry) {
		removeEntry(entry);
		addEntry(entry);
	}

	public DietItem getLastItem() {
		return items.isEmpty() ? null : items.get(items.size() - 1);
	}

	private void sort() {
		Collections.sort(items, new Comparator<DietItem>() {
			@Override
			public int compare(DietItem a, DietItem b) {
				return a.getCalendar().compareTo(b.getCalendar());
			}
		});
	}
}
