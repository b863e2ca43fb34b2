/*
 * Opens feedback from the home screen through AppNavigator with and without a network. Online, the
 * started activity is a chooser wrapping a SENDTO mail intent with a fixed address and subject;
 * offline, a toast says so and no activity is started.
 */
package com.mivatia.mydietcoachpro.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.mivatia.mydietcoachpro.controllers.AppNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

	@Test
	public void onlineFeedbackOpensAnEmailToTheFeedbackAddress() {
		MainCategories home = StartTest.startApp();
		AppNavigator.getInstance().openFeedback(home);

		Intent chooser = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the actual mail intent in EXTRA_INTENT.
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto:feedback@dietcoach.example", mail.getDataString());
		assertEquals("Diet Coach feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void offlineFeedbackSaysSoAndSendsNothing() {
		MainCategories home = StartTest.startApp();
		ConnectivityManager manager = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network is what makes the feedback path treat the device as offline.
		shadowOf(manager).setActiveNetworkInfo(null);
		AppNavigator.getInstance().openFeedback(home);

		assertEquals(home.getString(com.mivatia.mydietcoachprilib.R.string.you_are_not_online),
				ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(home).getNextStartedActivity());
	}
}
