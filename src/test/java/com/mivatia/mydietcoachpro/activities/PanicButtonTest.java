/*
 * Drives the home screen's panic and tips buttons and follows each started intent into the screen
 * it names, building that screen from the captured intent. A @Before step empties the process-wide
 * overlay list, so every test sees the intro overlay as on a first visit. Intents are read with
 * getNextStartedActivity, which removes each one it returns, so each read must come right after
 * the click that started that intent.
 */
package com.mivatia.mydietcoachpro.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivatia.mydietcoachprilib.R;
import com.mivatia.utils.AppUtils;
import com.syrato.sos.CoachingStatements;
import com.syrato.sos.OverlayManager;
import com.syrato.sos.SOS;
import com.syrato.sos.TipsLoader;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The home screen's panic buttons and daily tip, and the screens they lead to. */
@RunWith(RobolectricTestRunner.class)
public class PanicButtonTest {

	@Before
	public void forgetOverlays() throws Exception {
		// The overlay list is per process; each test has fresh preferences.
		java.lang.reflect.Field overlays = OverlayManager.class.getDeclaredField("overlays");
		overlays.setAccessible(true);
		((List<?>) overlays.get(null)).clear();
	}

	@Test
	public void bothPanicButtonsOpenThePanicScreenWhereACommitmentCounts() {
		MainCategories home = StartTest.startApp();
		home.findViewById(R.id.ib_panic).performClick();
		// This read consumes the first click's intent, so the read after the next click returns
		// the intent started by btn_panic.
		assertEquals(PanicButtonActivity.class.getName(),
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		home.findViewById(R.id.btn_panic).performClick();
		Intent intent = shadowOf(home).getNextStartedActivity();
		PanicButtonActivity panic = Robolectric.buildActivity(PanicButtonActivity.class, intent).setup().get();

		String tip = ((TextView) panic.findViewById(R.id.tv_random_tip)).getText().toString();
		// The tip is drawn from the loaded tips, so the test checks only that it is one of them,
		// not which one.
		assertTrue(TipsLoader.getInstance(panic).getContents().contains(tip));

		((EditText) panic.findViewById(R.id.et_food)).setText("chocolate cake");
		panic.findViewById(R.id.bt_commit).performClick();
		assertEquals("Well done! You said no to chocolate cake.",
				((TextView) panic.findViewById(R.id.tv_success)).getText().toString());
		((EditText) panic.findViewById(R.id.et_food)).setText("");
		// An empty food name gives the generic message instead of the named one. The badge counter
		// has now seen two commits, one per click.
		panic.findViewById(R.id.bt_commit).performClick();
		assertEquals("Well done! You beat the craving.",
				((TextView) panic.findViewById(R.id.tv_success)).getText().toString());
		assertEquals("Cravings beaten so far: 2", ((TextView) panic.findViewById(R.id.tv_badges)).getText().toString());

		panic.findViewById(R.id.bt_all_tips).performClick();
		assertEquals(SOS.class.getName(), shadowOf(panic).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void dailyTipOpensSituationsWhoseTipsAreRead() {
		MainCategories home = StartTest.startApp();
		home.findViewById(R.id.btn_tips).performClick();
		ShadowActivity.IntentForResult forResult = shadowOf(home).getNextStartedActivityForResult();
		// The daily tip starts SOS for a result, and the home screen's request code is asserted as
		// sent.
		assertEquals(1367, forResult.requestCode);
		assertEquals(SOS.class.getName(), forResult.intent.getComponent().getClassName());

		SOS sos = Robolectric.buildActivity(SOS.class, forResult.intent).setup().get();
		// Advances the main looper's clock by one second, so work posted with a delay inside that
		// span runs before the dialog is read.
		ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
		// The first visits show the intro overlay; 'do not show again' ends it.
		Dialog overlay = ShadowDialog.getLatestDialog();
		assertTrue(overlay.isShowing());
		((CheckBox) overlay.findViewById(R.id.overlay_checkbox)).setChecked(true);
		overlay.findViewById(R.id.overlay_close).performClick();
		assertFalse(overlay.isShowing());

		ViewGroup situations = (ViewGroup) sos.findViewById(R.id.tl_sos_wrapper);
		assertEquals(12, situations.getChildCount());
		// Child 3 of the twelve situations is the one whose tips screen is titled Eating out.
		situations.getChildAt(3).performClick();
		Intent open = shadowOf(sos).getNextStartedActivity();
		assertEquals(CoachingStatements.class.getName(), open.getComponent().getClassName());

		CoachingStatements tips = Robolectric.buildActivity(CoachingStatements.class, open).setup().get();
		assertEquals("Eating out", ((TextView) tips.findViewById(R.id.tips_small_title)).getText().toString());
		ViewGroup group = (ViewGroup) tips.findViewById(R.id.coachinggroup);
		// There is one row per loaded tip, in loaded order, and each row has the tip text and an
		// image.
		assertEquals(TipsLoader.getInstance(tips).getContents().size(), group.getChildCount());
		View first = group.getChildAt(0);
		assertEquals(TipsLoader.getInstance(tips).getContents().get(0),
				((TextView) first.findViewById(R.id.tips_text)).getText().toString());
		assertTrue(((ImageView) first.findViewById(R.id.tips_image)).getDrawable() != null);

		SOS again = Robolectric.buildActivity(SOS.class, forResult.intent).setup().get();
		ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
		// No newer dialog was shown, so the latest one is still the closed overlay. This shows the
		// ticked box was stored.
		assertTrue(ShadowDialog.getLatestDialog() == overlay);

		// With the daily tip dialog marked as already presented, the same button still leads
		// straight to SOS.
		AppUtils.putBoolean(home, "DailyTipDialogPresented", true);
		home.findViewById(R.id.btn_tips).performClick();
		assertEquals(SOS.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}
}
