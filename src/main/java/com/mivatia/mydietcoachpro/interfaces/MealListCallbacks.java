package com.mivatia.mydietcoachpro.interfaces;

/**
 * Adds a meal count, index and name, with add, remove, change and clear notifications.
 */
public interface MealListCallbacks extends ListCallbacks
{
    void onMealAdded();

    int getMealCount();

    String getMealName();

    int getMealIndex();

    void onMealRemoved();

    void onMealChanged();

    void onMealCleared();

    void setMealCount(int count);

    void setMealIndex(int index);

    void setMealName(String name);
}
