package com.mivatia.mydietcoachpro.interfaces;

import com.mivatia.mydietcoachpro.infra.DayTotals;

/**
 * Adds goal, scale and step-size setters to DataCallbacks, plus initNutrientViews.
 */
public interface ExtendedDataCallbacks extends DataCallbacks
{
    void setGoal(DayTotals goal);

    void setScale(float scale);

    void setWeightStep(int step);

    void setCalorieStep(int step);

    void setFatStep(int step);

    void setCarbStep(int step);

    void initNutrientViews();
}
