package com.syrato.sos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.mivatia.utils.AppUtils;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import tipsservice.TipsServer;

/** Shared tips from the tips service stand-in: browse them by situation, adopt one, share one. */
@RunWith(RobolectricTestRunner.class)
public class SharedTipsTest {

	private TipsServer server;

	@Before
	public void startService() throws Exception {
		OverlayManager.overlays.clear();
		server = TipsServer.start();
	}

	@After
	public void serviceUp() {
		server.setDown(false);
		server.setDelay(0);
	}

	private SharedTipsActivity openSharedTips() throws Exception {
		SharedTipsActivity shared = startSharedTips();
		waitForDialogToClose(shared);
		return shared;
	}

	private static void waitForDialogToClose(SharedTipsActivity shared) throws Exception {
		for (int i = 0; i < 1500 && shared.progressDialog.isShowing(); i++) {
			Thread.sleep(10);
			ShadowLooper.idleMainLooper();
		}
		assertFalse(shared.progressDialog.isShowing());
	}

	private SharedTipsActivity startSharedTips() throws Exception {
		Context ctx = RuntimeEnvironment.getApplication();
		SOS sos = Robolectric.buildActivity(SOS.class, new Intent(ctx, SOS.class)).setup().get();
		sos.findViewById(R.id.bt_shared_tips).performClick();
		Intent intent = shadowOf(sos).getNextStartedActivity();
		return Robolectric.buildActivity(SharedTipsActivity.class, intent).setup().get();
	}

	@Test
	public void browseByCategoryThenAdoptAndShareATip() throws Exception {
		SharedTipsActivity shared = openSharedTips();
		ListView list = (ListView) shared.findViewById(R.id.lv_shared_tips);
		CoachingTipAdapter adapter = (CoachingTipAdapter) list.getAdapter();
		assertEquals(6, adapter.getCount());
		shadowOf(list).populateItems();

		View first = list.getChildAt(0);
		assertEquals("Food cravings", ((TextView) first.findViewById(R.id.tv_shared_tip_category)).getText().toString());
		assertEquals("Chew a piece of sugar-free gum while you cook.",
				((TextView) first.findViewById(R.id.tv_shared_tip_content)).getText().toString());
		assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.tv_shared_tip_category).getVisibility());
		assertEquals("Sweets",
				((TextView) list.getChildAt(2).findViewById(R.id.tv_shared_tip_category)).getText().toString());

		first.findViewById(R.id.bt_add_shared_tip).performClick();
		Intent adopt = shadowOf(shared).getNextStartedActivity();
		AddTipActivity add = Robolectric.buildActivity(AddTipActivity.class, adopt).setup().get();
		assertEquals("Chew a piece of sugar-free gum while you cook.",
				((EditText) add.findViewById(R.id.et_tip_text_box)).getText().toString());
		assertEquals(0, ((Spinner) add.findViewById(R.id.sp_tips_category)).getSelectedItemPosition());
		add.findViewById(R.id.bt_tip_save_button).performClick();
		assertTrue(add.isFinishing());

		Intent coaching = new Intent(shared, CoachingStatements.class).putExtra("situationPos", "0");
		CoachingStatements tips = Robolectric.buildActivity(CoachingStatements.class, coaching).setup().get();
		ViewGroup group = (ViewGroup) tips.findViewById(R.id.coachinggroup);
		assertEquals("Chew a piece of sugar-free gum while you cook.",
				((TextView) group.getChildAt(0).findViewById(R.id.tips_text)).getText().toString());

		list.getChildAt(2).findViewById(R.id.bt_fb_share_tip).performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		String text = "A good weight loss tip for Sweets: Keep sweets out of sight, in an upper cupboard, so you do not see them all day.";
		assertEquals(text, shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		Intent chooser = shadowOf(shared).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(text, send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void adoptingAnEmptyTipIsRefused() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddTipActivity.class)
				.putExtra("category_id", 2).putExtra("tip_text", " ").putExtra("shared_tip", true);
		AddTipActivity add = Robolectric.buildActivity(AddTipActivity.class, intent).setup().get();
		add.findViewById(R.id.bt_tip_save_button).performClick();
		assertEquals("Please write a tip first.", ShadowToast.getTextOfLatestToast());
		assertFalse(add.isFinishing());
	}

	@Test
	public void serviceDownShowsTheProblemAndNoList() throws Exception {
		server.setDown(true);
		SharedTipsActivity shared = openSharedTips();
		assertNull(((ListView) shared.findViewById(R.id.lv_shared_tips)).getAdapter());
		assertEquals("A problem occurred. Please try again later.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aSlowDownloadTimesOutOrIsCancelledWithTheProblemShown() throws Exception {
		server.setDelay(4000);
		SharedTipsActivity shared = startSharedTips();
		ShadowLooper.idleMainLooper(SharedTipsActivity.DOWNLOAD_TIMEOUT, TimeUnit.MILLISECONDS);
		assertTrue(shared.downloadTask.isCancelled());
		waitForDialogToClose(shared);
		assertEquals("A problem occurred. Please try again later.", ShadowToast.getTextOfLatestToast());

		ShadowToast.reset();
		shared = startSharedTips();
		shared.progressDialog.cancel();
		ShadowLooper.idleMainLooper();
		assertTrue(shared.downloadTask.isCancelled());
		for (int i = 0; i < 500 && ShadowToast.getTextOfLatestToast() == null; i++) {
			Thread.sleep(10);
			ShadowLooper.idleMainLooper();
		}
		assertEquals("A problem occurred. Please try again later.", ShadowToast.getTextOfLatestToast());
		assertNull(((ListView) shared.findViewById(R.id.lv_shared_tips)).getAdapter());
	}

	@Test
	public void downloadAsksOnlyForNewerTipsAndKeepsThemNewestFirst() throws Exception {
		Context ctx = RuntimeEnvironment.getApplication();
		AppUtils.putString(ctx, SharedTipsManager.STORED_TIPS, "[{\"category\":5,\"text\":\"kept\",\"stamp\":1003}]");
		SharedTipsManager manager = new SharedTipsManager(ctx);
		assertTrue(manager.downloadAndUpdateLatestTips(ctx));
		assertEquals("[{\"category\":10,\"text\":\"After a slip, I write down what led to it and plan for next time.\",\"stamp\":1005},"
				+ "{\"category\":3,\"text\":\"Share a dessert with the whole table instead of ordering one for yourself.\",\"stamp\":1004},"
				+ "{\"category\":5,\"text\":\"kept\",\"stamp\":1003}]",
				AppUtils.getString(ctx, SharedTipsManager.STORED_TIPS, null));
		StringBuilder order = new StringBuilder();
		for (CoachingTip tip : new SharedTipsManager(ctx).getTipsByCategory()) {
			order.append(tip.getCategory()).append(':').append(tip.getStamp()).append(' ');
		}
		assertEquals("3:1004 5:1003 10:1005 ", order.toString());
	}
}
