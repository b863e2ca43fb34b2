/*
 * Builds the rewards screen from activity_rewards: the list of events read by EventsParser, a
 * wardrobe button wired to the RewardsScreenListener held by GamificationManager, and a points
 * panel refreshed on each onResume. The level, its target, the progress bar and the remaining
 * points are all derived from the single stored points total in PointsManager.
 */
package com.calvitor;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calvitor.listeners.RewardsScreenListener;
import com.calvitor.managers.GamificationManager;
import com.calvitor.managers.PointsManager;
import com.calvitor.parser.EventsParser;

/**
 * The rewards screen: the points so far, the level and its target, and what each action is worth.
 * Its wardrobe button goes to the listener the app set on GamificationManager.
 */
public class RewardsActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rewards);
		setTitle(R.string.my_rewards);
		((ListView) findViewById(R.id.lv_events)).setAdapter(
				new RewardEventsAdapter(this, EventsParser.parseEvents(this)));

		// The listener is read once, in onCreate, so a listener set later shows the button only
		// when the screen is created again.
		final RewardsScreenListener listener = GamificationManager.getInstance(this).getListener();
		View wardrobe = findViewById(R.id.btn_visit_wardrobe);
		if (listener == null) {
			// Without a listener, the button is taken out of the layout rather than left there
			// doing nothing.
			wardrobe.setVisibility(View.GONE);
		} else {
			wardrobe.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					listener.openWardrobe(RewardsActivity.this);
				}
			});
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		updatePoints();
	}

	public void updatePoints() {
		// Example with 100 points per level: 250 points give level 3 (250 / 100 + 1) and a target
		// of 300.
		int points = PointsManager.getInstance(this).getPoints();
		int level = PointsManager.levelFor(points);
		int target = PointsManager.targetFor(level);
		((TextView) findViewById(R.id.tv_latestPoints)).setText(points + getString(R.string._points_so_far_));
		((TextView) findViewById(R.id.tv_level)).setText(getString(R.string.level_x_target_x_points, level, target));
		ProgressBar progress = (ProgressBar) findViewById(R.id.pb_cloth);
		progress.setMax(PointsManager.POINTS_PER_LEVEL);
		// The progress is how far into the current level the points are: 100 - (300 - 250) = 50 of
		// 100. Because target - points always falls between 1 and 100, the progress stays between
		// 0 and 99.
		progress.setProgress(PointsManager.POINTS_PER_LEVEL - (target - points));
		((TextView) findViewById(R.id.tv_morePoints)).setText(
				getString(R.string.x_points_to_reach_your_current_target, target - points));
	}
}
