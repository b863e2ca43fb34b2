/*
 * Checks that points reaching a level bring a cloth from a local rewards server into the wardrobe
 * list. setUp starts the server and hooks a RewardsListener to the gamification manager. Each test
 * adds points and opens the wardrobe through the rewards screen. It polls the list until it holds
 * the expected count, then reads ClothStorage for what was saved. The tests also show that one
 * level yields one cloth, and that a cloth missed while the server was down arrives on the next
 * visit.
 */
package com.mivatia.mydietcoachpro.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.calvitor.RewardsActivity;
import com.calvitor.dto.ClothNF;
import com.calvitor.managers.GamificationManager;
import com.calvitor.managers.PointsManager;
import com.calvitor.managers.WardrobeManager;
import com.calvitor.utilities.ClothStorage;
import com.mivatia.mydietcoachlite.RewardsListener;
import com.mivatia.mydietcoachprilib.R;
import com.mivatia.utils.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import rewardsservice.RewardsServer;

/**
 * A level reached brings a cloth from the rewards service into the wardrobe (the avatar screen).
 */
@RunWith(RobolectricTestRunner.class)
public class WardrobeTest {

	/**
	 * Local server whose reward ids the tests read and whose up or down state they set.
	 */
	private RewardsServer server;
	private Context app;

	@Before
	public void setUp() throws Exception {
		server = RewardsServer.start();
		app = RuntimeEnvironment.getApplication();
		// Registered before any test adds points, so the events from reaching a level have a
		// listener.
		GamificationManager.getInstance(app).setListener(new RewardsListener());
	}

	/** Opens the wardrobe from the rewards screen and waits until its list holds the given count. */
	private CustomizeAvatarActivity openWardrobe(int expected) throws InterruptedException {
		RewardsActivity rewards = Robolectric.buildActivity(RewardsActivity.class,
				new Intent(app, RewardsActivity.class)).setup().get();
		rewards.findViewById(R.id.btn_visit_wardrobe).performClick();
		CustomizeAvatarActivity wardrobe = Robolectric.buildActivity(CustomizeAvatarActivity.class,
				shadowOf(rewards).getNextStartedActivity()).setup().get();
		ListView items = (ListView) wardrobe.findViewById(R.id.fashion_items_list);
		// The list fills asynchronously, so the loop sleeps 25 ms and drains the looper until the
		// count matches, giving up after 200 tries (about five seconds); the assertion below then
		// reports any mismatch.
		for (int i = 0; i < 200 && items.getAdapter().getCount() != expected; i++) {
			Thread.sleep(25);
			ShadowLooper.idleMainLooper();
		}
		// A last pause and drain lets late updates land, so a list that overshoots the expected
		// count fails the assertion instead of passing early.
		Thread.sleep(200);
		ShadowLooper.idleMainLooper();
		assertEquals(expected, items.getAdapter().getCount());
		return wardrobe;
	}

	@Test
	public void reachingALevelBringsAClothFromTheServiceIntoTheWardrobe() throws Exception {
		// 100 points reach one level; with no cloth the list shows 20 entries (see the next test),
		// so one rewarded cloth makes 21.
		PointsManager.getInstance(app).addPoints(100, null, false);

		CustomizeAvatarActivity wardrobe = openWardrobe(21);
		ClothNF cloth = ClothStorage.getClothes(app).get(0);
		assertTrue(server.rewardIds().contains(cloth.getClothName()));
		assertTrue(cloth.getClothUrl().endsWith("/" + cloth.getClothName() + "_big_s.jpg")
				|| cloth.getClothUrl().endsWith("/" + cloth.getClothName() + "_big_l.jpg"));
		ListView items = (ListView) wardrobe.findViewById(R.id.fashion_items_list);
		// Position 20 is the last row, the rewarded cloth, after the 20 entries that are always
		// listed.
		View row = items.getAdapter().getView(20, null, items);
		// the picture the stand-in keeps for that cloth (48 x 48)
		assertEquals(48, ((BitmapDrawable) ((ImageView) row.findViewById(R.id.thumbnail_image)).getDrawable())
				.getBitmap().getWidth());
		// Clicking position 20 with id 21 stores "21" under avatar_dresses, the same id the click
		// passed, and the row's state text switches to wearing.
		items.performItemClick(null, 20, 21);
		assertEquals("21", AppUtils.getString(app, "avatar_dresses", ""));
		assertEquals("Wearing it: tap to take it off",
				((TextView) items.getAdapter().getView(20, null, items).findViewById(R.id.state)).getText().toString());

		// the same level brings no second cloth
		openWardrobe(21);
		// Reopening at the same points still leaves one stored cloth, so a level is rewarded at
		// most once.
		assertEquals(1, ClothStorage.getClothes(app).size());
	}

	@Test
	public void aClothTheServiceCouldNotGiveComesOnTheNextVisit() throws Exception {
		// 200 points cover two levels; with the server down nothing is stored, ClothStorage gives
		// null rather than an empty list, and the list keeps its 20 entries.
		PointsManager.getInstance(app).addPoints(200, null, false);
		server.setDown(true);
		openWardrobe(20);
		assertNull(ClothStorage.getClothes(app));

		server.setDown(false);
		// With the server back, the next visit fetches both missed clothes: 20 entries plus 2
		// gives 22.
		openWardrobe(22);
		assertEquals(2, ClothStorage.getClothes(app).size());
	}

	@Test
	public void aWardrobeNeverGivenAClothContainsNone() {
		WardrobeManager wardrobe = WardrobeManager.getInstance(app);
		// Nothing was granted in this test, so the URL built for that id is not in the wardrobe.
		assertFalse(wardrobe.containsCloth(wardrobe.getRewardUrl("812")));
	}
}
