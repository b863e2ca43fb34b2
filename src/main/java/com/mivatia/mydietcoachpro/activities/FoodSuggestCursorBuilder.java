/*
 * Supplies the auto-suggest adapter with a cursor of diary-database foods that match the filter
 * text given at construction. Database, state and other errors are logged and produce a null
 * cursor.
 */
package com.mivatia.mydietcoachpro.activities;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.util.Log;

import com.mivatia.mydietcoachpro.db.DiaryDatabase;
import com.mivatia.utils.AppUtils;

public class FoodSuggestCursorBuilder extends AutoSuggestAdapter{
	DiaryDatabase foodDb = null;
	String lastText = null;
	String searchText = "";
	
	public FoodSuggestCursorBuilder(Context context , DiaryDatabase db, String filter) {
		super(context);
		
		this.foodDb = db;
		this.searchText = filter;
	}
	
	@Override
	protected Cursor buildCursor() {
		Cursor curr = null;
		try {
			Log.i("cur","FoodDBAutoSUggest buildCursor - before" );
			// A null filter is passed on as null, and toString on a String returns the same text.
			curr = foodDb.getMatchingFoods(null != searchText ? searchText.toString() : null);
			Log.i("cur","FoodDBAutoSUggest buildCursor - after" );
		}
		catch (SQLException e) {
			AppUtils.logError (e, "failed to get matching foods");
		}
		catch (IllegalStateException e) {
			AppUtils.logError (e, "failed to get matching foods - illegal state exception");
		}
		catch (Exception e) {
			AppUtils.logError (e, "failed to get matching foods - general exception");
		}

		// The result is null when the query failed, so callers must handle a missing cursor.
		return curr;
	}

}
