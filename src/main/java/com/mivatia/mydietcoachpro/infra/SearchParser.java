/*
 * Turns JSON answers of the food service into FoodItems. parseResults reads a search's food list
 * and parseProduct reads one barcode answer, and both pass each food object to parseFood, which
 * sets id, name, description and, when present, servings. The shared flag is state kept between
 * calls: each search overwrites it, while parseProduct leaves it as the last search set it.
 */
package com.mivatia.mydietcoachpro.infra;

import com.mivatia.mydietcoachpro.db.FoodItem;
import com.mivatia.mydietcoachpro.db.ServingInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Reads the food service's answers into FoodItems. shared tells whether the last search answered
 * with foods other users shared rather than with the service's own foods.
 */
public class SearchParser {

	/**
	 * Only parseResults sets this; an answer without a shared key leaves it false, since
	 * optBoolean defaults to false.
	 */
	public boolean shared = false;

	/** The foods of a search answer: own foods carry a description, shared ones their servings. */
	public ArrayList<FoodItem> parseResults(String body) throws JSONException {
		JSONObject answer = new JSONObject(body);
		shared = answer.optBoolean("shared");
		// getJSONArray throws JSONException when foods is missing, so a malformed answer returns
		// no partial list.
		JSONArray foods = answer.getJSONArray("foods");
		ArrayList<FoodItem> results = new ArrayList<FoodItem>();
		for (int i = 0; i < foods.length(); i++) {
			// Every food of one answer gets the same shared value, both negated as the constructor
			// argument and as its field.
			FoodItem food = new FoodItem(!shared);
			food.shared = shared;
			parseFood(foods.getJSONObject(i), food);
			results.add(food);
		}
		return results;
	}

	/** Fills food from a barcode answer; false when the service does not know the code. */
	public boolean parseProduct(String body, FoodItem food) throws JSONException {
		JSONObject answer = new JSONObject(body);
		if (!answer.optBoolean("found")) {
			return false;
		}
		parseFood(answer.getJSONObject("food"), food);
		return true;
	}

	public void parseFood(JSONObject json, FoodItem food) throws JSONException {
		food.setFoodId(json.getLong("food_id"));
		String brand = json.optString("brand");
		// A non-empty brand is appended in parentheses, e.g. name "Yogurt" with brand "Farm" gives
		// "Yogurt (Farm)"; a missing brand reads as "" and is left out.
		food.setName(brand.length() > 0 ? json.getString("name") + " (" + brand + ")" : json.getString("name"));
		// Read after setName, so a food without a description falls back to the full name, brand
		// included.
		food.setDescription(json.optString("description", food.getName()));
		JSONArray servings = json.optJSONArray("servings");
		// Without servings the food keeps the servings it already had; an empty array replaces
		// them with an empty list.
		if (servings != null) {
			ArrayList<ServingInfo> list = new ArrayList<ServingInfo>();
			for (int i = 0; i < servings.length(); i++) {
				JSONObject s = servings.getJSONObject(i);
				ServingInfo serving = new ServingInfo();
				serving.name = s.getString("name");
				// name, amount and calories are required and throw when missing; every other
				// nutrient defaults to 0.
				serving.amount = (float) s.getDouble("amount");
				serving.calories = (float) s.getDouble("calories");
				serving.fat = (float) s.optDouble("fat", 0);
				serving.saturatedFat = (float) s.optDouble("saturatedFat", 0);
				serving.unsaturatedFat = (float) s.optDouble("unsaturatedFat", 0);
				serving.carbs = (float) s.optDouble("carbs", 0);
				serving.sugar = (float) s.optDouble("sugar", 0);
				serving.fiber = (float) s.optDouble("fiber", 0);
				serving.protein = (float) s.optDouble("protein", 0);
				serving.sodium = (float) s.optDouble("sodium", 0);
				serving.cholesterol = (float) s.optDouble("cholesterol", 0);
				serving.potassium = (float) s.optDouble("potassium", 0);
				serving.calcium = (float) s.optDouble("calcium", 0);
				serving.iron = (float) s.optDouble("iron", 0);
				serving.magnesium = (float) s.optDouble("magnesium", 0);
				serving.zinc = (float) s.optDouble("zinc", 0);
				serving.vitaminA = (float) s.optDouble("vitaminA", 0);
				serving.vitaminC = (float) s.optDouble("vitaminC", 0);
				list.add(serving);
			}
			food.setServings(list);
		}
	}
}
