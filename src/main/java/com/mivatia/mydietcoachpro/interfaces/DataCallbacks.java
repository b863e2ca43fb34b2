/*
 * Declares callbacks for load start and completion, entry lists of DietItem, a Calendar date,
 * DayTotals nutrients, int calorie values, a count, and editor openers that take a record id.
 * BasicDataCallbacks and ExtendedDataCallbacks both extend it.
 */
package com.mivatia.mydietcoachpro.interfaces;

import com.mivatia.mydietcoachpro.infra.ActivityState;
import com.mivatia.mydietcoachpro.infra.DayTotals;
import com.mivatia.mydietcoachpro.infra.DietItem;

import java.util.ArrayList;
import java.util.Calendar;

public interface DataCallbacks
{
    void onLoadStarted();

    void showMessage(String message);

    void setEntries(ArrayList<DietItem> entries);

    void setDate(Calendar date);

    void onUpdate();

    void loadEntries(ActivityState context, ArrayList<DietItem> entries);

    void onLoadComplete();

    void onReset();

    void showNutrients(DayTotals values);

    void setSecondaryText(String text);

    void setCaloriesToConsume(int value);

    void openMealEditor(long id);

    void setCaloriesToBurn(int value);

    void openExerciseEditor(long id);

    void openGeneralEventEditor(long id);

    void setCount(int count);

    void onSaveComplete();
}
