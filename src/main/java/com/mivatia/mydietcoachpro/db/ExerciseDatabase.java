package com.mivatia.mydietcoachpro.db;

import android.content.Context;

import com.mivatia.utils.AppUtils;
import com.syrato.sos.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The activities an exercise can be, with their calories per hour, read once from raw exercise_db
 * (a JSON array of {id, name, calories_per_hour}).
 */
public class ExerciseDatabase {
	private static final ArrayList<ActivityEntry> activities = new ArrayList<ActivityEntry>();

	public static synchronized void load(Context context) {
		if (!activities.isEmpty())
			return;
		try {
			InputStream is = context.getResources().openRawResource(R.raw.exercise_db);
			try {
				JSONArray array = new JSONArray(new String(is.readAllBytes(), "UTF-8"));
				for (int i = 0; i < array.length(); i++) {
					JSONObject o = array.getJSONObject(i);
					activities.add(new ActivityEntry(o.getLong("id"), o.getString("name"),
							(float) o.getDouble("calories_per_hour")));
				}
			} finally {
				is.close();
			}
		} catch (Exception e) {
			AppUtils.logError(e, "loading the exercise list failed");
		}
	}

	public static synchronized List<String> getExerciseNames() {
		ArrayList<String> names = new ArrayList<String>();
		for (ActivityEntry a : activities)
			names.add(a.getName());
		return names;
	}

	/**
	 * The activity of this name, ignoring case and outer spaces, or null.
	 */
	public static synchronized ActivityEntry findActivity(String name) {
		if (name == null)
			return null;
		for (ActivityEntry a : activities)
			if (a.getName().equalsIgnoreCase(name.trim()))
				return a;
		return null;
	}
}
