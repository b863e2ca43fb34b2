/*
 * Adds item-level hooks to ListCallbacks: accept, reject, add, edit, open and close; label, count
 * and note setters; and setters taking infra.FoodItem, a tag list or a MealEntry.
 * getSelectedServingIndex and showHint have the same signatures as in ActivityCallbacks, so one
 * implementation serves both interfaces.
 */
package com.mivatia.mydietcoachpro.interfaces;

import com.mivatia.mydietcoachpro.infra.FoodItem;
import com.mivatia.mydietcoachpro.infra.MealEntry;

import java.util.ArrayList;

public interface ItemListCallbacks extends ListCallbacks
{
    int getSelectedServingIndex();

    void onItemAccept();

    void onItemReject();

    void onItemAdd();

    void onItemEdit();

    void onItemOpen();

    void onItemClose();

    int getItemCount();

    String getItemTitle();

    void setItemLabel(String label);

    void setItemCount(int count);

    void setItemNote(String note);

    /**
     * The path of the meal's picture, "" when none is attached.
     */
    String getMealPicturePath();

    void setItemSource(MealEntry item);

    void showHint(int hint);

    void setItem(FoodItem item);

    void setItemWithTags(FoodItem item, ArrayList<String> tags);

    void setFoods(ArrayList<FoodItem> foods);
}
