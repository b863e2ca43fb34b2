/*
 * An exercise whose calories burned are held in index, which both calorie getters and setters read
 * and write.
 */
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

	public int getCaloriesBurned() {
		return index;
	}

	public void setCaloriesBurned(int calories) {
		index = calories;
	}

	public void setActivityId(long activityId) {
		this.activityId = activityId;
	}

	@Override
	public int getTotalCalories() {
		// DiaryEntry's calories field is bypassed; day sums read the burned calories through this.
		return index;
	}

	@Override
	public void setTotalCalories(int calories) {
		index = calories;
	}
}
