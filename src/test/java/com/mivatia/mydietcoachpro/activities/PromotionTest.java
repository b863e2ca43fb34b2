/*
 * Opens MyDietCoachProPromActivity through each route that leads to it and checks which parts of
 * the screen show and how it ends. The routes are the home upgrade button, the navigator's upgrade
 * route, the SOS pro icon and a direct-to-market intent. Because the screen sometimes finishes at
 * once instead of showing, openPromotion rebuilds it until it stays open. BillingTestAccess holds
 * a paid flag that outlives a test, so @After sets it back to unpaid.
 */
package com.mivatia.mydietcoachpro.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.vending.billing.BillingTestAccess;
import com.mivatia.mydietcoachprilib.R;
import com.mivatia.mydietcoachpro.controllers.AppNavigator;
import com.syrato.sos.SOS;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PromotionTest {

	@After
	public void unpaid() {
		BillingTestAccess.setPaid(false);
	}

	private static MyDietCoachProPromActivity open(Intent intent) {
		return Robolectric.buildActivity(MyDietCoachProPromActivity.class, intent).setup().get();
	}

	/** The screen skips the promotion on a one-in-four draw; opens it until the promotion shows. */
	private static MyDietCoachProPromActivity openPromotion(Intent intent) {
		// With a one-in-four skip per try, the odds that all forty tries skip are (1/4)^40. A
		// failure here therefore points at the screen, not at chance.
		for (int i = 0; i < 40; i++) {
			MyDietCoachProPromActivity screen = open(intent);
			if (!screen.isFinishing()) {
				return screen;
			}
		}
		throw new AssertionError("the promotion never showed");
	}

	@Test
	public void homeUpgradeButtonShowsThePromotionWhoseBuyStaysUnpaid() {
		MainCategories home = StartTest.startApp();
		home.findViewById(R.id.btn_upgrade).performClick();
		ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
		// The home screen starts the promotion for a result, and this request code is asserted as
		// sent.
		assertEquals(1562, started.requestCode);
		assertEquals(MyDietCoachProPromActivity.class.getName(), started.intent.getComponent().getClassName());

		MyDietCoachProPromActivity screen = openPromotion(started.intent);
		View wrapper = screen.findViewById(R.id.ll_diet_coach_prom_wrapper);
		assertTrue(wrapper.isShown());
		// On this route the pro title stays hidden. The promotion wrapper and a non-empty menu
		// list show instead.
		assertFalse(screen.findViewById(R.id.tv_pro_prom_title).isShown());
		assertTrue(((ListView) screen.findViewById(R.id.list_slidermenu)).getAdapter().getCount() > 0);

		screen.findViewById(R.id.bt_get_pro_version_id).performClick();
		// No purchase completes under the test runner, so buying reports a cancel and the screen
		// stays open.
		assertEquals("Purchase cancelled", ShadowToast.getTextOfLatestToast());
		assertFalse(screen.isFinishing());

		screen.findViewById(R.id.cancel_id).performClick();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void drawerUpgradeRouteOpensThePromotion() {
		MainCategories home = StartTest.startApp();
		AppNavigator.getInstance().openUpgradePrompt(home);
		Intent started = shadowOf(home).getNextStartedActivity();
		assertEquals(MyDietCoachProPromActivity.class.getName(), started.getComponent().getClassName());
		assertTrue(openPromotion(started).findViewById(R.id.ll_diet_coach_prom_wrapper).isShown());
	}

	@Test
	public void sosProButtonOpensTheProFeaturePromptWithNoCancel() {
		SOS sos = Robolectric.buildActivity(SOS.class).setup().get();
		sos.findViewById(R.id.iv_upgrade_pro_id).performClick();
		// The screen is built once, without the retry loop, so this test expects the pro-feature
		// prompt from SOS to show on the first build.
		MyDietCoachProPromActivity screen = open(shadowOf(sos).getNextStartedActivity());
		TextView title = screen.findViewById(R.id.tv_pro_prom_title);
		assertTrue(title.isShown());
		assertEquals("This feature is part of the pro version", title.getText().toString());
		assertFalse(screen.findViewById(R.id.cancel_id).isShown());
	}

	@Test
	public void directToMarketOpensTheMarketUnlessTheUpgradeIsBought() {
		Intent intent = new Intent(Intent.ACTION_VIEW).setClassName("com.syrato.sos",
				MyDietCoachProPromActivity.class.getName()).putExtra("direct_to_market", true);
		MyDietCoachProPromActivity screen = open(intent);
		assertTrue(screen.isFinishing());
		// Unpaid, the screen finishes at once and tries to open the market. No app handles that
		// intent here, so this toast shows.
		assertEquals("No app is available to open this", ShadowToast.getTextOfLatestToast());

		// Clears the earlier toast, so the null check below sees only what the paid run shows.
		ShadowToast.reset();
		BillingTestAccess.setPaid(true);
		MyDietCoachProPromActivity bought = open(intent);
		// Paid, the screen still finishes at once but opens nothing, so no toast appears.
		assertTrue(bought.isFinishing());
		assertNull(ShadowToast.getLatestToast());
	}
}
