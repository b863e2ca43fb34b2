/*
 * Declares the callbacks a host of this contract must supply: progress, error, toast and hint
 * output, serving selection by index, and item lists. Several setters take an inDialog boolean
 * next to their value. The list methods use db.FoodItem, not the infra.FoodItem that
 * ItemListCallbacks uses. getSelectedServingIndex, showHint, setEditResult, closeEditor and
 * showMessageToast share their signatures with ItemListCallbacks or ListCallbacks, so a class
 * implementing both satisfies each with one method.
 */
package com.mivatia.mydietcoachpro.interfaces;

import android.app.Activity;
import android.content.Context;

import com.mivatia.mydietcoachpro.db.FoodItem;
import com.mivatia.mydietcoachpro.db.ServingInfo;

import java.util.ArrayList;

public interface ActivityCallbacks
{
    int getSelectedServingIndex();

    void showProgress(String message);

    void showError(String message);

    void showServingFields();

    void showAmount(float amount, boolean inDialog);

    void showCalories(float calories, boolean inDialog);

    Activity getHostActivity();

    void selectServing(int position, boolean inDialog);

    void showFoodDescription(String text, boolean inDialog);

    void onStartView();

    void onResumeView();

    void showItems(Context ctx, ArrayList<FoodItem> items, boolean sortByDate);

    /**
     * hideRatings is a boxed Boolean, so unlike the primitive hideGrades a caller can pass null,
     * and an implementation that unboxes it must allow for that.
     */
    void setItemsWithFlags(ArrayList<FoodItem> items, boolean hideGrades, Boolean hideRatings);

    void showEntry(ServingInfo servingInfo);

    void showMessageToast(String message);

    void setTextList(ArrayList<String> list, boolean clear);

    void showHint(int hint);

    void setSelectedFoodId(long foodId);

    void setEditResult();

    void closeEditor();
}
