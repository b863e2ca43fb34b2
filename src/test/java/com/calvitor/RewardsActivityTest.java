/*
 * Checks the rewards screen under Robolectric: points are added through the PointsManager
 * singleton, then the screen is built from a plain intent. Its labels, progress bar, event list
 * and wardrobe button are then read back. The points are added before the activity is built, and
 * the labels are asserted right after setup.
 */
package com.calvitor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calvitor.managers.GamificationManager;
import com.calvitor.managers.PointsManager;
import com.mivatia.mydietcoachlite.RewardsListener;
import com.mivatia.mydietcoachpro.activities.CustomizeAvatarActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RewardsActivityTest {

	/**
	 * Returns the text of the view with this id; the cast throws ClassCastException if that view
	 * is not a TextView.
	 */
	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void rewardsScreenShowsThePointsEarnedTheLevelAndWhatEachActionIsWorth() {
		GamificationManager.getInstance(RuntimeEnvironment.getApplication()).setListener(new RewardsListener());
		// With 120 points the screen is expected to show a 200-point level 2 target and 200 − 120
		// = 80 points still to go; no listener is passed here.
		PointsManager.getInstance(RuntimeEnvironment.getApplication()).addPoints(120, null, false);

		RewardsActivity screen = Robolectric.buildActivity(RewardsActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), RewardsActivity.class)).setup().get();

		assertEquals("120 points so far", text(screen, R.id.tv_latestPoints));
		assertEquals("Level 2: target 200 points", text(screen, R.id.tv_level));
		assertEquals("80 points to reach your current target", text(screen, R.id.tv_morePoints));
		assertEquals(20, ((ProgressBar) screen.findViewById(R.id.pb_cloth)).getProgress());
		ListView events = (ListView) screen.findViewById(R.id.lv_events);
		// Six rows, one for each event id that GamificationManagerTest finds in the events data.
		assertEquals(6, events.getAdapter().getCount());
		View first = events.getAdapter().getView(0, null, events);
		assertEquals("Log a weight below your goal", ((TextView) first.findViewById(R.id.tv_reward_desc)).getText().toString());
		assertEquals("20 points", ((TextView) first.findViewById(R.id.tv_Points)).getText().toString());

		// The click only records the started intent in the shadow, so the next started activity
		// can be checked by its class name.
		screen.findViewById(R.id.btn_visit_wardrobe).performClick();
		assertEquals(CustomizeAvatarActivity.class.getName(),
				shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}
}
