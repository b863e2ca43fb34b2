package com.calvitor.listeners;

import android.content.Context;
import android.view.View;

import com.calvitor.views.LevelDialog;
import com.calvitor.views.RewardDialog;

/**
 * A screen that shows what the points managers report: the reward and level popups, the
 * got-reward header and its own points display.
 */
public interface GamificationListener {
	Context getContext();

	void addGotRewardHeader(View v);

	void showPopup(RewardDialog d);

	void showPopup(LevelDialog d);

	void updatePoints();
}
