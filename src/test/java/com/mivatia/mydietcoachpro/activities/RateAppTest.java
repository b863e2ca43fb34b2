/*
 * Fires rater events at RateAppBase and checks when the rating dialog appears and how its buttons
 * change later prompts. raise reports only a dialog newer than the one that existed before its
 * events. PrefsHelper's operation count tracks the events since the last prompt.
 */
package com.mivatia.mydietcoachpro.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.mivatia.marketing_utils.RateAppBase;
import com.mivatia.mydietcoachprilib.R;
import com.mivatia.utils.DefaultRateDialog;
import com.mivatia.utils.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RateAppTest {

	private static Dialog raise(MainCategories home, int times) {
		Dialog before = ShadowDialog.getLatestDialog();
		for (int i = 0; i < times; i++) {
			RateAppBase.onRaterEvent(home, "Rater Event - Lost Some Weight");
		}
		Dialog latest = ShadowDialog.getLatestDialog();
		// Returns null when no new dialog appeared, so a test can tell how many events a prompt
		// takes.
		return latest == before ? null : latest;
	}

	@Test
	public void dialogComesAtTheFifthEventThenTenAfterLater() {
		MainCategories home = StartTest.startApp();
		assertEquals(null, raise(home, 4));
		Dialog first = raise(home, 1);
		assertTrue(first instanceof DefaultRateDialog);
		assertTrue(first.isShowing());
		// Showing the dialog resets the count to zero.
		assertEquals(0, PrefsHelper.getOperationCount(home));

		first.findViewById(R.id.LaterButton).performClick();
		assertFalse(first.isShowing());
		// After Later, nine more events show nothing and the tenth brings a new dialog.
		assertEquals(null, raise(home, 9));
		Dialog second = raise(home, 1);
		assertNotSame(first, second);

		second.findViewById(R.id.rate_us_5).performClick();
		assertEquals(home.getString(R.string.app_is_not_available), ShadowToast.getTextOfLatestToast());
		// Choosing to rate ends the prompts. No store app is present, so a toast shows, and thirty
		// more events raise nothing.
		assertEquals(null, raise(home, 30));
	}

	@Test
	public void neverStopsTheDialogAndAnAppContextOnlyCounts() {
		MainCategories home = StartTest.startApp();
		for (int i = 0; i < 7; i++) {
			RateAppBase.onRaterEvent(home.getApplicationContext(), "Rater Event - Widget Opened");
		}
		// Seven events through the application context are counted but show no dialog. One more
		// through the activity shows the dialog and resets the count. After Never, thirty events
		// leave the count at 30 with no dialog.
		assertEquals(7, PrefsHelper.getOperationCount(home));
		Dialog dialog = raise(home, 1);
		dialog.findViewById(R.id.never).performClick();
		assertEquals(null, raise(home, 30));
		assertEquals(30, PrefsHelper.getOperationCount(home));
	}
}
