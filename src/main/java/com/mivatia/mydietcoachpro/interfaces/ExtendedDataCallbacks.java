package com.mivatia.mydietcoachpro.interfaces;

import com.mivatia.mydietcoachpro.infra.DayTotals;

/**
 * Adds the logged day's totals, calories burned and left, water cups and goal weight to
 * DataCallbacks, plus initNutrientViews.
 */
public interface ExtendedDataCallbacks extends DataCallbacks
{
    void setDayTotals(DayTotals totals);

    void showGoalWeight(float weight);

    void setCaloriesBurned(int calories);

    void setCaloriesLeft(int calories);

    void setWaterCups(int cups);

    void setWaterCupsLeft(int cups);

    void initNutrientViews();
}
