package com.mivatia.mydietcoachpro.db;

/**
 * One serving of a food: its name, its amount in that serving's unit, and the calories and
 * nutrients of that amount.
 */
public class ServingInfo {
	public String name = "";
	public float amount = 1;
	public float calories = 0;
	public float zinc = 0;
	public float carbs = 0;
	public float calcium = 0;
	public float fat = 0;
	public float unsaturatedFat = 0;
	public float saturatedFat = 0;
	public float sodium = 0;
	public float fiber = 0;
	public float vitaminA = 0;
	public float protein = 0;
	public float sugar = 0;
	public float iron = 0;
	public float vitaminC = 0;
	public float cholesterol = 0;
	public float potassium = 0;
	public float magnesium = 0;
}
