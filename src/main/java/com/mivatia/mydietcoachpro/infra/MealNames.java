package com.mivatia.mydietcoachpro.infra;

import android.content.Context;

import com.mivatia.mydietcoachpro.db.MealHistoryDao;

import java.util.ArrayList;
import java.util.List;

/**
 * The names of the meals the user saved before, offered when a meal is named.
 */
public class MealNames {
	public static List<String> getNames(Context context) {
		return new ArrayList<String>(MealHistoryDao.getInstance(context).getNames());
	}
}
