package com.calvitor.managers;

import android.content.Context;
import android.content.Intent;

import com.calvitor.listeners.GamificationListener;
import com.calvitor.views.LevelDialog;
import com.calvitor.views.RewardDialog;
import com.mivatia.utils.AppUtils;

/**
 * Keeps the user's points and level in the app's preferences. A level is reached every
 * POINTS_PER_LEVEL points: level n starts at (n - 1) * POINTS_PER_LEVEL and its target is
 * n * POINTS_PER_LEVEL.
 */
public class PointsManager {
	public static final int POINTS_PER_LEVEL = 100;
	public static final String POINTS_KEY = "GAMIFICATION_POINTS";
	public static final String LEVEL_KEY = "GAMIFICATION_LEVEL";
	public static final String GAMIFIED_EVENT_ACTION = "GAMIFIED_EVENT_GENERATED";

	private final Context context;

	private PointsManager(Context context) {
		this.context = context.getApplicationContext();
	}

	public static PointsManager getInstance(Context context) {
		return new PointsManager(context);
	}

	public int getPoints() {
		return AppUtils.getInt(context, POINTS_KEY, 0);
	}

	public int getLevel() {
		return levelFor(getPoints());
	}

	public static int levelFor(int points) {
		return points / POINTS_PER_LEVEL + 1;
	}

	public static int targetFor(int level) {
		return level * POINTS_PER_LEVEL;
	}

	public void addPoints(int points, GamificationListener listener, boolean showPopup) {
		addPoints(points, null, listener, showPopup);
	}

	/**
	 * Stores the points, then tells the listener: a RewardDialog (or, without popup, the got-reward
	 * header) and a LevelDialog when a new level is reached.
	 */
	void addPoints(int points, String description, GamificationListener listener, boolean showPopup) {
		int total = getPoints() + points;
		AppUtils.putInt(context, POINTS_KEY, total);
		int level = levelFor(total);
		boolean levelUp = level > AppUtils.getInt(context, LEVEL_KEY, 1);
		if (levelUp) {
			AppUtils.putInt(context, LEVEL_KEY, level);
		}
		if (listener != null) {
			Context screen = listener.getContext();
			if (showPopup) {
				listener.showPopup(new RewardDialog(screen, points, description));
			} else {
				listener.addGotRewardHeader(RewardDialog.createView(screen, points, description));
			}
			if (levelUp) {
				listener.showPopup(new LevelDialog(screen, level, targetFor(level)));
			}
			listener.updatePoints();
		}
		context.sendBroadcast(new Intent(GAMIFIED_EVENT_ACTION).setPackage(context.getPackageName()));
	}

	/** Brings the stored level to the stored points without popups (after points came in otherwise). */
	public void synchPoints() {
		AppUtils.putInt(context, LEVEL_KEY, getLevel());
	}
}
