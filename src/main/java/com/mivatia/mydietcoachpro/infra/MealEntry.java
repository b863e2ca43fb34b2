/*
 * Meal diary entry holding a list of food items, a name, a cached calorie total and nutrient sums.
 * Each add, update or remove call reruns recalculateTotals, which refills the nutrient fields and
 * returns the calories that the caller stores in totalCalories. The describe, list-text and copy
 * methods read this state for display and duplication.
 */
package com.mivatia.mydietcoachpro.infra;

import android.content.Context;
import android.util.Log;

import com.mivatia.mydietcoachprilib.R;
import com.mivatia.utils.AppUtils;

import java.util.ArrayList;

public class MealEntry extends DiaryEntry {
	ArrayList<FoodItem> foods = new ArrayList<FoodItem>();
	String name = "";
	/**
	 * Stays -1 until foods are added; ensureTotals recomputes it whenever it is zero or below.
	 */
	int totalCalories = -1;
	public float protein = 0.0f;
	public float fat = 0.0f;
	public float sugar = 0.0f;
	public float fiber = 0.0f;
	public float sodium = 0.0f;
	public float cholesterol = 0.0f;
	public float calcium = 0.0f;
	public float iron = 0.0f;
	public float vitaminA = 0.0f;
	public float vitaminC = 0.0f;
	public float potassium = 0.0f;
	public float magnesium = 0.0f;
	public float zinc = 0.0f;
	public float saturatedFat = 0.0f;
	public float unsaturatedFat = 0.0f;
	
	public float carbs = 0.0f;
	float servingWeight = 0.0f;

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String describe(Context context, float screenWidth) {
        // screenWidth is not used here.
        return "" + getTotalCalories() + " " + context.getString(R.string.calories);
    }

    /**
     * Overwrites the cached total without touching the list or the nutrient sums. The next add,
     * update or remove replaces it again.
     */
    @Override
    public void setTotalCalories(int calories) {
        totalCalories = calories;
    }

    public void addFood(FoodItem f) {
        foods.add(f);
        totalCalories = recalculateTotals();
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    public void addFoods(ArrayList<FoodItem> newFoods) {
		foods.addAll(newFoods);
		totalCalories = recalculateTotals();
	}

	/**
	 * Each line reads amount, serving and name, with the amount printed as a float such as "1.0".
	 * Lines are joined by newlines with no trailing one. Example: a 40-character item on a
	 * 320-wide screen becomes 30 characters plus "...", 33 in all. On a 400-wide screen that is
	 * not large, it becomes 38.
	 */
	public String getFoodListText(Context context, float screenWidth) {
		String foodsText = "";
		for (int i = 0; i < foods.size(); i++) {
			final FoodItem food = foods.get(i);
			final String foodName = food.getFoodName();
			String itemTxt = "" + food.getAmount() + " " + food.getServing() + " " + foodName;
			// Narrow widths (screenWidth below 360) cut items over 32 chars to 30 plus "...". Otherwise,
			// screens that are not large cut items over 37 chars to 35 plus "...".
			if (itemTxt.length() > 32 && screenWidth < 360) {
				itemTxt = itemTxt.substring(0, 30) + "...";
			} else if (itemTxt.length() > 37 && !AppUtils.isLargeScreen(context)) {
				itemTxt = itemTxt.substring(0, 35) + "...";
			}
			foodsText += itemTxt;
			if (i < foods.size() - 1) {
				foodsText += "\n";
			}
		}
		return foodsText;	
	}

	/**
	 * Replaces only the first item with the same dbId. When none matches, the list is unchanged,
	 * the miss is logged only in debug builds, and totals are still recomputed.
	 */
	public void updateFood(FoodItem food) {
		boolean found = false;
		for (int i = 0; i < foods.size(); i++) {
			if (foods.get(i).getDbId() == food.getDbId()) {
				foods.set(i, food);
				found = true;
				break;
			}
		}
		if (!found) {
			if (AppUtils.isDebug()) Log.e("bug", "updated food item was not found"); 
		} 
		totalCalories = recalculateTotals();
	}

	public void setTitle(String name) {
		this.name = name;
	}

	@Override
	public DiaryEntry copy() {
		MealEntry m = (MealEntry) super.copy();
		// ArrayList.clone is shallow: the copy gets its own list but shares the FoodItem objects,
		// so editing an item through one entry shows in the other.
		m.foods = (ArrayList<FoodItem>)this.foods.clone();
        m.name = this.name;
        m.totalCalories = this.totalCalories;

        m.protein = this.protein;
        m.fat = this.fat;
        m.sugar = this.sugar;
        m.fiber = this.fiber;
        m.sodium = this.sodium;
        m.cholesterol = this.cholesterol;
        m.calcium = this.calcium;
        m.iron = this.iron;
        m.vitaminA = this.vitaminA;
        m.vitaminC = this.vitaminC;
        m.potassium = this.potassium;
        m.magnesium = this.magnesium;
        m.zinc = this.zinc;
        m.saturatedFat = this.saturatedFat;
        m.unsaturatedFat = this.unsaturatedFat;

        m.carbs = this.carbs;
		return m;
	}

	/**
	 * Removes only the first item with this dbId; a miss is handled as in updateFood.
	 */
	public void removeFood(long dbId) {
		boolean found = false;
		for (int i = 0; i < foods.size(); i++) {
			if (foods.get(i).getDbId() == dbId) {
				foods.remove(i);
				found = true;
				break;
			}
		}
		if (!found) {
			if (AppUtils.isDebug()) Log.e("bug", "food item to remove was not found");
		}
        totalCalories = recalculateTotals();
	}

	public FoodItem findFood(long dbId) {
        // -1 is FoodItem's default dbId, so it is never matched against the list.
        if (dbId == -1) return null;
		for (int i = 0; i < foods.size(); i++) {
			if (foods.get(i).getDbId() == dbId) {
				return foods.get(i);
			}
		}
		
		return null;
	}

	@Override
	public int getTotalCalories() {
		return totalCalories;
	}

    @Override
    public EventType getType() {
        return EventType.eMeal;
    }

    public void ensureTotals() {
		if (totalCalories <= 0) {
			totalCalories = recalculateTotals();
		}		
	}

	public ArrayList<FoodItem> getFoods() {
		return foods;
	}

	/**
	 * Zeroes every nutrient field before summing over all foods, so repeated calls don't double
	 * count; the calories are returned rather than stored. Example: 120.6 and 80.7 give 201.3,
	 * returned as 201. An empty list returns 0.
	 */
	public int recalculateTotals() {
		float cals = 0;
		
		protein = 0.0f;
		fat = 0.0f;
		sugar = 0.0f;
		fiber = 0.0f;
		sodium = 0.0f;
		cholesterol = 0.0f;
		calcium = 0.0f;
		iron = 0.0f;
		vitaminA = 0.0f;
		vitaminC = 0.0f;
		potassium = 0.0f;
		magnesium = 0.0f;
		zinc = 0.0f;
		saturatedFat = 0.0f;
		unsaturatedFat = 0.0f;

		carbs = 0.0f;

		for (int i = 0; i < foods.size(); i++) {
			cals += foods.get(i).getCalories();

			protein += foods.get(i).protein;
			fat += foods.get(i).fat;
			sugar += foods.get(i).sugar;
			fiber += foods.get(i).fiber;
			sodium += foods.get(i).sodium;
			cholesterol += foods.get(i).cholesterol;
			calcium += foods.get(i).calcium;
			iron += foods.get(i).iron;
			vitaminA += foods.get(i).vitaminA;
			vitaminC += foods.get(i).vitaminC;
			potassium += foods.get(i).potassium;
			magnesium += foods.get(i).magnesium;
			zinc += foods.get(i).zinc;
			saturatedFat += foods.get(i).saturatedFat;
			unsaturatedFat += foods.get(i).unsaturatedFat;

			carbs += foods.get(i).carbs;
		}
		
		return (int)cals;
	}

	/**
	 * Leaves totalCalories and the nutrient sums as they were until the next recalculation.
	 */
	public void clearFoods() {
		foods.clear();
	}
}
