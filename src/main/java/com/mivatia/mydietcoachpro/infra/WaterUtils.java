/*
 * Counts and removes the water cups logged on a day in the entries table. Both queries use one
 * WHERE clause with the same arguments, so they agree on which rows are the day's cups.
 */
package com.mivatia.mydietcoachpro.infra;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.mivatia.mydietcoachpro.db.DiaryDbHelper;

import java.util.Calendar;

/**
 * The cups of water logged on a day.
 */
public class WaterUtils {
	/**
	 * A cup is a water entry of the Logged plan on that day that is not marked Deleted.
	 */
	private static final String WHERE = "plan_type = ? AND type = ? AND day = ? AND change_type <> ?";

	private static String[] args(Calendar date) {
		return new String[] { String.valueOf(PlanType.Logged.ordinal()), String.valueOf(EventType.eWater.ordinal()),
				DataFactory.dayKey(date), String.valueOf(ChangeType.Deleted.ordinal()) };
	}

	public static int countCups(Calendar date, Context context) {
		Cursor c = DiaryDbHelper.getInstance(context).getReadableDatabase()
				.rawQuery("SELECT COUNT(*) FROM entries WHERE " + WHERE, args(date));
		try {
			return c.moveToFirst() ? c.getInt(0) : 0;
		} finally {
			c.close();
		}
	}

	public static boolean hasWater(Calendar date, Context context) {
		return countCups(date, context) > 0;
	}

	/**
	 * Removes the day's last cup and returns the cups left.
	 */
	public static int removeCup(Calendar date, Context context) {
		SQLiteDatabase db = DiaryDbHelper.getInstance(context).getWritableDatabase();
		// The highest id counts as the last cup added; on a day without cups MAX gives null and
		// nothing is deleted.
		Cursor c = db.rawQuery("SELECT MAX(id) FROM entries WHERE " + WHERE, args(date));
		try {
			if (c.moveToFirst() && !c.isNull(0))
				db.delete("entries", "id = ?", new String[] { String.valueOf(c.getLong(0)) });
		} finally {
			c.close();
		}
		// Counted again after the delete, so 3 cups become 2 and a day with none stays at 0.
		return countCups(date, context);
	}
}
