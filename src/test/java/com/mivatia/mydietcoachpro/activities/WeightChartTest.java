/*
 * Tests the diary's Charts tab: adding weights and measurements through its dialog, editing and
 * deleting points, the goal point, the points earned for weights, and the unit labels. Entries are
 * either stored directly through WeightDao or typed into the add dialog with add and typeAndSave.
 * The chart is then probed with touchPoint, which sweeps touches over the GraphicalView until one
 * selects a point of the wanted value. Edit and delete menu items act on the point last touched,
 * so touchPoint must run before onContextItemSelected.
 */
package com.mivatia.mydietcoachpro.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.calvitor.managers.GamificationManager;
import com.calvitor.managers.PointsManager;
import com.mivatia.mydietcoachprilib.R;
import com.mivatia.mydietcoachpro.db.WeightDao;
import com.mivatia.mydietcoachpro.infra.Prefs;
import com.mivatia.mydietcoachpro.infra.UnitSystem;
import com.mivatia.mydietcoachpro.infra.WeightEntry;

import java.util.Calendar;
import java.util.List;

import org.achartengine.GraphicalView;
import org.achartengine.model.SeriesSelection;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The diary's Charts tab: weights and body measurements on the chart.
 */
@RunWith(RobolectricTestRunner.class)
public class WeightChartTest {

	/**
	 * Application context shared by the DAO, the preference helpers and the managers, so all of
	 * them read and write the same storage within a test.
	 */
	private final Context context = RuntimeEnvironment.getApplication();

	/** The Charts tab, started with the intent TabTitleActivity gives it. */
	static MeasurmentsActivity openCharts() {
		Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(),
				"com.mivatia.mydietcoachpro.activities.MeasurmentsActivity");
		MeasurmentsActivity charts = Robolectric.buildActivity(MeasurmentsActivity.class, intent).setup().get();
		// Draining the looper runs work posted during setup before the caller reads the chart.
		ShadowLooper.idleMainLooper();
		return charts;
	}

	/** Types the value in the open add or edit dialog and saves it. */
	static void typeAndSave(String text) {
		// Acts on whichever dialog opened last, so the caller must have just opened the add or
		// edit dialog.
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.et_add_weight_id)).setText(text);
		// Saving through the button runs the screen's own checks; the invalid-weight test relies
		// on that.
		dialog.findViewById(R.id.bt_save_weight_id).performClick();
		ShadowLooper.idleMainLooper();
	}

	/**
	 * MeasurmentsActivity values from openCharts are passed here, so it is a WeightChartActivity.
	 */
	static void add(WeightChartActivity chart, String text) {
		chart.findViewById(R.id.add).performClick();
		typeAndSave(text);
	}

	/** Slides a finger over the chart until it rests on the drawn point of the value, and lifts it there. */
	static SeriesSelection touchPoint(GraphicalView view, double value) {
		long now = SystemClock.uptimeMillis();
		// Probes every third pixel, row by row; a 300 by 300 pixel view means up to 100 times 100
		// = 10,000 touches before giving up.
		for (int y = 0; y < view.getHeight(); y += 3) {
			for (int x = 0; x < view.getWidth(); x += 3) {
				view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
				// After the down event, getCurrentSeriesAndPoint reports the point under the
				// finger, or null when there is none.
				SeriesSelection hit = view.getCurrentSeriesAndPoint();
				// Values match within 0.01 because stored floats widen to slightly different
				// doubles, for example 79.9f becomes about 79.90000153.
				boolean found = hit != null && Math.abs(hit.getValue() - value) < 0.01;
				// A miss ends with CANCEL so no tap lands on the wrong point; only a hit is lifted
				// with UP, so the tap acts there as a user's would, for example opening the goal's
				// menu in edit mode.
				view.dispatchTouchEvent(MotionEvent.obtain(now, now, found ? MotionEvent.ACTION_UP : MotionEvent.ACTION_CANCEL, x, y, 0));
				ShadowLooper.idleMainLooper();
				if (found)
					return hit;
			}
		}
		// Null when no probed pixel hits the value; the tests wrap the result in assertNotNull or
		// read it directly.
		return null;
	}

	private static Calendar daysAgo(int days) {
		Calendar day = Calendar.getInstance();
		// The negative offset moves back that many days and keeps the current time of day.
		day.add(Calendar.DAY_OF_YEAR, -days);
		return day;
	}

	private void store(float value, int daysAgo) {
		WeightEntry entry = new WeightEntry();
		entry.setDate(daysAgo(daysAgo));
		entry.setValue(value);
		new WeightDao(context).insertOnDate(entry);
	}

	@Test
	public void addButtonRecordsWeightsThatTheChartShows() {
		// Stored one day ago, so the weight typed today comes after it and is read at index 1
		// below.
		store(80.5f, 1);
		MeasurmentsActivity charts = openCharts();
		assertEquals("Weight", ((TextView) charts.findViewById(R.id.tv_chart_title)).getText().toString());

		add(charts, "79.9");

		List<WeightEntry> weights = new WeightDao(context).getWeights(-1);
		assertEquals(2, weights.size());
		assertEquals(79.9f, weights.get(1).getValue(), 0.001);
		assertNotNull(touchPoint(charts.chartView, 80.5));
		assertNotNull(touchPoint(charts.chartView, 79.9));
	}

	@Test
	public void weightBelowTheGoalEarnsAchievement3AndOtherwise10() {
		// With a goal of 75, 80 lies above it and earns event 10's points, while 74.5 lies below
		// it and earns event 3's; the total is read before each add so earlier points don't
		// matter.
		Prefs.setGoalWeight(75f, context);
		MeasurmentsActivity charts = openCharts();
		GamificationManager gamification = GamificationManager.getInstance(context);
		PointsManager points = PointsManager.getInstance(context);

		int before = points.getPoints();
		add(charts, "80");
		assertEquals(before + gamification.findEvent(10).getPoints(), points.getPoints());

		before = points.getPoints();
		add(charts, "74.5");
		assertEquals(before + gamification.findEvent(3).getPoints(), points.getPoints());
	}

	@Test
	public void invalidWeightIsRefusedAndTheDialogStays() {
		MeasurmentsActivity charts = openCharts();
		// A value of 0 is refused: the dialog stays open and no weight is stored.
		add(charts, "0");
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(0, new WeightDao(context).getWeights(-1).size());
	}

	@Test
	public void editModeChangesAndDeletesAWeightAndTheGoalPointOnlyEditsTheGoal() {
		store(80.5f, 2);
		store(79.9f, 1);
		Prefs.setGoalWeight(70f, context);
		MeasurmentsActivity charts = openCharts();
		charts.findViewById(R.id.edit).performClick();
		ShadowLooper.idleMainLooper();
		// Edit mode relabels the button "Done"; touching points then leads to the edit and delete
		// menu items used below.
		assertEquals("Done", ((TextView) charts.findViewById(R.id.tv_edit_weight)).getText().toString());

		SeriesSelection point = touchPoint(charts.chartView, 80.5);
		// Series 0 holds the weights; series 1, touched later at 70, holds the goal.
		assertEquals(0, point.getSeriesIndex());
		// The menu item acts on the point just touched, which is why touchPoint runs first.
		charts.onContextItemSelected(new RoboMenuItem(R.id.menu_edit));
		assertEquals("Edit weight", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_add_weight_title)).getText().toString());
		typeAndSave("81.2");
		// 80.5 was stored first, so it stays at index 0 and now reads 81.2.
		assertEquals(81.2f, new WeightDao(context).getWeights(-1).get(0).getValue(), 0.001);

		touchPoint(charts.chartView, 79.9);
		charts.onContextItemSelected(new RoboMenuItem(R.id.menu_delete));
		AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
		// Deletion waits for confirmation; the positive button removes 79.9 and leaves the one
		// edited weight.
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		List<WeightEntry> weights = new WeightDao(context).getWeights(-1);
		assertEquals(1, weights.size());
		assertEquals(81.2f, weights.get(0).getValue(), 0.001);

		assertEquals(1, touchPoint(charts.chartView, 70).getSeriesIndex());
		// Touching the goal opens a list dialog with a single Edit entry, so delete is not offered
		// for it.
		ListAdapter goalMenu = ShadowAlertDialog.getLatestAlertDialog().getListView().getAdapter();
		assertEquals("the goal's menu offers only Edit", 1, goalMenu.getCount());
		assertEquals("Edit", goalMenu.getItem(0).toString());
		charts.onContextItemSelected(new RoboMenuItem(R.id.menu_edit));
		// Saving through the same dialog changes the goal preference, not a stored weight, and the
		// goal point moves to 75.
		typeAndSave("75");
		assertEquals(75f, Prefs.getGoalWeight(context), 0.001);
		assertNotNull(touchPoint(charts.chartView, 75));
	}

	@Test
	public void measurementsAreRecordedInCentimetresOrInches() {
		MeasurmentsActivity charts = openCharts();
		// Selecting the waist item switches the chart, so a value typed next is stored as a Waist
		// measurement and no weight is added.
		charts.onContextItemSelected(new RoboMenuItem(R.id.waist));
		assertEquals("Waist", ((TextView) charts.findViewById(R.id.tv_chart_title)).getText().toString());

		charts.findViewById(R.id.add).performClick();
		assertEquals("cm", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_add_weight_measurement_id)).getText().toString());
		typeAndSave("90");
		WeightDao dao = new WeightDao(context);
		assertEquals(90f, dao.getMeasurements(-1, MeasurementType.Waist.ordinal()).get(0).getValue(), 0.001);
		assertEquals(0, dao.getWeights(-1).size());
		assertNotNull(touchPoint(charts.chartView, 90));

		// After switching to the pound system, lengths are labelled "inches" and weights "lbs" in
		// the add dialog.
		Prefs.setUnitSystem(context, UnitSystem.eLbs);
		charts.findViewById(R.id.add).performClick();
		assertEquals("inches", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_add_weight_measurement_id)).getText().toString());
		charts.onContextItemSelected(new RoboMenuItem(R.id.weight));
		charts.findViewById(R.id.add).performClick();
		assertEquals("lbs", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_add_weight_measurement_id)).getText().toString());
	}
}
