/*
 * Drives the avatar dressing screen from the home screen. A home button starts
 * CustomizeAvatarActivity, tapping a fashion row toggles wearing that item and records it in
 * preferences, and the footer's dialog sets whether the avatar appears on the home screen. Each
 * test then pauses and resumes the same home activity and checks whether its avatar view is shown.
 */
package com.mivatia.mydietcoachpro.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mivatia.mydietcoachprilib.R;
import com.mivatia.utils.AppUtils;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AvatarTest {

	/**
	 * Builds a fresh row for the position straight from the adapter, with no recycled view, so the
	 * label reflects the adapter's current data rather than a previously drawn row.
	 */
	private static String state(ListView list, int position) {
		View row = list.getAdapter().getView(position, null, list);
		return ((TextView) row.findViewById(R.id.state)).getText().toString();
	}

	/**
	 * Clicks the home button and advances the main looper's clock by one second so a delayed start
	 * can run. It then checks that the captured intent names CustomizeAvatarActivity and builds
	 * that activity from the same intent through setup.
	 */
	private static CustomizeAvatarActivity openFrom(MainCategories home, int button) {
		home.findViewById(button).performClick();
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(CustomizeAvatarActivity.class.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(CustomizeAvatarActivity.class, next).setup().get();
	}

	@Test
	public void dressTheAvatarAndTakeItOffTheHomeScreen() {
		ActivityController<MainCategories> homeScreen = Robolectric.buildActivity(MainCategories.class).setup();
		MainCategories home = homeScreen.get();
		assertTrue(home.findViewById(R.id.avatar).isShown());

		CustomizeAvatarActivity avatar = openFrom(home, R.id.btn_dress_avatar);
		ListView items = (ListView) avatar.findViewById(R.id.fashion_items_list);
		assertEquals(20, items.getAdapter().getCount());
		assertEquals("Tap to dress your avatar", state(items, 2));
		// Clicked with position 2 and id 3. The stored avatar_dresses value checked below is "3".
		items.performItemClick(null, 2, 3);
		assertEquals("Wearing it: tap to take it off", state(items, 2));
		assertEquals("3", AppUtils.getString(avatar, "avatar_dresses", ""));

		avatar.findViewById(R.id.footer).performClick();
		AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("Show your avatar on the home screen?", shadowOf(ask).getMessage().toString());
		// The negative answer keeps the avatar off the home screen. homeScreenChanged records that
		// an answer was given, and the worn item stays worn.
		ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Runs the callbacks the dialog button posted before the flag is read.
		ShadowLooper.idleMainLooper();
		assertTrue(avatar.homeScreenChanged);
		assertEquals("Wearing it: tap to take it off", state(items, 2));

		// The avatar was visible at setup. After the pause and resume it is expected to be hidden.
		homeScreen.pause().resume();
		assertFalse(home.findViewById(R.id.avatar).isShown());
	}

	@Test
	public void yesPutsTheAvatarBackOnTheHomeScreen() {
		ActivityController<MainCategories> homeScreen = Robolectric.buildActivity(MainCategories.class).setup();
		// Turns show_on_home off directly and resumes home, so the test starts with the avatar
		// hidden.
		AppUtils.putBoolean(homeScreen.get(), "show_on_home", false);
		homeScreen.pause().resume();
		MainCategories home = homeScreen.get();
		assertFalse(home.findViewById(R.id.avatar).isShown());

		CustomizeAvatarActivity avatar = openFrom(home, R.id.btn_dress_avatar);
		// The dialog is opened by calling the method directly rather than through the footer.
		avatar.showHomeScreenDialog();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		// The positive answer sets change_home_screen_avatars. After the next resume the home
		// avatar shows again.
		assertTrue(AppUtils.getBoolean(avatar, "change_home_screen_avatars", false));

		homeScreen.pause().resume();
		assertTrue(home.findViewById(R.id.avatar).isShown());
	}
}
