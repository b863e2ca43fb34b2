/*
 * Drives the app from its launcher intent, through the splash screen, to the home screen, then
 * checks the licence dialog shown there. startApp builds the splash activity from the package's
 * launch intent and advances the main looper three seconds. It then builds the home activity by
 * hand from the intent the splash recorded. The test reuses that helper and presses the dialog's
 * positive button, expecting a fresh dialog in its place.
 */
package com.mivatia.mydietcoachpro.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/** Starts the launcher activity as the manifest declares it and follows the splash to the home screen. */
	static MainCategories startApp() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.syrato.sos");
		Activity splash = Robolectric.buildActivity(Main.class, launch).setup().get();
		// Three seconds of simulated time let delayed messages posted by the splash run, because
		// the assertions below expect it to have started the home screen and to be finishing by
		// then.
		ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainCategories.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
		// Robolectric only records a started intent, so the home activity is built from it here;
		// the idle that follows runs work posted during setup before the caller inspects the
		// screen.
		MainCategories home = Robolectric.buildActivity(MainCategories.class, next).setup().get();
		ShadowLooper.idleMainLooper();
		return home;
	}

	@Test
	public void launcherShowsSplashThenHomeWithTheRefusedLicence() {
		MainCategories home = startApp();
		assertTrue(home.findViewById(com.mivatia.mydietcoachprilib.R.id.btn_panic).isShown());

		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("The licence could not be checked. Please try again.",
				((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

		// Retry must put up a new dialog rather than reshow the first; assertNotSame checks that
		// the latest dialog is a different instance.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		AlertDialog again = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertNotSame(dialog, again);
		assertTrue(again.isShowing());
	}
}
