/*
 * Checks that tapping rows of the drawer list in DrawerHostActivity starts the expected screens,
 * and that the rewards screen, built from the intent the tap produced, shows the points reported
 * before the tap. Each test builds its own host through Robolectric and reads the started intent
 * from the host's shadow.
 */
package com.mivatia.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.calvitor.RewardsActivity;
import com.calvitor.managers.GamificationManager;
import com.mivatia.challenges.TrackChallengesActivity;
import com.mivatia.mydietcoachlite.RewardsListener;
import com.mivatia.mydietcoachprilib.R;
import com.mivatia.mydietcoachpro.activities.CustomizeAvatarActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class RewardRoutesTest {

	/**
	 * Clicks the given list position with no row view, passing the position as the item id too,
	 * and returns the next intent the host started; Robolectric gives null when nothing was
	 * started, so the callers' getComponent would then throw.
	 */
	private static Intent tap(DrawerHostActivity host, int row) {
		ListView list = (ListView) host.findViewById(R.id.list_slidermenu);
		list.performItemClick(null, row, row);
		return shadowOf(host).getNextStartedActivity();
	}

	@Test
	public void myAvatarRowOpensTheAvatarScreen() {
		DrawerHostActivity host = Robolectric.buildActivity(DrawerHostActivity.class).setup().get();
		assertEquals(CustomizeAvatarActivity.class.getName(), tap(host, 4).getComponent().getClassName());
	}

	/**
	 * The qualifiers give this test a screen at least 720dp wide and 1100dp tall, and the row
	 * positions below are checked only under that configuration.
	 */
	@Test
	@Config(qualifiers = "sw720dp-w720dp-h1100dp")
	public void challengesAndRewardsRowsOpenTheirScreensWithTheEarnedPoints() {
		DrawerHostActivity host = Robolectric.buildActivity(DrawerHostActivity.class).setup().get();
		assertEquals(TrackChallengesActivity.class.getName(), tap(host, 2).getComponent().getClassName());

		// The achievement is reported before the rewards row is tapped, and the points text
		// asserted at the end of the test depends on that order.
		GamificationManager.getInstance(host).reportAchievement(12, null, true);
		Intent rewards = tap(host, 3);
		assertEquals(RewardsActivity.class.getName(), rewards.getComponent().getClassName());
		// Tapping the rewards row leaves a RewardsListener on the same GamificationManager
		// instance that received the achievement.
		assertTrue(GamificationManager.getInstance(host).getListener() instanceof RewardsListener);
		RewardsActivity screen = Robolectric.buildActivity(RewardsActivity.class, rewards).setup().get();
		assertEquals("25 points so far",
				((TextView) screen.findViewById(com.calvitor.R.id.tv_latestPoints)).getText().toString());
	}
}
