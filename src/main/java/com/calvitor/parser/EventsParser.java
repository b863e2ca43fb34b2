/*
 * Builds the list of gamification events from a JSON resource bundled with the app, copying each
 * object in its "events" array into a GamificationEvent. Returns null, not an empty list, when the
 * text is not valid JSON or has no "events" array, so callers must check for null.
 */
package com.calvitor.parser;

import android.content.Context;

import com.calvitor.R;
import com.calvitor.dto.GamificationEvent;
import com.mivatia.utils.AppUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventsParser {
	public static ArrayList<GamificationEvent> parseEvents(Context context) {
		// parse list
		JSONObject eventsTree = null;
		ArrayList<GamificationEvent> eventsList = null;
		String eventsJSON = AppUtils.readRawResource(context, R.raw.events_data);

		try {
			eventsTree = new JSONObject(eventsJSON);
		} catch (JSONException e) {
			
		}
		// A parse failure leaves eventsTree null, so the method falls through to return null.
		if (eventsTree != null) {
			// go through all the events in JSON
			JSONArray eventsArray = eventsTree.optJSONArray("events");

			if (eventsArray != null) {
				int eventsCount = eventsArray.length();
				eventsList = new ArrayList<GamificationEvent>(eventsCount);
				for (int i = 0; i < eventsCount; i++) {
					JSONObject e = eventsArray.optJSONObject(i);
					if (e == null) { // a JSON object could not be retrieved
										// from eventsArray
						continue;
					}
					// The opt getters give defaults for missing keys: 0 for the numbers and an
					// empty string for the texts.
					GamificationEvent event = new GamificationEvent();
					event.setId(e.optInt("id"));
					event.setDescription(e.optString("description"));
					event.setSuggestionDescription(e.optString("suggestion_description"));
					event.setClassification(e.optInt("classification"));
					event.setPoints(e.optInt("points"));
					event.setIsPro(e.optString("isPro", ""));
					event.setBonus(e.optString("bonus"));

					eventsList.add(event);
				}
			}
		}
		return eventsList;
	}
}
