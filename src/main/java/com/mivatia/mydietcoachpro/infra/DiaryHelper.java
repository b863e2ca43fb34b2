package com.mivatia.mydietcoachpro.infra;

import android.content.Context;

import com.mivatia.mydietcoachpro.db.DiaryDbHelper;

/**
 * First visit of the diary.
 */
public class DiaryHelper {
	/**
	 * Creates the diary's database, so that the day shown can be stored.
	 */
	public static void initDiary(ActivityState state, Context context) {
		DiaryDbHelper.getInstance(context).getWritableDatabase();
	}
}
