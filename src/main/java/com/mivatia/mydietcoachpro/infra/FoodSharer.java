package com.mivatia.mydietcoachpro.infra;

import android.content.Context;

import com.mivatia.mydietcoachpro.db.FoodItem;

import java.util.ArrayList;

/**
 * The gateway to the online food service: search, barcode lookup, nutrition fetch and sharing.
 * Minimal for the meal editor: only the members it calls, answering as a service that cannot be
 * reached; the online half (issue 8) replaces it.
 */
public class FoodSharer {
	/** The results, or null when the service failed. */
	public static ArrayList<FoodItem> searchFood(String term, Context context, SearchParser parser) {
		return null;
	}

	public static boolean searchUpc(String code, FoodItem food, String format) {
		return false;
	}

	public static Boolean fetchNutrition(FoodItem food) {
		return false;
	}

	public static void fetchSharedFood(long foodId) {
	}

	/** Whether the food already holds the servings its nutrition comes with. */
	public static boolean hasNutrition(FoodItem food) {
		return food.getServings() != null && food.getServings().size() > 0;
	}

	public static void shareFood(Context context, com.mivatia.mydietcoachpro.infra.FoodItem food) {
	}
}
