/*
 * Tests the weight tracker reached from the home screen's tracking button. Weights are written
 * straight into WeightDao with past dates. The screen is then built from the intent home started,
 * and the main looper is run long enough for loading and animations to finish. The tests read the
 * wheel value and the rows, newest first with the change from the previous weight. They also cover
 * the typed-weight editor with its range check and rounding, and the popup's share and delete
 * actions.
 */
package com.mivatia.mydietcoachpro.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.mivatia.mydietcoachprilib.R;
import com.mivatia.mydietcoachpro.db.WeightDao;
import com.mivatia.mydietcoachpro.infra.WeightEntry;
import com.mivatia.utils.AppUtils;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The weight tracker, opened from the home screen's tracking button.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityTrackingTest {

	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Shifts the new entry's own Calendar back by daysAgo days before inserting it, and returns
	 * that Calendar so a test can format the same date later.
	 */
	private Calendar store(float value, int daysAgo) {
		WeightEntry entry = new WeightEntry();
		entry.getDate().add(Calendar.DAY_OF_YEAR, -daysAgo);
		entry.setValue(value);
		new WeightDao(context).insertOnDate(entry);
		return entry.getDate();
	}

	private ActivityTracking openFromHome() {
		MainCategories home = StartTest.startApp();
		home.findViewById(R.id.track_image_view).performClick();
		Intent intent = shadowOf(home).getNextStartedActivity();
		ActivityTracking tracking = Robolectric.buildActivity(ActivityTracking.class, intent).setup().get();
		// Three seconds of main-looper time let posted loading and animation work run to the end
		// before anything is checked.
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		return tracking;
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	private static View row(ActivityTracking tracking, int position) {
		RecyclerView rows = (RecyclerView) tracking.findViewById(R.id.previous_measurements_recycler_view);
		// findViewHolderForAdapterPosition gives null for a row that is not laid out, so only rows
		// on screen can be read this way.
		return rows.findViewHolderForAdapterPosition(position).itemView;
	}

	@Test
	public void homeButtonOpensTheWeightsSoFarNewestFirst() {
		store(80.5f, 2);
		store(79.9f, 1);
		ActivityTracking tracking = openFromHome();

		assertEquals("79.9", text(tracking.getWindow().getDecorView(), R.id.wheele_weight_text));
		assertEquals("79.9 kg", text(row(tracking, 0), R.id.tv_list_row_title));
		// The top row shows 79.9 − 80.5 = −0.6.
		assertEquals("-0.6", text(row(tracking, 0), R.id.info_weight_lost));
		assertEquals("80.5 kg", text(row(tracking, 1), R.id.tv_list_row_title));
		// the rows came in one by one and the scale is set back after the last
		assertEquals(1f, row(tracking, 1).getAlpha(), 0);
		assertEquals(View.GONE, tracking.findViewById(R.id.switch_off).getVisibility());
		assertEquals(View.VISIBLE, tracking.findViewById(R.id.first_top_gray_weight).getVisibility());
	}

	@Test
	public void typedWeightGoesOnTheWheelAndIsSaved() {
		store(79.9f, 1);
		ActivityTracking tracking = openFromHome();
		EditText editor = (EditText) tracking.findViewById(R.id.tracker_weight);

		tracking.findViewById(R.id.wheele_weight_text).performClick();
		assertEquals(View.VISIBLE, editor.getVisibility());
		editor.setText("5");
		editor.onEditorAction(EditorInfo.IME_ACTION_DONE);
		// 5 is outside the 20–300 kg range, so a toast appears and the editor stays open.
		assertEquals("Please enter a weight between 20 and 300 kg", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, editor.getVisibility());

		editor.setText("81.26");
		editor.onEditorAction(EditorInfo.IME_ACTION_DONE);
		assertEquals(View.GONE, editor.getVisibility());
		// 81.26 goes on the wheel rounded to one decimal, 81.3.
		assertEquals("81.3", text(tracking.getWindow().getDecorView(), R.id.wheele_weight_text));
		// The change from the stored 79.9 reads +1.4 kg.
		assertEquals("+1.4 kg", text(tracking.getWindow().getDecorView(), R.id.current_weight_tv));

		// a pause in typing puts the weight on the wheel too
		tracking.findViewById(R.id.wheele_weight_text).performClick();
		editor.setText("78.04");
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		// Without pressing Done, two idle seconds are enough for the typed 78.04 to reach the
		// wheel as 78.0.
		assertEquals("78.0", text(tracking.getWindow().getDecorView(), R.id.wheele_weight_text));

		tracking.findViewById(R.id.bt_save_weight_id).performClick();
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		List<WeightEntry> weights = new WeightDao(context).getWeights(-1);
		// The saved 78.0 is expected at the last index of getWeights(-1), and it also tops the
		// rows.
		assertEquals(78.0f, weights.get(weights.size() - 1).getValue(), 0.001);
		assertEquals("78.0 kg", text(row(tracking, 0), R.id.tv_list_row_title));
	}

	@Test
	public void pointPopupShowsTheChangeSharesAndDeletes() {
		store(80.5f, 2);
		Calendar last = store(79.9f, 1);
		ActivityTracking tracking = openFromHome();

		row(tracking, 0).performClick();
		Dialog popup = ShadowDialog.getLatestDialog();
		assertTrue(popup instanceof TrackPopupDialog);
		assertEquals("Weight: 79.9 kg", text(popup.getWindow().getDecorView(), R.id.weight_popup));
		// The popup states the 0.6 kg drop from 80.5 to 79.9.
		assertEquals("Lost 0.6 kg since the previous weight", text(popup.getWindow().getDecorView(), R.id.lost_popup));

		// The menu item is passed straight to the popup; share starts a chooser wrapping a text
		// intent that ends with the entry's formatted date.
		popup.onMenuItemSelected(0, new RoboMenuItem(R.id.menu_share));
		Intent chooser = shadowOf(tracking).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("I weighed 79.9 kg and lost 0.6 kg since the previous weight " + AppUtils.formatDate(last, tracking),
				share.getStringExtra(Intent.EXTRA_TEXT));

		popup.onMenuItemSelected(0, new RoboMenuItem(R.id.menu_delete));
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		// Delete removes the 79.9 entry, leaving one weight, so 80.5 moves up to row 0.
		assertEquals(1, new WeightDao(context).getWeights(-1).size());
		assertEquals("80.5 kg", text(row(tracking, 0), R.id.tv_list_row_title));
	}
}
