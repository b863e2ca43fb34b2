package com.mivatia.mydietcoachpro.infra;

/**
 * The portion of a food the user last logged: amount, calories and the serving's index. The food
 * database keeps one row per logged item; the latest row of a food gives its base amount and value.
 */
public class NutrientData {
	long foodId = -1;
	int quantity = 1;
	float amount = 0;
	int calories = 0;
	int servingIndex = -1;

	public void setFoodId(long foodId) {
		this.foodId = foodId;
	}

	public long getFoodId() {
		return foodId;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public int getQuantity() {
		return quantity;
	}

	public void setAmount(float amount) {
		this.amount = amount;
	}

	public float getAmount() {
		return amount;
	}

	public void setCalories(int calories) {
		this.calories = calories;
	}

	public int getCalories() {
		return calories;
	}

	public void setServingIndex(int servingIndex) {
		this.servingIndex = servingIndex;
	}

	public int getServingIndex() {
		return servingIndex;
	}
}
