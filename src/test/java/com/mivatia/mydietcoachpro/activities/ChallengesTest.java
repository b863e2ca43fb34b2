/*
 * Checks that completing a challenge awards its points, reaching TrackChallengesActivity from two
 * places: the home screen's challenges button and the diary's navigation drawer. Each test builds
 * the started screen from the captured intent, taps row 3, and checks the row's state text, the
 * PointsManager total of 15 and that the latest dialog is a RewardDialog. The first test also taps
 * the same row again and checks that the total does not change.
 */
package com.mivatia.mydietcoachpro.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.calvitor.managers.PointsManager;
import com.calvitor.views.RewardDialog;
import com.mivatia.challenges.ChallengesManager;
import com.mivatia.challenges.TrackChallengesActivity;
import com.mivatia.mydietcoachprilib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ChallengesTest {

	/**
	 * Builds a fresh row view from the adapter for the position, with no recycled view, and
	 * returns the text of the child with the given id.
	 */
	private static String cell(ListView list, int position, int id) {
		View row = list.getAdapter().getView(position, null, list);
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void aChallengeDoneFromTheHomeScreenEarnsItsPointsOnce() {
		MainCategories home = Robolectric.buildActivity(MainCategories.class).setup().get();
		home.findViewById(R.id.btn_challenges).performClick();
		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(TrackChallengesActivity.class.getName(), next.getComponent().getClassName());
		TrackChallengesActivity screen = Robolectric.buildActivity(TrackChallengesActivity.class, next).setup().get();

		ListView list = (ListView) screen.findViewById(R.id.lv_challenges);
		// Six challenges are listed. Row 3 is "Walk for 30 minutes", worth 15 points.
		assertEquals(6, list.getAdapter().getCount());
		assertEquals("Walk for 30 minutes", cell(list, 3, R.id.tv_challenge_text));
		assertEquals("15 points", cell(list, 3, R.id.state));

		// Position 3 with id 4. The row's state label turns from its points to "Well done!".
		list.performItemClick(null, 3, 4);
		assertEquals("Well done!", cell(list, 3, R.id.state));
		assertEquals(15, PointsManager.getInstance(screen).getPoints());
		assertTrue(ShadowDialog.getLatestDialog() instanceof RewardDialog);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());

		// A second tap on a challenge that is already done must not grant its points again, so the
		// total stays at 15 rather than reaching 30.
		list.performItemClick(null, 3, 4);
		assertEquals(15, PointsManager.getInstance(screen).getPoints());
	}

	@Test
	@Config(qualifiers = "sw720dp-w720dp-h1100dp")
	public void aChallengeDoneFromTheDrawersChallengesScreenEarnsItsPoints() {
		// the diary as AppNavigator.openDiary starts it
		Intent open = new Intent(RuntimeEnvironment.getApplication(), TabTitleActivity.class).putExtra("diary_tab_choice", 0L);
		// Built directly with the same extra that openDiary passes, then taken through setup.
		TabTitleActivity diary = Robolectric.buildActivity(TabTitleActivity.class, open).setup().get();
		// a freshly started app: no earlier screen has set the manager's bridge
		ChallengesManager.getInstance(diary).setBridge(null);
		((ListView) diary.findViewById(R.id.list_slidermenu)).performItemClick(null, 2, 2);
		// Drawer row 2 (id 2) starts the challenges screen. Only the intent is captured, so the
		// screen is built from it next.
		Intent next = shadowOf(diary).getNextStartedActivity();
		assertEquals(TrackChallengesActivity.class.getName(), next.getComponent().getClassName());
		TrackChallengesActivity screen = Robolectric.buildActivity(TrackChallengesActivity.class, next).setup().get();

		ListView list = (ListView) screen.findViewById(R.id.lv_challenges);
		list.performItemClick(null, 3, 4);
		assertEquals("Well done!", cell(list, 3, R.id.state));
		// Even with the manager's bridge set to null, completing row 3 still adds its 15 points
		// and shows the reward dialog.
		assertEquals(15, PointsManager.getInstance(screen).getPoints());
		assertTrue(ShadowDialog.getLatestDialog() instanceof RewardDialog);
	}
}
