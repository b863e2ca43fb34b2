package com.mivatia.mydietcoachpro.db;

import android.content.Context;

/**
 * Started on a new thread by MealHistoryDao on each change. saveToJson is synchronized on the store, so
 * overlapping saves run one at a time, the last one winning.
 */
class QuickMealSaveTask implements Runnable {
    // the store whose quick meals are saved
    final MealHistoryDao store;
    // the context of the save operation
    private final Context context;

    /**
     * Instantiates a new quick meal save task.
     * 
     * @param store
     *            the store whose quick meals are saved
     * @param context
     *            the context of the save
     */
    QuickMealSaveTask(MealHistoryDao store, Context context) {

        // set the parent data store
        this.store = store;

        // set the context
        this.context = context;
    }

    @Override
    public void run() {
        // try to save the quick meals and overwrite whatever exists
        store.saveToJson(context);
    }
}
