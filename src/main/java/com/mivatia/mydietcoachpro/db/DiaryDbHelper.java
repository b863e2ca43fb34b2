package com.mivatia.mydietcoachpro.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The diary's one database: entries (plan and log) with their times, weights and measurements,
 * and the daily notes.
 */
public class DiaryDbHelper extends SQLiteOpenHelper {
	private static final String NAME = "diary.db";
	private static DiaryDbHelper instance;
	private final Context appContext;

	public static synchronized DiaryDbHelper getInstance(Context context) {
		Context app = context.getApplicationContext();
		if (instance == null || instance.appContext != app)
			instance = new DiaryDbHelper(app);
		return instance;
	}

	private DiaryDbHelper(Context context) {
		super(context, NAME, null, 1);
		appContext = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// data holds the entry's fields as JSON; the columns are the ones searched
		db.execSQL("CREATE TABLE entries (id INTEGER PRIMARY KEY AUTOINCREMENT, plan_type INTEGER NOT NULL, "
				+ "type INTEGER NOT NULL, day TEXT NOT NULL, planned_id INTEGER NOT NULL DEFAULT -1, "
				+ "logged INTEGER NOT NULL DEFAULT 0, change_type INTEGER NOT NULL DEFAULT 0, data TEXT NOT NULL)");
		db.execSQL("CREATE INDEX entries_day ON entries (plan_type, day)");
		// measurement -1 is the body weight, others a MeasurementType ordinal
		db.execSQL("CREATE TABLE weights (id INTEGER PRIMARY KEY AUTOINCREMENT, measurement INTEGER NOT NULL, "
				+ "day TEXT NOT NULL, time INTEGER NOT NULL, value REAL NOT NULL)");
		db.execSQL("CREATE TABLE notes (day TEXT PRIMARY KEY, content TEXT NOT NULL)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
