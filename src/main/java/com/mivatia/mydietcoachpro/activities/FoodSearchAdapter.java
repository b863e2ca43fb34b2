/*
 * Drives autocomplete food suggestions from the local diary database. As a TextWatcher it records
 * the typed text and restarts loader 0, whose FoodSuggestCursorBuilder queries the database with
 * that text, and finished cursors are swapped into the adapter. As an item click listener it loads
 * the chosen food by id and calorie value, then moves focus to the servings spinner. It owns the
 * database handle and tracks whether it is open, so the handle is closed at most once. Several
 * overrides guard against closed or failing cursors by clearing mCursor.
 */
package com.mivatia.mydietcoachpro.activities;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.Loader;
import android.support.v4.widget.SimpleCursorAdapter;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.mivatia.mydietcoachpro.db.DiaryDatabase;
import com.mivatia.mydietcoachpro.infra.DatabaseStatus;
import com.mivatia.utils.AppUtils;

/**
 * Loader for food suggestions
 */
public class FoodSearchAdapter extends SimpleCursorAdapter implements
        LoaderCallbacks, TextWatcher, OnItemClickListener {

    final EditFoodItemActivity activity;

    /**
     * Assumed open when passed in; closed by closeDatabase or after a suggestion is picked.
     */
    private DiaryDatabase database;

    /**
     * When true, onTextChanged skips calling activity.onResumeView; set through setFiltering.
     */
    public boolean filtering;

    private boolean databaseOpen = false;

    /**
     * Query text for the next loader. It is empty when the food database is not ready or the field
     * is empty.
     */
    String searchText = "";

    public FoodSearchAdapter(final EditFoodItemActivity activity, DiaryDatabase database,
            int layout, Cursor c, String[] from, int[] to, int flags) {
        super(activity, layout, c, from, to, flags);
        this.activity = activity;
        this.database = database;
        databaseOpen = true;
        // initLoader with id 0 reuses an existing loader of that id; otherwise onCreateLoader
        // builds one with the current searchText, still empty.
        activity.getSupportLoaderManager().initLoader(0, null, this);
    }

    /**
     * The databaseOpen flag makes repeated calls do nothing, as does a call after onItemClick has
     * closed the database.
     */
    public void closeDatabase() {
        if (database != null && databaseOpen) {
            database.close();
            databaseOpen = false;
        }
    }

    public void swapLoadedCursor(Loader<Cursor> cursorLoader, Cursor newCursor) {
        try {
            // Null or already closed cursors are ignored and the current cursor is kept.
            // swapCursor, unlike changeCursor, returns the old cursor without closing it.
            if (newCursor != null && !newCursor.isClosed()) {
                swapCursor(newCursor);
            }
        } catch (Exception e) {
            AppUtils.logError(e, "onLoadFinished - failed to change cursor");
        }
    }

    public void setFiltering(boolean filter) {
        filtering = filter;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    @Override
    public void changeCursor(Cursor cursor) {
        // If the superclass throws, the current cursor is closed if still open and then dropped,
        // so the adapter holds no cursor.
        boolean failed = false;
        try {
            super.changeCursor(cursor);
        } catch (Exception e) {
            failed = true;
        }
        if (failed) {
            try {
                if (!mCursor.isClosed()) {
                    mCursor.close();
                }
                mCursor = null;
            } catch (Exception ex) {
                AppUtils.logError(ex, "failed to fix cursor");
            }
        }
    }

    @Override
    public Object getItem(int position) {
        // A cursor closed elsewhere is dropped and the data is marked invalid before the
        // superclass reads it. CursorAdapter then returns null here, and 0 from getItemId.
        if (mCursor != null && mCursor.isClosed()) {
            mDataValid = false;
            mCursor = null;
        }
        return super.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        if (mCursor != null && mCursor.isClosed()) {
            mDataValid = false;
            mCursor = null;
        }
        return super.getItemId(position);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
        // Each restartLoader gets a fresh loader built with the searchText current at that moment.
        return new FoodSuggestCursorBuilder(activity, database, searchText);
    }

    @Override
    public void onItemClick(AdapterView<?> l, View v, int position, long id) {
        try {
            // The FoodCalories and _id columns must exist; otherwise getColumnIndexOrThrow throws
            // and the click is only logged.
            Cursor c = (Cursor) l.getItemAtPosition(position);
            float calories = c.getFloat(c
                    .getColumnIndexOrThrow("FoodCalories"));
            long dbFoodId = c.getLong(c
                    .getColumnIndexOrThrow("_id"));
            InputMethodManager imm = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.descriptionView.getWindowToken(),
                    0);
            activity.foodController.loadFoodById(activity,
                    activity.getApplicationContext(), dbFoodId, calories);
            // The spinner is made focusable before it takes focus. suppressSearch is cleared so
            // ServingSelectedListener ignores its next selection event.
            activity.servingsSpinner.setFocusable(true);
            activity.servingsSpinner.setFocusableInTouchMode(true);
            activity.suppressSearch = false;
            activity.servingsSpinner.requestFocus();
            // databaseOpen is cleared along with the close, so a later closeDatabase does nothing.
            database.close();
            databaseOpen = false;
        } catch (Exception e) {
            AppUtils.logError(e,
                    "EditFoodItemActivity -   onItemClick");
        }

    }

    @Override
    public void onLoadFinished(Loader loader, Object cursor) {
        swapLoadedCursor(loader, (Cursor) cursor);
    }

    @Override
    public void onLoaderReset(final Loader cursorLoader) {
        try {
            // Goes through the guarded changeCursor above.
            changeCursor(null);
        } catch (Exception e) {
            AppUtils.logError(e, "onLoaderReset - failed to change cursor");
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            if (!filtering) {
                activity.onResumeView();
            }
            // Example: typing "app" with the food database ready sets searchText to "app". If the
            // database is not ready, searchText becomes empty whatever was typed, and the loader
            // still restarts.
            if (!DatabaseStatus.isFoodDbReady(activity
                    .getApplicationContext())) {
                searchText = "";
            }
            // Otherwise only exactly empty text clears the search text. Whitespace is kept as typed.
            else if (!s.toString().equals("")) {
                searchText = s.toString();
            } else {
                searchText = "";
            }
            // restartLoader drops the previous loader for id 0 and calls onCreateLoader again, so
            // each text change starts a new query.
            activity.getSupportLoaderManager().restartLoader(0, null, this);
        } catch (Exception e) {
            AppUtils.logError(e, "EditFoodItemActivity - onTextChanged failed");
        }
    }
}
