package com.mivatia.mydietcoachpro.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.mivatia.mydietcoachpro.infra.DataFactory;
import com.mivatia.mydietcoachpro.infra.WeightEntry;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Weights, body measurements and daily notes. A day holds one value per measurement: a new value on
 * the same day replaces the old one.
 */
public class WeightDao {
	public static final int WEIGHT = -1;
	private final SQLiteDatabase db;

	public WeightDao(Context context) {
		db = DiaryDbHelper.getInstance(context).getWritableDatabase();
	}

	/**
	 * Returns true when the day had no weight yet, false when it was replaced.
	 */
	public boolean insertOnDate(WeightEntry entry) {
		return insertMeasurementOnDate(entry, WEIGHT);
	}

	public boolean insertMeasurementOnDate(WeightEntry entry, int measurement) {
		String day = DataFactory.dayKey(entry.getDate());
		db.delete("weights", "measurement = ? AND day = ?",
				new String[] { String.valueOf(measurement), day });
		ContentValues v = new ContentValues();
		v.put("measurement", measurement);
		v.put("day", day);
		v.put("time", entry.getDate().getTimeInMillis());
		v.put("value", entry.getValue());
		entry.setId(db.insert("weights", null, v));
		return entry.getId() != -1;
	}

	/**
	 * The weights from the oldest; limit -1 gives all, otherwise the latest ones.
	 */
	public List<WeightEntry> getWeights(int limit) {
		return getMeasurements(limit, WEIGHT);
	}

	public List<WeightEntry> getMeasurements(int limit, int measurement) {
		ArrayList<WeightEntry> list = new ArrayList<WeightEntry>();
		Cursor c = db.query("weights", new String[] { "id", "time", "value" }, "measurement = ?",
				new String[] { String.valueOf(measurement) }, null, null, "time DESC",
				limit < 0 ? null : String.valueOf(limit));
		try {
			while (c.moveToNext()) {
				WeightEntry e = new WeightEntry();
				e.setId(c.getLong(0));
				Calendar cal = Calendar.getInstance();
				cal.setTimeInMillis(c.getLong(1));
				e.setDate(cal);
				e.setValue(c.getFloat(2));
				list.add(0, e);
			}
		} finally {
			c.close();
		}
		return list;
	}

	public boolean deleteEntry(WeightEntry entry) {
		return db.delete("weights", "id = ?", new String[] { String.valueOf(entry.getId()) }) == 1;
	}

	/**
	 * The note of a day (key ddMMyyyy), "" when there is none.
	 */
	public String getNote(String day) {
		Cursor c = db.query("notes", new String[] { "content" }, "day = ?", new String[] { day }, null, null, null);
		try {
			return c.moveToFirst() ? c.getString(0) : "";
		} finally {
			c.close();
		}
	}

	/**
	 * An empty note removes the day's note.
	 */
	public void saveNote(String day, String content) {
		db.delete("notes", "day = ?", new String[] { day });
		if (content.length() == 0)
			return;
		ContentValues v = new ContentValues();
		v.put("day", day);
		v.put("content", content);
		db.insert("notes", null, v);
	}

	/**
	 * The latest body weight, or an entry of weight 0 when there is none.
	 */
	public WeightEntry getWeightEntry() {
		List<WeightEntry> last = getWeights(1);
		return last.isEmpty() ? new WeightEntry() : last.get(0);
	}
}
