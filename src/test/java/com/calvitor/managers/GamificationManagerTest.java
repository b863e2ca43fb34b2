/*
 * Tests how reported achievements turn into stored points, dialogs, header views and broadcasts.
 * Each test gets a fresh Screen listener, whose activity supplies the context. The tests expect
 * reportAchievement to add an event id's points through PointsManager. It then either shows a
 * RewardDialog, followed by a LevelDialog when a level is crossed, or hands a header view to the
 * listener. Totals are read back from the stored POINTS_KEY value or from PointsManager.getPoints.
 */
package com.calvitor.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.calvitor.R;
import com.calvitor.dto.GamificationEvent;
import com.calvitor.listeners.GamificationListener;
import com.calvitor.parser.EventsParser;
import com.calvitor.views.LevelDialog;
import com.calvitor.views.RewardDialog;
import com.mivatia.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GamificationManagerTest {

	/** A screen standing in for the app's screens that listen: it shows what it is given. */
	static class Screen implements GamificationListener {
		/**
		 * A real activity is built so that dialogs shown through the listener have an activity
		 * window to attach to.
		 */
		final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		/**
		 * Records every dialog handed over, in order, so tests can count them and tell reward
		 * dialogs from level dialogs.
		 */
		final List<Dialog> popups = new ArrayList<Dialog>();
		final List<View> headers = new ArrayList<View>();
		/**
		 * Counts updatePoints calls; the reward test expects exactly one per report.
		 */
		int updates;

		public Context getContext() { return activity; }
		public void addGotRewardHeader(View v) { headers.add(v); }
		/**
		 * The dialog is shown as well as recorded, so ShadowDialog.getLatestDialog and isShowing
		 * can see it.
		 */
		public void showPopup(RewardDialog d) { popups.add(d); d.show(); }
		public void showPopup(LevelDialog d) { popups.add(d); d.show(); }
		public void updatePoints() { updates++; }
	}

	private Application app;
	private Screen screen;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		screen = new Screen();
	}

	private static String text(Dialog d, int id) {
		return ((TextView) d.findViewById(id)).getText().toString();
	}

	@Test
	public void weightBelowGoalStoresItsPointsAndShowsTheRewardPopup() {
		// Id 3 is worth 20 points, and nothing is stored yet, so the stored total becomes 0 + 20 =
		// 20.
		GamificationManager.getInstance(screen.activity).reportAchievement(3, screen, true);

		assertEquals(20, AppUtils.getInt(app, PointsManager.POINTS_KEY, 0));
		assertEquals(1, screen.popups.size());
		Dialog shown = ShadowDialog.getLatestDialog();
		assertTrue(shown instanceof RewardDialog && shown.isShowing());
		assertEquals("You earned 20 points!\nYour weight is below your goal", text(shown, R.id.tv_reward_desc));
		assertEquals(1, screen.updates);
		// The first broadcast the app sent must carry GAMIFIED_EVENT_ACTION.
		Intent sent = shadowOf(app).getBroadcastIntents().get(0);
		assertEquals(PointsManager.GAMIFIED_EVENT_ACTION, sent.getAction());

		((View) shown.findViewById(R.id.tv_reward_desc).getParent()).performClick();
		// A click on the description's parent view dismisses the reward dialog.
		assertTrue(!shown.isShowing());
	}

	@Test
	public void crossingALevelShowsTheLevelPopupOnceOnly() {
		// Starting from 95, id 25 adds 15 to reach 110, which crosses into level 2 with a 200
		// target. That gives a reward dialog and then a level dialog, the level dialog last.
		AppUtils.putInt(app, PointsManager.POINTS_KEY, 95);
		GamificationManager.getInstance(screen.activity).reportAchievement(25, screen, true);

		assertEquals(110, AppUtils.getInt(app, PointsManager.POINTS_KEY, 0));
		assertEquals(2, screen.popups.size());
		assertTrue(screen.popups.get(0) instanceof RewardDialog);
		LevelDialog level = (LevelDialog) ShadowDialog.getLatestDialog();
		assertEquals("You've reached level 2!", text(level, R.id.tv_target_txt));
		assertEquals("Level 2: target 200 points", text(level, R.id.tv_current_target));
		level.findViewById(R.id.bt_ok).performClick();
		assertTrue(!level.isShowing());

		// Id 11 adds 10 more (110 → 120) and stays under 200, so only one more reward dialog
		// appears and the level remains 2.
		GamificationManager.getInstance(screen.activity).reportAchievement(11, screen, true);
		assertEquals(3, screen.popups.size());
		assertEquals(2, PointsManager.getInstance(app).getLevel());
	}

	@Test
	public void eventsDataGivesThePointsOfEveryReportedId() {
		TreeSet<Integer> ids = new TreeSet<Integer>();
		for (GamificationEvent e : EventsParser.parseEvents(app)) {
			assertTrue(e.getPoints() > 0 && e.getDescription().length() > 0);
			ids.add(e.getId());
		}
		// The TreeSet sorts the ids and folds duplicates, so the string check holds whatever order
		// the parser returns.
		assertEquals("[3, 8, 10, 11, 12, 25]", ids.toString());

		GamificationManager.getInstance(screen.activity).reportAchievement(12, screen, true);
		GamificationManager.getInstance(screen.activity).reportAchievement(10, screen, true);
		// Ids 12 and 10 together are worth 35 points, starting from an empty total.
		assertEquals(25 + 10, PointsManager.getInstance(app).getPoints());
	}

	@Test
	public void unknownIdEarnsNothing() {
		// An id that is not in the events data adds 0 points and shows no dialog at all.
		GamificationManager.getInstance(screen.activity).reportAchievement(99, screen, true);

		assertEquals(0, PointsManager.getInstance(app).getPoints());
		assertTrue(screen.popups.isEmpty());
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void withoutPopupTheRewardGoesToTheHeader() {
		// With the popup flag false, the reward text goes into a header view passed to
		// addGotRewardHeader instead of a dialog.
		GamificationManager.getInstance(screen.activity).reportAchievement(11, screen, false);

		assertEquals(10, PointsManager.getInstance(app).getPoints());
		assertTrue(screen.popups.isEmpty());
		assertEquals(1, screen.headers.size());
		assertEquals("You earned 10 points!\nYou did an exercise",
				((TextView) screen.headers.get(0).findViewById(R.id.tv_reward_desc)).getText().toString());
	}

	@Test
	public void reminderPointsAreAddedAsGiven() {
		// Points added straight through addPoints give a reward text with no description line.
		PointsManager.getInstance(screen.activity).addPoints(8, screen, true);

		assertEquals(8, PointsManager.getInstance(app).getPoints());
		assertEquals("You earned 8 points!", text(screen.popups.get(0), R.id.tv_reward_desc));
	}

	@Test
	public void synchPointsTakesTheLevelWithoutAPopup() {
		AppUtils.putInt(app, PointsManager.POINTS_KEY, 250);
		// synchPoints sets level 3 from the 250 stored points and shows no dialog.
		PointsManager.getInstance(app).synchPoints();
		assertEquals(3, AppUtils.getInt(app, PointsManager.LEVEL_KEY, 0));

		// The level is already 3, so adding 8 (250 → 258) shows just one dialog, and assertSame on
		// the exact class rules out a LevelDialog.
		PointsManager.getInstance(screen.activity).addPoints(8, screen, true);
		assertEquals(1, screen.popups.size());
		assertSame(RewardDialog.class, screen.popups.get(0).getClass());
	}
}
