/*
 * Holds one food's name, serving, amount, calories, ids and public nutrient fields, and builds a
 * one-line summary for display. MealEntry adds up these nutrient fields and matches items by dbId.
 */
package com.mivatia.mydietcoachpro.infra;

import android.content.Context;

import com.mivatia.mydietcoachprilib.R;
import com.mivatia.utils.AppUtils;

public class FoodItem {

    /**
     * Both ids start at -1, and MealEntry.findFood treats a dbId of -1 as absent.
     */
    private long foodId = -1;
    private String foodName = "";
    private String serving = "";
    private float amount = 1;
    private float calories = 0;
    private long dbId = -1;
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

    public String getFoodName() {
        return foodName;
    }

    /**
     * Calories are printed as a float, for example the calories label followed by "120.0". With
     * nutrition info enabled, carbs, fat and protein follow, separated by " | ". Each is padded to
     * six characters with two decimals, so 3.5 becomes "  3.50g". String.format uses the default
     * locale, so the decimal mark can be a comma.
     */
    public String getSummary(Context context) {
        String summary = context.getString(R.string.calories) + " " + getCalories();
        final boolean showNutrients = AppUtils.isNutritionInfoEnabled(context);

        if (showNutrients) {
            summary += " | " + context.getString(R.string.carbs) + " " + String.format("%6.2fg", carbs);
            summary += " | " + context.getString(R.string.fat) + " " + String.format("%6.2fg", fat);
            summary += " | " + context.getString(R.string.proteins) + " " + String.format("%6.2fg", protein);
        }
        return summary;
    }

    public void setAmount(float am) {
        amount = am;
    }

    public void setFoodId(long id) {
        foodId = id;
    }

    public void setServing(String serving) {
        this.serving = serving;
    }

    public String getServing() {
        return serving;
    }

    public void setCalories(float calories) {
        this.calories = calories;
    }

    public void setDbId(long dbId) {
        this.dbId = dbId;
    }

    public void setFoodName(String foodName) {
        this.foodName = foodName;
    }

    public float getAmount() {
        return amount;
    }

    public long getDbId() {
        return dbId;
    }

    public float getCalories() {
        return calories;
    }

    public long getFoodId() {
        return foodId;
    }
}
