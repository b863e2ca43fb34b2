package com.mivatia.mydietcoachpro.db;

import android.content.Context;

import com.mivatia.mydietcoachprilib.R;
import com.mivatia.mydietcoachpro.infra.NutrientData;
import com.syrato.sos.DefaultServings;

import java.util.ArrayList;

/**
 * A food of the food database (or a search result on its way there) with its servings. The
 * portion the user last logged of it (its NutrientData) gives the base amount, base value and
 * selected serving that the editor starts from.
 */
public class FoodItem {
	public boolean servingsLoaded = false;
	public boolean fatsecret = false;
	public boolean shared = false;
	/** A food the user typed in: its servings are the default serving names. */
	public boolean local = false;
	public String servingText = "";
	public String upc = "";
	public String nutritionInfo = "";

	private long foodId = -1;
	private String name = "";
	private String description = "";
	private MealSource source = MealSource.eBuiltIn;
	private ArrayList<ServingInfo> servings = new ArrayList<ServingInfo>();
	private NutrientData nutrientData = null;

	public FoodItem() {
	}

	public FoodItem(boolean fatsecret) {
		this.fatsecret = fatsecret;
		source = MealSource.eDownloaded;
	}

	public FoodItem(MealSource source) {
		this.source = source;
	}

	public long getFoodId() {
		return foodId;
	}

	public void setFoodId(long foodId) {
		this.foodId = foodId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public MealSource getSource() {
		return source;
	}

	public boolean isLocal() {
		return local;
	}

	public void setUserCreated(boolean userCreated) {
		local = userCreated;
		if (userCreated)
			source = MealSource.eUserGenerated;
	}

	public NutrientData getNutrientData() {
		return nutrientData;
	}

	public void setNutrientData(NutrientData nutrientData) {
		this.nutrientData = nutrientData;
	}

	public ArrayList<ServingInfo> getServings() {
		return servings;
	}

	public void setServings(ArrayList<ServingInfo> servings) {
		this.servings = servings;
		servingsLoaded = servings != null && servings.size() > 0;
	}

	public void addServing(ServingInfo serving) {
		if (servings == null)
			servings = new ArrayList<ServingInfo>();
		servings.add(serving);
	}

	public ArrayList<String> getServingNames() {
		ArrayList<String> names = new ArrayList<String>();
		if (servings != null)
			for (ServingInfo s : servings)
				names.add(s.name);
		return names;
	}

	/** The serving at the index, or null when there is none. */
	public ServingInfo getServingInfo(int index) {
		if (servings == null || index < 0 || index >= servings.size())
			return null;
		return servings.get(index);
	}

	/** The calories of one serving as listed, 0 when there is no such serving. */
	public float getServingAmount(int index) {
		ServingInfo s = getServingInfo(index);
		return s == null ? 0 : s.calories;
	}

	/** The calories of the given amount of the serving's unit. */
	public float getServingValue(int index, float amount) {
		ServingInfo s = getServingInfo(index);
		if (s == null || s.amount <= 0)
			return 0;
		return s.calories * amount / s.amount;
	}

	/** The serving named by servingText, else the first. */
	public int getPreferredServingIndex() {
		if (servings != null && servingText != null)
			for (int i = 0; i < servings.size(); i++)
				if (servingText.equals(servings.get(i).name))
					return i;
		return 0;
	}

	public int getDefaultServing() {
		return getPreferredServingIndex();
	}

	public String getDefaultServing(Context context) {
		ServingInfo s = getServingInfo(getDefaultServing());
		if (s != null)
			return s.name;
		ArrayList<String> names = DefaultServings.getNames(context);
		return names.isEmpty() ? "" : names.get(0);
	}

	/** The serving index last logged, -1 when the food was never logged. */
	public int getSelectedServing() {
		return nutrientData == null ? -1 : nutrientData.getServingIndex();
	}

	public float getBaseAmount() {
		return nutrientData == null ? 0 : nutrientData.getAmount();
	}

	public float getBaseValue() {
		return nutrientData == null ? 0 : nutrientData.getCalories();
	}

	/**
	 * Calories of the default serving, e.g. "52 calories per 1 medium"; an online search result
	 * without servings yet shows the service's description.
	 */
	public String getServingDescription(Context context) {
		ServingInfo s = getServingInfo(getDefaultServing());
		if (s == null)
			return description;
		return Math.round(s.calories) + " " + context.getString(R.string.calories_per_) + " "
				+ formatAmount(s.amount) + " " + s.name;
	}

	public String getSharedDescription(Context context) {
		return getServingDescription(context);
	}

	public String computeNutritionInfo(Context context) {
		return getServingDescription(context);
	}

	static String formatAmount(float amount) {
		return amount == (long) amount ? String.valueOf((long) amount) : String.valueOf(amount);
	}
}
