/*
 * Follows a shared tip from the SOS screen through the shared tips list and its share dialog into
 * FacebookShare, then feeds back what the Facebook app would answer. The first test checks the
 * intent FacebookShare sends and a successful post. The second covers an error result, a cancel,
 * and an offline start. Results go back through the activity shadow's receiveResult, which passes
 * them to the screen's result handling.
 */
package com.syrato.sos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.ListView;

import com.calvitor.utilities.FacebookShare;
import com.facebook.share.widget.ShareDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import tipsservice.TipsServer;

/** A shared tip posted on Facebook: the Facebook app (stand-in SDK) answers, and the share screen closes. */
@RunWith(RobolectricTestRunner.class)
public class FacebookShareTest {

	/**
	 * The dialog text for the third shared tip, the one in the Sweets category; FacebookShare must
	 * pass it on unchanged as the post title.
	 */
	private static final String TIP = "A good weight loss tip for Sweets: Keep sweets out of sight, in an upper cupboard, so you do not see them all day.";

	private static FacebookShare open(Intent post) {
		return Robolectric.buildActivity(FacebookShare.class, post).setup().get();
	}

	/** The Facebook app's screen that FacebookShare started for its result. */
	private static ShadowActivity.IntentForResult facebookApp(FacebookShare share) {
		// Takes the next activity FacebookShare started for a result and fails at once unless it
		// was addressed to the Facebook app's package.
		ShadowActivity.IntentForResult started = shadowOf(share).getNextStartedActivityForResult();
		assertEquals(ShareDialog.FACEBOOK_APP, started.intent.getPackage());
		return started;
	}

	@Test
	public void shareATipOnFacebookAndComeBack() throws Exception {
		// The overlay list is static and survives between tests, so it is emptied before the first
		// screen opens.
		OverlayManager.overlays.clear();
		TipsServer.start();
		Context ctx = RuntimeEnvironment.getApplication();
		SOS sos = Robolectric.buildActivity(SOS.class, new Intent(ctx, SOS.class)).setup().get();
		sos.findViewById(R.id.bt_shared_tips).performClick();
		SharedTipsActivity shared = Robolectric.buildActivity(SharedTipsActivity.class,
				shadowOf(sos).getNextStartedActivity()).setup().get();
		// The download runs off the main thread: this polls up to 1500 times with 10 ms sleeps,
		// about 15 seconds, idling the main looper each time so the result can close the progress
		// dialog.
		for (int i = 0; i < 1500 && shared.progressDialog.isShowing(); i++) {
			Thread.sleep(10);
			ShadowLooper.idleMainLooper();
		}
		ListView list = (ListView) shared.findViewById(R.id.lv_shared_tips);
		// Creates the row views so getChildAt can reach them; a ListView in Robolectric has no
		// children until its items are populated.
		shadowOf(list).populateItems();

		list.getChildAt(2).findViewById(R.id.bt_fb_share_tip).performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// The neutral button is the Facebook choice; in SharedTipsTest the positive button leads
		// to a plain share chooser instead.
		dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		ShadowLooper.idleMainLooper();
		Intent post = shadowOf(shared).getNextStartedActivity();
		assertEquals(FacebookShare.class.getName(), post.getComponent().getClassName());

		FacebookShare share = open(post);
		assertTrue(share.findViewById(R.id.fbshare_main).isShown());
		ShadowActivity.IntentForResult facebook = facebookApp(share);
		assertEquals(TIP, facebook.intent.getStringExtra(Intent.EXTRA_TITLE));
		assertEquals("https://play.google.com/store/apps/details?id=com.syrato.sos",
				facebook.intent.getStringExtra(Intent.EXTRA_TEXT));

		// An OK result with a post id and no error_message counts as success: FacebookShare
		// finishes, the tips list stays open, and no toast appears.
		shadowOf(share).receiveResult(facebook.intent, Activity.RESULT_OK, new Intent().putExtra("post_id", "1_2"));
		assertTrue(share.isFinishing());
		assertFalse(shared.isFinishing());
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void anErrorIsToldACancelJustClosesAndOfflineOnlySaysSo() {
		Intent post = new Intent(RuntimeEnvironment.getApplication(), FacebookShare.class).putExtra("fb_content", TIP);
		FacebookShare share = open(post);
		ShadowActivity.IntentForResult facebook = facebookApp(share);
		// An OK result that carries error_message is treated as an error, not a success, and ends
		// with the error toast.
		shadowOf(share).receiveResult(facebook.intent, Activity.RESULT_OK, new Intent().putExtra("error_message", "no network"));
		ShadowLooper.idleMainLooper();
		assertTrue(share.isFinishing());
		assertEquals("An error occurred, please try again later", ShadowToast.getTextOfLatestToast());

		// The toast is cleared so the null check after the cancel only sees toasts from that step.
		ShadowToast.reset();
		share = open(post);
		facebook = facebookApp(share);
		// A cancelled result with no data closes the screen silently.
		shadowOf(share).receiveResult(facebook.intent, Activity.RESULT_CANCELED, null);
		assertTrue(share.isFinishing());
		assertNull(ShadowToast.getLatestToast());

		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, FacebookShare only shows the offline toast and never starts the
		// Facebook app for a result.
		shadowOf(manager).setActiveNetworkInfo(null);
		share = open(post);
		assertEquals("You are not online. Please connect to the internet and try again.", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(share).getNextStartedActivityForResult());
	}
}
