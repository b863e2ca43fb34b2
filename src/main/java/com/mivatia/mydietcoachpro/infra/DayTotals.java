/*
 * Adds entries one at a time into a day's running totals: calories from any entry type, nutrients
 * only from meals.
 */
package com.mivatia.mydietcoachpro.infra;

/**
 * The nutrients and calories of the meals logged as done on one day.
 */
public class DayTotals {
	public float carbs, proteins, fat, saturatedFat, monounsaturatedFat, polyunsaturatedFat, transFat,
			sugar, calcium, iron, sodium, potassium, vitaminA, vitaminC, fiber, cholesterol;
	public int calories;

	void add(DiaryEntry entry) {
		// getCalories turns a negative total into 0, so no entry lowers the sum; the type check
		// below comes after this line, so any entry type adds here.
		calories += entry.getCalories();
		if (!(entry instanceof MealEntry))
			return;
		MealEntry m = (MealEntry) entry;
		carbs += m.carbs;
		proteins += m.protein;
		fat += m.fat;
		saturatedFat += m.saturatedFat;
		sugar += m.sugar;
		calcium += m.calcium;
		iron += m.iron;
		sodium += m.sodium;
		potassium += m.potassium;
		vitaminA += m.vitaminA;
		vitaminC += m.vitaminC;
		fiber += m.fiber;
		cholesterol += m.cholesterol;
	}
}
