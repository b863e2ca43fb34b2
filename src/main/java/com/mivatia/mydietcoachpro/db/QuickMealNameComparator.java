package com.mivatia.mydietcoachpro.db;

import java.util.Comparator;

/**
 * Orders meals by case-sensitive String.compareTo on meal_name. A null name or a non-meal argument
 * throws.
 */
class QuickMealNameComparator implements Comparator {

	final MealHistoryDao outer;
	QuickMealNameComparator(MealHistoryDao mealDao)
	{
		outer = mealDao;
	}
	public int compare(QuickMealDBItem exa1, QuickMealDBItem exa2)
	{
		return exa1.meal_name.compareTo(exa2.meal_name);
	};

	@Override
	public int compare(Object arg0, Object arg1) {
		return compare((QuickMealDBItem)arg0,(QuickMealDBItem)arg1);
	}
}
