/*
 * Tests the drawer on DrawerHostActivity: opening it from the home button, what its rows start,
 * how back behaves, and which route each row reaches on phones and tablets. Route tests swap in a
 * proxy Navigator that records the name of each method called. rowsAndRoutes uses it to tap every
 * row and pair the row's title with the route taken. The static navigator is cleared after every
 * test, so later hosts use AppNavigator again.
 */
package com.mivatia.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.mivatia.mydietcoachprilib.R;
import com.mivatia.mydietcoachpro.activities.MainCategories;
import com.mivatia.utils.AppUtils;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NavigationDrawerTest {

	/**
	 * Reassigned by each helper; the proxy in rowsAndRoutes reads it when called, so it must hold
	 * the activity the taps go to.
	 */
	private DrawerHostActivity host;

	@After
	public void noNavigator() {
		// The static field outlives a test, so clearing it keeps one test's proxy out of the next.
		DrawerHostActivity.navigator = null;
	}

	private DrawerLayout openDrawerFromHomeButton() {
		// visible attaches the window so the drawer is laid out and can slide open.
		host = Robolectric.buildActivity(DrawerHostActivity.class).setup().visible().get();
		ShadowLooper.idleMainLooper();
		// The action bar's home item toggles the drawer.
		shadowOf(host).clickMenuItem(android.R.id.home);
		DrawerLayout drawer = (DrawerLayout) host.findViewById(R.id.drawer_layout);
		settle(drawer);
		assertTrue(drawer.isDrawerOpen(GravityCompat.START));
		return drawer;
	}

	/** Runs the drawer's slide to its end, frame by frame, as drawing would. */
	private static void settle(DrawerLayout drawer) {
		// 60 frames of 16 ms make just under one second of simulated time; computeScroll is called
		// by hand because no drawing happens to advance the slide.
		for (int frame = 0; frame < 60; frame++) {
			ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
			drawer.computeScroll();
		}
	}

	private ListView list() {
		return (ListView) host.findViewById(R.id.list_slidermenu);
	}

	@Test
	public void tappingTheHomeRowOpensTheHomeScreen() {
		openDrawerFromHomeButton();
		// Position 0 has no title row here; titled rows start at 1, as in rowsAndRoutes.
		assertEquals("Home", ((TextView) list().getChildAt(1).findViewById(R.id.nav_title)).getText().toString());

		list().performItemClick(list().getChildAt(1), 1, 1);

		Intent started = shadowOf(host).getNextStartedActivity();
		assertEquals(MainCategories.class.getName(), started.getComponent().getClassName());
		// The home screen starts with a cleared task, and the drawer records a positive time stamp
		// under OPENED_FROM_DRAWER_TIME.
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
		assertTrue(AppUtils.getLong(host, "OPENED_FROM_DRAWER_TIME", 0) > 0);
	}

	@Test
	public void feedbackWhileOfflineOnlySaysSo() {
		openDrawerFromHomeButton();
		ConnectivityManager manager = (ConnectivityManager) host.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network means offline; position 10 on a phone is Feedback, which then only
		// shows a toast and starts nothing.
		shadowOf(manager).setActiveNetworkInfo(null);

		list().performItemClick(null, 10, 10);

		assertEquals("You are not online. Please connect to the internet and try again.", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(host).getNextStartedActivity());
	}

	@Test
	public void backClosesTheOpenDrawerThenLeaves() {
		DrawerLayout drawer = openDrawerFromHomeButton();

		// The first back closes the open drawer and keeps the activity; only the second back
		// finishes it.
		host.onBackPressed();
		settle(drawer);
		assertFalse(drawer.isDrawerOpen(GravityCompat.START));
		assertFalse(host.isFinishing());

		host.onBackPressed();
		assertTrue(host.isFinishing());
	}

	/** Taps every row and returns "title=route" for each, checking that getItem gives the row's entry. */
	private List<String> rowsAndRoutes() {
		final List<String> routes = new ArrayList<String>();
		DrawerHostActivity.navigator = (Navigator) Proxy.newProxyInstance(Navigator.class.getClassLoader(),
				new Class<?>[] { Navigator.class }, (proxy, method, args) -> {
					// getContext is answered with host; every other call must pass host first and
					// is recorded by method name.
					if (method.getName().equals("getContext"))
						return host;
					assertSame(host, args[0]);
					routes.add(method.getName());
					return null;
				});
		// Built after the proxy is set, so onCreate installs it as the drawer listener.
		host = Robolectric.buildActivity(DrawerHostActivity.class).setup().get();
		NavigationDrawerAdapter adapter = (NavigationDrawerAdapter) list().getAdapter();
		List<String> rows = new ArrayList<String>();
		for (int row = 1; row < adapter.getCount(); row++) {
			TextView title = (TextView) adapter.getView(row, null, list()).findViewById(R.id.nav_title);
			assertEquals(title.getText().toString(), ((NavigationItem) adapter.getItem(row)).getTitle());
			adapter.onItemClick(list(), null, row, row);
			// After tapping row 3 the list should hold 3 routes; a tap that called nothing leaves
			// 2, the row reads "none", and the loop pads a "none" so later rows line up with their
			// index.
			rows.add(title.getText() + "=" + (routes.size() == row ? routes.get(row - 1) : "none"));
			while (routes.size() < row)
				routes.add("none");
		}
		return rows;
	}

	@Test
	public void phoneRowsOpenTheirEntriesRoutes() {
		// Phone order, counted from position 1, ten rows ending with Feedback.
		assertEquals(Arrays.asList("Home=openMainCategories", "My diary=openProfileOrDiary",
				"Weight tracker=openTracking", "My avatar=openAvatarCustomization", "My reminders=openReminders",
				"My pictures=openPictures", "Coaching tips=openSOS", "Upgrade=openUpgradePrompt",
				"Settings=openSettings", "Feedback=openFeedback"), rowsAndRoutes());
	}

	@Test
	public void withTheProfileSeenThePlanRowJoinsAndLaterRowsKeepTheirRoutes() {
		// With PROFILE_VIEWED set, a My plan row enters at position 2, making 11 rows; Feedback
		// moves to index 10 and keeps its route.
		AppUtils.putBoolean(org.robolectric.RuntimeEnvironment.getApplication(), "PROFILE_VIEWED", true);
		List<String> rows = rowsAndRoutes();
		assertEquals(11, rows.size());
		assertEquals("My plan=openDiary", rows.get(2));
		assertEquals("Feedback=openFeedback", rows.get(10));
	}

	@Test
	@Config(qualifiers = "sw720dp-w720dp-h1100dp")
	public void tabletShowsTheExtendedMenuAtTheTabletWidth() {
		// On a tablet, Challenges, Rewards and Panic button rows join, Upgrade is gone, and the
		// Settings tap reaches no navigator method.
		assertEquals(Arrays.asList("Home=openMainCategories", "Challenges=openChallenges", "Rewards=openRewards",
				"My diary=openProfileOrDiary", "Weight tracker=openTracking", "My avatar=openAvatarCustomization",
				"My reminders=openReminders", "My pictures=openPictures", "Coaching tips=openSOS",
				"Panic button=openPanicButton", "Settings=none", "Feedback=openFeedback"), rowsAndRoutes());
		// Both the list and the scrim frame must take the tablet drawer width dimension.
		int width = host.getResources().getDimensionPixelSize(com.inspiredapss.utils.R.dimen.drawer_tablet_width);
		assertEquals(width, list().getLayoutParams().width);
		assertEquals(width, host.findViewById(R.id.scrimInsetsFrameLayout).getLayoutParams().width);
	}
}
