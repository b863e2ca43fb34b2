/*
 * Looks up an achievement id among the events EventsParser reads, then hands that event's points
 * and description to PointsManager.addPoints, which stores them and notifies the screen. A single
 * shared instance also holds the RewardsScreenListener that the rewards screen reads.
 */
package com.calvitor.managers;

import android.content.Context;

import com.calvitor.dto.GamificationEvent;
import com.calvitor.listeners.GamificationListener;
import com.calvitor.listeners.RewardsScreenListener;
import com.calvitor.parser.EventsParser;
import com.mivatia.utils.AppUtils;

import java.util.ArrayList;

/**
 * Turns a reported achievement into points: raw events_data (EventsParser) says what each id is
 * worth, PointsManager stores them and shows the popups.
 */
public class GamificationManager {
	private static GamificationManager instance;

	private Context context;
	private RewardsScreenListener listener;

	public static synchronized GamificationManager getInstance(Context context) {
		if (instance == null) {
			instance = new GamificationManager();
		}
		// Replaced by the application context on every call, so the singleton never keeps a screen
		// alive; findEvent uses whichever context was set last.
		instance.context = context.getApplicationContext();
		return instance;
	}

	/** Set by the app before the rewards screen opens. */
	public void setListener(RewardsScreenListener listener) {
		this.listener = listener;
	}

	public RewardsScreenListener getListener() {
		return listener;
	}

	public GamificationEvent findEvent(int id) {
		// The events are parsed again on every lookup, since nothing is cached here; a null result
		// returns null, just as an unknown id does.
		ArrayList<GamificationEvent> events = EventsParser.parseEvents(context);
		if (events != null) {
			for (GamificationEvent event : events) {
				if (event.getId() == id) {
					return event;
				}
			}
		}
		return null;
	}

	public void reportAchievement(int id, GamificationListener listener, boolean showPopup) {
		GamificationEvent event = findEvent(id);
		// An unknown id adds no points and shows nothing to the user; it is only logged.
		if (event == null) {
			AppUtils.logError(new IllegalArgumentException("unknown achievement " + id),
					"GamificationManager - reportAchievement failed");
			return;
		}
		PointsManager.getInstance(context).addPoints(event.getPoints(), event.getDescription(),
				listener, showPopup);
	}
}
