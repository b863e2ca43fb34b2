package com.mivatia.mydietcoachpro.infra;

/**
 * count is the duration in minutes, index the calories burned.
 */
public class ExerciseEvent extends DiaryEntry {
	int index = 0;
	long activityId = -1;

	@Override
	public EventType getType() {
		return EventType.eExercise;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setActivityId(long activityId) {
		this.activityId = activityId;
	}

	@Override
	public int getTotalCalories() {
		return index;
	}

	@Override
	public void setTotalCalories(int calories) {
		index = calories;
	}
}
