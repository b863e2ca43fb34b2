/*
 * Declares four callbacks, each given a SharingMode. The single-item ones take infra.FoodItem with
 * a Context. The list ones take db.FoodItem with an Activity, and they spell it out in full
 * because the import already claims the simple name.
 */
package com.mivatia.mydietcoachpro.interfaces;

import android.app.Activity;
import android.content.Context;

import com.mivatia.mydietcoachpro.infra.FoodItem;

import java.util.ArrayList;

public interface DialogCallbacks
{
    void onItemsSelectedWithActivity(SharingMode mode, ArrayList<com.mivatia.mydietcoachpro.db.FoodItem> selectedItems, Activity activity);

    void onItemDismissedWithContext(SharingMode mode, FoodItem item, Context context);

    void onItemsDismissedWithActivity(SharingMode mode, ArrayList<com.mivatia.mydietcoachpro.db.FoodItem> items, Activity activity);

    void onItemSelectedWithContext(SharingMode mode, FoodItem item, Context context);
}
