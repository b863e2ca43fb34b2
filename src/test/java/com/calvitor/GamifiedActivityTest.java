/*
 * Robolectric tests of GamifiedActivity through a minimal subclass whose root is an empty
 * RelativeLayout, so every view the activity adds shows up as a root child. Gamification results
 * reach the screen through work posted on the main looper. Each test therefore idles it with
 * ShadowLooper before checking the root's children or the dialogs ShadowDialog recorded.
 */
package com.calvitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvitor.managers.GamificationManager;
import com.calvitor.managers.PointsManager;
import com.calvitor.views.LevelDialog;
import com.calvitor.views.RewardDialog;
import com.mivatia.utils.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class GamifiedActivityTest {

	/** A gamified screen whose root is a plain RelativeLayout. */
	public static class Screen extends GamifiedActivity {
		RelativeLayout root;

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			root = new RelativeLayout(this);
			setContentView(root);
			initRootView(root);
		}

		@Override
		public Context getContext() {
			return this;
		}
	}

	/**
	 * A field initializer, so JUnit's fresh instance per test gives each test its own created,
	 * started and resumed screen.
	 */
	private final Screen screen = Robolectric.buildActivity(Screen.class).setup().get();

	@Test
	public void anAchievementWithoutPopupPutsTheGotRewardHeaderOnTheRoot() {
		GamificationManager.getInstance(screen).reportAchievement(25, screen, false);
		ShadowLooper.idleMainLooper();

		assertEquals(1, screen.root.getChildCount());
		View header = screen.root.getChildAt(0);
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, header.getLayoutParams().height);
		assertEquals("You earned 15 points!\nYou drank eight cups of water today",
				((TextView) header.findViewById(R.id.tv_reward_desc)).getText().toString());

		header.performClick();
		assertEquals(0, screen.root.getChildCount());
	}

	@Test
	public void aMissingHeaderAddsNothing() {
		GamifiedActivity.addGotRewardHeader(screen, null, screen.root);
		ShadowLooper.idleMainLooper();
		assertEquals(0, screen.root.getChildCount());
	}

	@Test
	public void popupsShowFromTheMainQueueAndTheFlagHoldsBackOnlyTheLevelPopup() {
		AppUtils.putInt(screen, PointsManager.POINTS_KEY, 90);
		screen.showPopup = false;
		GamificationManager.getInstance(screen).reportAchievement(3, screen, true);
		// No dialog yet: the popup is only posted to the main queue, and it appears once that
		// queue is idled.
		assertEquals(null, ShadowDialog.getLatestDialog());

		ShadowLooper.idleMainLooper();
		Dialog shown = ShadowDialog.getLatestDialog();
		assertTrue(shown instanceof RewardDialog && shown.isShowing());
		// With showPopup false the reward popup is still shown, and it is the only dialog.
		assertEquals(1, ShadowDialog.getShownDialogs().size());

		screen.showPopup = true;
		screen.showPopup(new LevelDialog(screen, 2, 200));
		ShadowLooper.idleMainLooper();
		assertTrue(ShadowDialog.getLatestDialog() instanceof LevelDialog);
		// The earliest shown dialog is still the reward one, so the level dialog was shown later,
		// after the flag was turned on.
		assertFalse(ShadowDialog.getShownDialogs().get(0) instanceof LevelDialog);
	}
}
