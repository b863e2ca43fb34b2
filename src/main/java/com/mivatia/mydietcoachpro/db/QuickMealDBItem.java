package com.mivatia.mydietcoachpro.db;

/**
 * One quick meal as stored in quick_meals.json.
 */
public class QuickMealDBItem {
	public String meal_name;
	public int calories;
	public long meal_origin_id = -1;
}
