package com.mivatia.mydietcoachpro.interfaces;

/**
 * The exercise editor's duration, calories and exercise name, and moves of the focus between them.
 */
public interface MealListCallbacks extends ListCallbacks
{
    void onMealAdded();

    int getCalories();

    String getExerciseName();

    int getDuration();

    void focusCalories();

    void focusExerciseName();

    void focusDuration();

    void setDuration(int minutes);

    void setCalories(int calories);

    void setExerciseName(String name);
}
