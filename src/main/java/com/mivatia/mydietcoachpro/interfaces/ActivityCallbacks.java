package com.mivatia.mydietcoachpro.interfaces;

import android.app.Activity;
import android.content.Context;

import com.mivatia.mydietcoachpro.db.FoodItem;
import com.mivatia.mydietcoachpro.db.ServingInfo;

import java.util.ArrayList;

/**
 * Hooks a screen exposes to its hosting Activity.
 */
public interface ActivityCallbacks
{
    int getSelectedServingIndex();

    void showProgress(String message);

    void showError(String message);

    void showServingFields();

    void setFloatValue(float value, boolean showDecimal);

    void setSecondaryFloat(float value, boolean showDecimal);

    Activity getHostActivity();

    void setIntFlag(int value, boolean hide);

    void setTextFlag(String text, boolean hide);

    void onStartView();

    void onResumeView();

    /**
     * Takes the db FoodItem type. Other interfaces here use the infra FoodItem.
     */
    void showItems(Context ctx, ArrayList<FoodItem> items, boolean sortByDate);

    /**
     * hideRatings is a boxed Boolean and may be null, so implementations must not unbox it
     * blindly. hideGrades is primitive.
     */
    void setItemsWithFlags(ArrayList<FoodItem> items, boolean hideGrades, Boolean hideRatings);

    void showEntry(ServingInfo servingInfo);

    void setListTitle(String title);

    void setTextList(ArrayList<String> list, boolean clear);

    void setSecondaryIntValue(int value);

    void setSecondaryLongValue(long value);

    void clearList();

    void onListSelect();
}
