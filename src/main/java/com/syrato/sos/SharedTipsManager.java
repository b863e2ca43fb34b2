/*
 * Keeps a local list of shared tips, loaded from stored JSON at construction and extended by
 * downloads that ask the service only for tips newer than the first kept tip's stamp. Each
 * download merges the reply into the list, re-sorts it and writes the whole list back as JSON, all
 * under a lock on the list so getTipsByCategory can copy it consistently. parse and toJson use the
 * same category, text and stamp keys, so stored text reads back into equal fields.
 */
package com.syrato.sos;

import android.content.Context;

import com.mivatia.utils.AppUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The tips users share through the tips service, kept on the device newest first. Each download
 * asks only for the tips newer than the newest one kept.
 */
public class SharedTipsManager {

	static final String TIPS_URL = "http://tips-service.example/shared_tips";
	static final String STORED_TIPS = "shared_coaching_tips";
	static final int TIMEOUT = 15000;

	private final ArrayList<CoachingTip> tips = new ArrayList<CoachingTip>();

	SharedTipsManager(Context ctx) {
		try {
			// With nothing stored, the default empty array gives an empty list; stored text that
			// cannot be read is logged and the manager starts empty rather than failing.
			tips.addAll(parse(AppUtils.getString(ctx, STORED_TIPS, "[]")));
		} catch (JSONException e) {
			AppUtils.logError(e, "stored tips unreadable");
		}
	}

	boolean downloadAndUpdateLatestTips(Context ctx) throws IOException, JSONException {
		// tips.get(0) is read as the newest, which holds only while the list stays sorted newest
		// first; a first stamp of 1700 requests since=1700, and an empty list requests since=0 for
		// everything.
		long newest = tips.isEmpty() ? 0 : tips.get(0).getStamp();
		HttpURLConnection connection = (HttpURLConnection) new URL(TIPS_URL + "?since=" + newest).openConnection();
		try {
			connection.setConnectTimeout(TIMEOUT);
			connection.setReadTimeout(TIMEOUT);
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return false;
			}
			ArrayList<CoachingTip> latest = parse(new JSONObject(AppUtils.readText(connection.getInputStream()))
					.getJSONArray("tips").toString());
			synchronized (tips) {
				tips.addAll(latest);
				Collections.sort(tips, new StampComparator(this));
				AppUtils.putString(ctx, STORED_TIPS, toJson(tips));
			}
			return true;
		} finally {
			connection.disconnect();
		}
	}

	/** The tips grouped by situation, newest first in each. */
	ArrayList<CoachingTip> getTipsByCategory() {
		ArrayList<CoachingTip> sorted;
		synchronized (tips) {
			sorted = new ArrayList<CoachingTip>(tips);
		}
		Collections.sort(sorted, new CategoryStampComparator(this));
		return sorted;
	}

	private static ArrayList<CoachingTip> parse(String json) throws JSONException {
		ArrayList<CoachingTip> parsed = new ArrayList<CoachingTip>();
		JSONArray array = new JSONArray(json);
		for (int i = 0; i < array.length(); i++) {
			JSONObject tip = array.getJSONObject(i);
			parsed.add(new CoachingTip(tip.getInt("category"), tip.getString("text"), tip.getLong("stamp")));
		}
		return parsed;
	}

	private static String toJson(ArrayList<CoachingTip> list) throws JSONException {
		JSONArray array = new JSONArray();
		for (CoachingTip tip : list) {
			array.put(new JSONObject().put("category", tip.getCategory()).put("text", tip.getMessage())
					.put("stamp", tip.getStamp()));
		}
		return array.toString();
	}
}
