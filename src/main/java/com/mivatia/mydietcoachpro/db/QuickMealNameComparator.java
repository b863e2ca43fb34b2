/*
 * Orders quick meal items by meal_name with String.compareTo, the order MealHistoryDao uses to
 * sort its items and to binary-search them.
 */
package com.mivatia.mydietcoachpro.db;

import java.util.Comparator;

class QuickMealNameComparator implements Comparator {

	final MealHistoryDao outer;
	QuickMealNameComparator(MealHistoryDao mealDao)
	{
		outer = mealDao;
	}
	public int compare(QuickMealDBItem first, QuickMealDBItem second)
	{
		return first.meal_name.compareTo(second.meal_name);
	};

	@Override
	public int compare(Object arg0, Object arg1) {
		return compare((QuickMealDBItem)arg0,(QuickMealDBItem)arg1);
	}
}
