/*
 * Turns a suggestion cursor row into the text placed in the autocomplete field, read from its
 * FoodDescription column.
 */
package com.mivatia.mydietcoachpro.activities;

import android.database.Cursor;
import android.support.v4.widget.SimpleCursorAdapter.CursorToStringConverter;

class FoodCursorToStringConverter implements CursorToStringConverter {

    final EditFoodItemActivity activity;

    FoodCursorToStringConverter(EditFoodItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public CharSequence convertToString(Cursor cursor) {
        // A null cursor yields empty text. A cursor without that column throws from
        // getColumnIndexOrThrow.
        if (cursor == null) {
            return "";
        }
        return cursor.getString(cursor
                .getColumnIndexOrThrow("FoodDescription"));
    }

}
