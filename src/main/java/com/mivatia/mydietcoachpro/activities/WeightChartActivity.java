/*
 * Shows the user's weight history as an achartengine time chart with an optional goal point, and
 * lets the user add, edit and delete measurements. refreshChart is the central path: it reloads
 * data from WeightDao into dateSets and valueSets, builds a new renderer, and recreates the chart
 * view inside R.id.chart. It auto-scales the axes when forced, on the first build, or with fewer
 * than two points. Edit mode turns pan and zoom off and point clicks on, and a context menu on a
 * point opens the edit dialog or a delete confirmation, which comes back through handleConfirmed.
 * Protected hooks let subclasses change titles, units, axis defaults, loading and goal handling.
 */
package com.mivatia.mydietcoachpro.activities;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.syrato.sos.BaseActivity;
import com.flurry.android.FlurryAgent;
import com.calvitor.GamifiedActivity;
import com.calvitor.listeners.GamificationListener;
import com.calvitor.views.LevelDialog;
import com.calvitor.views.RewardDialog;
import com.mivatia.marketing_utils.RateAppBase;
import com.mivatia.mdcutils.SessionTracker;
import com.mivatia.mydietcoachprilib.R;
import com.mivatia.mydietcoachpro.db.WeightDao;
import com.mivatia.mydietcoachpro.infra.Prefs;
import com.mivatia.mydietcoachpro.infra.WeightEntry;
import com.mivatia.mydietcoachpro.interfaces.ActionCallbacks;
import com.mivatia.utils.AppUtils;
import com.mivatia.utils.ConfirmDialog;
import com.mivatia.utils.FontUtils;
import com.mivatia.utils.InfoDialog;
import com.mivatia.utils.MeasurementListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.SeriesSelection;
import org.achartengine.model.TimeSeries;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public class WeightChartActivity extends BaseActivity implements GamificationListener, ActionCallbacks, MeasurementListener {

	/**
	 * Replaced by buildDataset's result on every createChartView, and saved and restored with the
	 * renderer and series fields.
	 */
	private XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
	/**
	 * Recreated on each refreshChart, keeping only the previous instance's four axis limits.
	 * Series renderers are added weight first, then goal, to line up with the dataset's series
	 * indexes.
	 */
	private XYMultipleSeriesRenderer chartRenderer = new XYMultipleSeriesRenderer();

	/**
	 * Null until the first buildChartRenderer call, so refreshChart reads null as a first build
	 * and auto-scales.
	 */
	private XYSeriesRenderer currentRenderer;
	private TimeSeries currentSeries; // weight time series
	private XYSeriesRenderer goalRenderer;
	private TimeSeries goalSeries;

	GraphicalView chartView;
	protected boolean forceRebuild = false; // set to true if you changed the
											// settings and you want a refresh
											// with new scaling

	private boolean editMode = false;
	/**
	 * Kept so onDeleteConfirmed can dismiss it; reset to null after dismissal.
	 */
	private ConfirmDialog deleteDialog;


	/**
	 * One dates array per series, parallel to valueSets by index; loadWeightData adds at most one
	 * pair, read by buildDataset in the order of getSeriesTitles.
	 */
	List<Date[]> dateSets = new ArrayList<Date[]>();

	List<double[]> valueSets = new ArrayList<double[]>();
	/**
	 * Parallel arrays of loaded measurements; buildChartRenderer takes dates[0] as the earliest
	 * and the last element as the latest, so it relies on the order WeightDao returns.
	 */
	Date[] dates = null;
	double[] values = null;

	View disclaimersView;

	/**
	 * Shared by the add and edit dialogs; the title and hint hooks read this field, so it must be
	 * assigned before they run.
	 */
	Dialog editDialog = null; // weight dialog
	
	protected ImageButton addButton;
	
	protected TextView chartTitleView = null;
	
	private void createChartContextMenu() {
		chartView.setOnCreateContextMenuListener(new ChartContextMenuListener(this));
	}
	


	/**
	 * The flag is the inverse of editMode, since refreshChart passes !editMode. With editMode
	 * false it gets true, which turns pan, zoom and external zoom on and clicks off. With editMode
	 * true it gets false, which turns pan and zoom off, turns clicks on and installs
	 * ChartMenuClickListener. Each branch writes editMode back to the value it already had, so
	 * repeated refreshes keep the mode.
	 */
	private void updateEditState(View v, boolean isEditState) {
		ImageButton btnEdit = ((ImageButton)v);
		final TextView editButtonTextView = ((TextView) findViewById(R.id.tv_edit_weight));
		LinearLayout disclaimersView = (LinearLayout) findViewById(R.id.ll_edit_weight);

		disclaimersView.setBackgroundColor(Color.WHITE);

		if (isEditState) {
			editMode = false;
			editButtonTextView.setText(R.string.edit);
			btnEdit.setBackgroundResource(R.drawable.btn_tab_bottom_edit);
			// turn on
			// scrolling
			// and zooming
			chartRenderer.setPanEnabled(true);
			chartRenderer.setZoomEnabled(true, true);
			chartRenderer.setExternalZoomEnabled(true);
			chartRenderer.setClickEnabled(false);
			chartRenderer.setPanEnabled(true, true);
			
			// chartView is null if createChartView failed; the renderer flags above still apply to
			// the next chart built from this renderer.
			if(chartView != null) {
				chartView.setClickable(false);
			}
			
		} else {

			editButtonTextView.setText(R.string.done);
			editMode = true;
			// turn off scrolling and zooming
			chartRenderer.setPanEnabled(false);
			chartRenderer.setZoomEnabled(false, false);
			chartRenderer.setExternalZoomEnabled(false);

			chartRenderer.setClickEnabled(true);
			chartRenderer.setPanEnabled(false, false);

			btnEdit.setBackgroundResource(R.drawable.btn_tab_bottom__noedit);

			if(chartView != null) {
				chartView.setClickable(true);
				chartView.setOnClickListener(new ChartMenuClickListener(this));
			}
		}
	}

	/**
	 * Opens the add_weight layout as an edit form prefilled with the tapped point's value. isGoal
	 * is true when the point is in series index 1, the goal series. The point's x value is epoch
	 * milliseconds, turned back into a Date and passed to SaveWeightClickListener so the save
	 * targets that date.
	 */
	private void showEditWeightDialog(SeriesSelection seriesSelection, boolean isGoal) {

        try {
            editDialog = new Dialog(this);
            editDialog.setContentView(R.layout.add_weight);
            // setEditDialogTitle and setReplaceHint read the editDialog field, so they must come
            // after it is assigned and its content view set.
            setEditDialogTitle();
            editDialog.getWindow().setLayout(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            editDialog.setCancelable(true);
            Typeface font = FontUtils.getTypeface(this);
	
			final TextView measurementTextView = (TextView) editDialog.findViewById(R.id.tv_add_weight_measurement_id);
			final Button saveButton = (Button) editDialog.findViewById(R.id.bt_save_weight_id);
			
			setUnitLabel(measurementTextView);
						
			LinearLayout pageLayout = (LinearLayout) editDialog.findViewById(R.id.ll_add_weight_wrapper);
			applyFont(pageLayout, font);
	
			final EditText weightEditText = (EditText) editDialog.findViewById(R.id.et_add_weight_id);
			// The double is narrowed to float before becoming text, so a point of 72.5 appears as
			// "72.5".
			final float curValue = (float) seriesSelection.getValue();
			weightEditText.setText(String.valueOf(curValue));
	
			setReplaceHint();
	
			final Date date = new Date(Double.valueOf(seriesSelection.getXValue()).longValue());
	
			if (saveButton != null) {
				saveButton.setOnClickListener(new SaveWeightClickListener(this,
	                                                                      date,
	                                                                      isGoal));
			}
	            
	        // show has its own try, so a display failure is logged apart from setup failures
	        // caught by the outer block.
	        try {
	            editDialog.show();
	        } catch (Exception e) {
	            AppUtils.logError(e, "error showing dialog");
	        }
   		} catch (Exception e) {
				AppUtils.logError(e,  "Failed to open edit weight dialog");
		}
	}

	/**
	 * Goal points are filled triangles with their value drawn next to them; line width 0 suits a
	 * series that addGoalSeries gives at most one point.
	 */
	private void styleGoalRenderer(XYSeriesRenderer renderer) {
		renderer.setPointStyle(PointStyle.TRIANGLE);
		renderer.setFillPoints(true);
		renderer.setColor(0xFF8EC644);
		renderer.setLineWidth(0);
		renderer.setDisplayChartValues(true);
		renderer.setChartValuesTextSize(17);
	}
	
	/**
	 * On success the dialog is dismissed and the chart refreshed to drop the point. If deletion
	 * throws, the dialog is dismissed only when still showing, and no refresh follows.
	 */
	private void onDeleteConfirmed(SeriesSelection value) {

		try {
			deleteWeightEntry(value);
			if (deleteDialog != null) {
				deleteDialog.dismiss();
				deleteDialog = null;
			}

			refreshChart(false);
		} catch (Exception e) {
			if (deleteDialog != null && deleteDialog.isShowing()) {
				deleteDialog.dismiss();
				deleteDialog = null;
			}
		}

	}

	/**
	 * Weight points are filled circles joined by a line of width 5.
	 */
	private void styleWeightRenderer(XYSeriesRenderer renderer) {
		renderer.setPointStyle(PointStyle.CIRCLE);
		renderer.setFillPoints(true);
		renderer.setColor(0xFF931F63);
		renderer.setLineWidth(5);
	}

	private void showDeleteDialog(SeriesSelection value) {

		try {
			// The SeriesSelection is the dialog's payload and this activity its listener, so the
			// yes button hands it to onPositiveButtonClicked and on to handleConfirmed.
			deleteDialog = new ConfirmDialog(this, value, this, getString(R.string.are_you_sure_),
					                         getString(R.string.it_will_be_deleted_permanently_), getString(R.string.yes_capitalized), 
					                         getString(R.string.no_capitalized));
			deleteDialog.setCancelable(true);
			deleteDialog.show();
		} catch (Exception e) {
			AppUtils.logError(e, "open delete dialog on Weight Chart failed");
		}
	}

	/**
	 * fill the renderer with styling and data
	 */
	private void buildChartRenderer(boolean autoScale) {
		// refreshChart has just created chartRenderer, so its renderer list starts empty and gets
		// weight at index 0 and goal at index 1.
		createRenderers();

		chartRenderer.setAntialiasing(true);

		// The defaults are search seeds and sentinels at once: minY starts at 500 and maxY at -1,
		// so any real weight moves both. applyChartStyle leaves an axis limit unset when it still
		// equals its default.
		double minY = getDefaultYMin();
		double maxY = getDefaultYMax();
		Date minX_Date = null;
		Date maxX_Date = null;

		// Without autoScale these stay at the defaults and the dates stay null, so applyChartStyle
		// sets no limit and the limits refreshChart copied from the old renderer remain.
		if (autoScale) {
			// in order to draw the chart we will need some of the data
			if (hasData()) {
				
				// find the min and max values for y axis
				for (int i = 0; i < values.length; i++) {
					if (values[i] < minY) {
						minY = values[i];
					}
					if (values[i] > maxY) {
						maxY = values[i];
					}
				}

				// when the goal is below the lowest measurement, lower the
				// y axis minimum down to the goal
				if (!shouldShowGoal()) {
					float goal = Prefs.getGoalWeight(getApplicationContext());
					if (goal > 0 && goal < minY)
						minY = goal;
				}
				// find the first date for x start
				minX_Date = dates[0];
				// find the latest date for x end
				maxX_Date = dates[dates.length - 1];
				// Pads the x range by one day before the first point and 36 hours after the last
				// (86,400,000 and 129,600,000 ms) so the edge points sit inside the plot.
				minX_Date = new Date(minX_Date.getTime() - 1000 * 60 * 60 * 24);
				maxX_Date = new Date(maxX_Date.getTime() + 1000 * 60 * 60 * 36);

				// if min and max Y are not equal to default then pad them
				if (minY != getDefaultYMin()) {
					minY = minY * 0.9;
				}
				if (maxY != getDefaultYMax()) {
					maxY = maxY * 1.1;
				}
			} else {
				// With no data the y axis gets a fixed 40 to 300 range, and x stays unset, so the
				// empty chart still shows axes.
				minY = 40;
				maxY = 300;
			}
		}

		// set some properties on the main renderer
		applyChartStyle(chartRenderer, "", getString(R.string.date_capitalized), getWeightUnit(), minX_Date == null ? 0 : minX_Date.getTime(),
				        maxX_Date == null ? 0 : maxX_Date.getTime(), minY, maxY, Color.rgb(0x59, 0x4a, 0x42), Color.rgb(0x00, 0x68, 0x38));
	}

	private boolean hasData() {

		// True only when both arrays exist and are non-empty; guards the dates[0] and last-element
		// reads in buildChartRenderer.
		return values != null && dates != null && values.length > 0 && dates.length > 0;
	}

	private void loadWeightData() {
		// Passes getDefaultYMax() (-1 unless overridden), the same argument deleteWeightEntry uses
		// when listing stored weights.
		WeightDao weightDao = new WeightDao(getApplicationContext());
		List<WeightEntry> weightsList = weightDao.getWeights(getDefaultYMax());

		dateSets.clear();
		valueSets.clear();

		// On an empty result both set lists stay cleared, so buildDataset takes its placeholder
		// branch.
		if (weightsList.size() == 0)
			return;

		dates = new Date[weightsList.size()];
		values = new double[weightsList.size()];

		for (int i = 0; i < weightsList.size(); i++) {
			WeightEntry wi = weightsList.get(i);
			// getDate returns a Calendar; only its Date is kept for the chart.
			dates[i] = wi.getDate().getTime();

			values[i] = wi.getValue();
		}

		dateSets.add(dates);
		valueSets.add(values);
	}

	void showAddWeightDialog() {

        try {
            editDialog = new Dialog(this);
            // Must come before setContentView, since Android only accepts window features before
            // content is set.
            editDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            editDialog.setContentView(R.layout.add_weight);
            setAddDialogTitle();

            // Subclass hook; runs after the title is set and before styling and show.
            onAddDialogShown();

            editDialog.setCancelable(true);

            Typeface titleFont = FontUtils.getTypeface(this);
            Typeface font = FontUtils.getBoldTypeface(this);
            TextView editWeightTitle = (TextView) editDialog.findViewById(R.id.tv_add_weight_title);
            editWeightTitle.setTypeface(font);

            final TextView measurementTextView = (TextView) editDialog.findViewById(R.id.tv_add_weight_measurement_id);
            final Button saveButton = (Button) editDialog.findViewById(R.id.bt_save_weight_id);

            setUnitLabel(measurementTextView);

            LinearLayout pageLayout = (LinearLayout) editDialog.findViewById(R.id.ll_add_weight_wrapper);
            applyFont(pageLayout, titleFont);

            saveButton.setTypeface(font);

            final EditText weightEditText = (EditText) editDialog.findViewById(R.id.et_add_weight_id);
            weightEditText.setOnFocusChangeListener(new FocusShowKeyboardListener(this, weightEditText));

            if (saveButton != null) {
                saveButton.setOnClickListener(new AddWeightClickListener(this));
            }

            try {
                editDialog.show();
            } catch (Exception e) {
                AppUtils.logError(e, "error showing dialog");
            }
        } catch (Exception e) {
            AppUtils.logError(e, "error opening add weight dialog");
        }
	}

	/**
	 * Builds a new GraphicalView from dateSets and valueSets and adds it to R.id.chart. It adds
	 * rather than replaces, so callers clear the layout first, as refreshChart does. Failures are
	 * logged, not rethrown.
	 */
	private void createChartView() {

		try {
			if (dateSets == null || valueSets == null) {
				chartView = null;
				return;
			}

			final LinearLayout chartLayout = (LinearLayout) findViewById(R.id.chart);

			// build the dataset from the weight series (and goal series when
			// needed):
			dataset = buildDataset(getSeriesTitles(), dateSets, valueSets);

			// X labels use the dd MMM date pattern, for example "05 Mar ".
			chartView = ChartFactory.getTimeChartView(this, dataset, chartRenderer, "dd MMM ");

			// Registering for a context menu lets long presses on the chart reach
			// onContextItemSelected; createChartContextMenu then installs ChartContextMenuListener
			// as the menu creator.
			registerForContextMenu(chartView);

			createChartContextMenu();

			chartLayout.addView(chartView, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		} catch (Exception e) {
			AppUtils.logError(e, "failed to create new chart");
		}
	}

	/**
	 * Builds one TimeSeries per title, each followed by a goal series unless shouldShowGoal is
	 * overridden to true. With the single default title this gives weight at index 0 and goal at
	 * index 1. With no data each weight series gets one point dated now with value 0, so the axes
	 * still render.
	 */
	protected XYMultipleSeriesDataset buildDataset(String[] titles, List<Date[]> xValues, List<double[]> yValues) {
		XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();

		int length = titles.length;

		for (int i = 0; i < length; i++) {

			currentSeries = new TimeSeries(titles[i]); // only 1 series but
														// the
														// abstract can have
														// more

			if (xValues != null && xValues.size() > 0) {
				// Index i assumes xValues and yValues hold one entry per title, in title order.
				Date[] xV = xValues.get(i);
				double[] yV = yValues.get(i);

				int seriesLength = xV.length;
				for (int k = 0; k < seriesLength; k++) {
					currentSeries.add(xV[k], yV[k]);
				}

			} else {
				// we don't have any data, but we want the chart view to show
				// for user to see
				// axes and decide to add measurement themselvs

				currentSeries.add(Calendar.getInstance().getTime(), 0);
				// Only the placeholder case recolours the weight renderer, after
				// styleWeightRenderer has run.
				currentRenderer.setColor(0x8EC644);

			}

			dataset.addSeries(currentSeries);

			if (!shouldShowGoal()) {
				// addGoalSeries adds a goal point only when a goal is set
				if(xValues != null && xValues.size() > 0)
					addGoalSeries(dataset, xValues.get(i));
				else {
					// Without data the goal point is placed at the current time, beside the
					// placeholder.
					addGoalSeries(dataset, new Date[] {Calendar.getInstance().getTime()});
				}
			}

		}
		return dataset;
	}


	public void showNewUserNotification(int msg) {
        try {
            // Codes 14 and 13 each show a tip once, gated by their own stored flag that is set
            // after showing; any other code does nothing. onEditButtonPressed sends 13.
            switch (msg) {
                case 14:
                    if (AppUtils.getBoolean(getApplicationContext(), "WeightAddedToastAppeared", false) == false) {
                        InfoDialog dialog = new InfoDialog(this, getString(R.string.did_you_know_),
                                getString(R.string.you_can_zoom_in_and_pan_the_chart));
                        dialog.setCancelable(true);
                        dialog.show();

                        AppUtils.putBoolean(getApplicationContext(), "WeightAddedToastAppeared", true);

                    }
                    break;
                case 13:
                    // this is shown after user has clicked edit to show a
                    // relevant pop up telling user what he can do in edit state
                    // (like edit existing weight)
                    if (AppUtils.getBoolean(getApplicationContext(), "EditWeightDialogAppeared", false) == false) {
                        InfoDialog dialog = new InfoDialog(this, getString(R.string.edit_mode_dialog_title), getString(R.string.edit_mode_dialog_text));
                        dialog.setCancelable(true);
                        dialog.show();

                        AppUtils.putBoolean(getApplicationContext(), "EditWeightDialogAppeared", true);
                    }
                    break;

            }
        } catch (Exception e) {
            AppUtils.logError(e, "failed to handle new user notifications - weight");
        }
	}
	

	protected void setUnitLabel(TextView measurementTextView) {
		// The unit system's ordinal indexes weight_entries, so that array must list labels in the
		// enum's constant order.
		final int unitIndex = Prefs.getUnitSystem(this).ordinal();

		CharSequence[] weightEntries = getResources().getTextArray(R.array.weight_entries);
		CharSequence selected = weightEntries[unitIndex];
		measurementTextView.setText(selected);
	}

	/*********
	 * 
	 * Dialog Callbacks
	 */

	public void handleConfirmed(Object value) {
		// Null payloads are ignored; otherwise it is the SeriesSelection given to the
		// ConfirmDialog in showDeleteDialog.
		if (value != null) {
			onDeleteConfirmed((SeriesSelection) value);
		}
	}
	
	/*************
	 * 
	 * Model related operations
	 */
	
	@Override
	public void showMessage(String text) {
		AppUtils.showToast(this, text, Gravity.CENTER, Toast.LENGTH_LONG, 0, 0, 0);
	}

	/**
	 * delete a weight entry of the specific value and date.
	 */
	protected void deleteWeightEntry(SeriesSelection value) {

		// Rebuilds an entry from the chart point: the x value in milliseconds becomes the date and
		// the y value the weight.
		WeightDao weightDao = new WeightDao(getApplicationContext());
		WeightEntry weightEntry = new WeightEntry();
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(Double.valueOf(value.getXValue()).longValue());
		weightEntry.setDate(cal);
		weightEntry.setValue(Double.valueOf(value.getValue()).floatValue());
		// The DAO deletes by id: the stored weight at the point's time gives it.
		for (WeightEntry stored : weightDao.getWeights(-1))
			if (stored.getDate().getTimeInMillis() == cal.getTimeInMillis())
				weightEntry.setId(stored.getId());

		boolean wasDeleted = weightDao.deleteEntry(weightEntry);

		// A failed delete shows a long centered toast; onDeleteConfirmed still refreshes
		// afterwards.
		if (!wasDeleted) {
			showMessage(getString(R.string.there_was_an_error_weight_was_not_deleted));
		}

	}

	protected void addGoalSeries(XYMultipleSeriesDataset dataset, Date[] dates) {
		// The series is added even when empty, so the dataset keeps a goal slot to match the goal
		// renderer createRenderers adds.
		goalSeries = new TimeSeries(getString(R.string.goal));

		// adding to the series the goal value only for date of last measurement
		float goal = Prefs.getGoalWeight(getApplicationContext());
		if (goal > 0)
			goalSeries.add(dates[dates.length - 1], goal);
		dataset.addSeries(goalSeries);
	}

	protected void applyChartStyle(XYMultipleSeriesRenderer renderer, String title, String xTitle, String yTitle, double xMin, double xMax,
								   double yMin, double yMax, int axesColor, int labelsColor) {
		// have to set the titles
		renderer.setChartTitle(title);
		// Y limits apply only when they differ from getDefaultYMin and getDefaultYMax, and x
		// limits only when above 0, so sentinel and zero inputs leave the renderer's existing
		// limits.
		renderer.setXTitle(xTitle);
		renderer.setYTitle(yTitle);

		// define limits only where they differ from the defaults
		if (yMin != getDefaultYMin())
			renderer.setYAxisMin(yMin);
		if (yMax != getDefaultYMax())
			renderer.setYAxisMax(yMax);

		// we should set only if have min / max differing
		// from defaults
		if (xMin > 0)
			renderer.setXAxisMin(xMin);
		if (xMax > 0)
			renderer.setXAxisMax(xMax);

		renderer.setAxesColor(axesColor);
		renderer.setLabelsColor(labelsColor);
		renderer.setYLabels(5);
		renderer.setApplyBackgroundColor(true);
		renderer.setBackgroundColor(Color.WHITE);
		renderer.setMarginsColor(Color.WHITE);
		renderer.setExternalZoomEnabled(true);
		renderer.setShowGrid(true);
		renderer.setClickEnabled(false);

		renderer.setAxesColor(0xFF6C913D);
		renderer.setXLabelsColor(labelsColor);
		renderer.setYLabelsColor(0, labelsColor);
		renderer.setTextTypeface("serif", Typeface.NORMAL);

		renderer.setZoomRate(1.1f);

		renderer.setAxisTitleTextSize(32);
		renderer.setChartTitleTextSize(32);
		renderer.setLegendTextSize(32);
		renderer.setLabelsTextSize(32);

		// achartengine reads margins as top, left, bottom, right.
		renderer.setMargins(new int[] { 30, 40, 40, 0 });

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		float density = metrics.density;

		// Tablets replace the 32-size text and margins above with smaller values. Point size
		// follows display density: on tablets 4 × density, so 6 at density 1.5; on phones max(1,
		// 0.8 × density) × 6, so 9.6 at density 2 and 6 at density 1.
		if (AppUtils.isTablet(this)) {

			renderer.setAxisTitleTextSize(18);
			renderer.setChartTitleTextSize(18);
			renderer.setLegendTextSize(14);
			renderer.setLabelsTextSize(14);

			renderer.setMargins(new int[] { 18, 24, 30, 0 });

			renderer.setPointSize((int) (4 * density));
		} else {
			renderer.setPointSize((float) Math.max(1, (0.8 * density)) * 6);
		}

	}

	/**
	 * refresh the UI; the chart readjusts the min/max values and scaling when
	 * the forceRebuild field is set, on the first build, or with fewer than
	 * two measurements
	 */
	protected void refreshChart(boolean forceRebuild) {

		try {
			// Data is reloaded first so the value count checked below is current.
			reloadData();

			// we have to rescale if forced, if this is the first time, or if
			// there are fewer than two measurements
			boolean autoScale = false;
			// The check reads the field this.forceRebuild, not the parameter, and clears it so
			// only one refresh auto-scales; zero or one measurement always auto-scales since it
			// gives no range.
			if (this.forceRebuild || currentRenderer == null || values == null || values.length == 0 || values.length == 1) {
				this.forceRebuild = false;
				autoScale = true;
			}

			// Limits are read before the renderer is replaced so the user's pan and zoom survive
			// the rebuild unless auto-scaling sets new ones.
			double c_yMax = chartRenderer.getYAxisMax();
			double c_yMin = chartRenderer.getYAxisMin();

			double c_xMax = this.chartRenderer.getXAxisMax();
			double c_xMin = this.chartRenderer.getXAxisMin();

			this.chartRenderer = new XYMultipleSeriesRenderer();
			// set the saves settings so each time the page loads the user
			// doesn't have to rescale the axes
			this.chartRenderer.setYAxisMax(c_yMax);
			this.chartRenderer.setYAxisMin(c_yMin);

			this.chartRenderer.setXAxisMax(c_xMax);
			this.chartRenderer.setXAxisMin(c_xMin);

			// create the base renderer and chart from all the configurations
			// and series
			buildChartRenderer(autoScale);

			LinearLayout chartLayout = (LinearLayout) findViewById(R.id.chart);
			// Cleared because createChartView adds a new view rather than replacing the old one.
			chartLayout.removeAllViews();

			createChartView();
			// Reapplies the current mode to the new renderer and view; updateEditState explains
			// why !editMode keeps it.
			updateEditState(findViewById(R.id.edit),!editMode);
		} catch (Exception e) {
			AppUtils.logError(e, "refreshing weight chart failed");
		}
		
	}

	/***************
	 * 
	 * Callbacks
	 */
	
	@Override
	public void addGotRewardHeader(View originView) {
		GamifiedActivity.addGotRewardHeader(this, originView, (ViewGroup)findViewById(R.id.ll_disclaimers));
	}

	/**
	 * adds the weight renderer followed by the goal renderer
	 */
	protected void createRenderers() {
		// Order matters: weight renderer at index 0 and goal renderer at index 1 match the series
		// order buildDataset produces.
		createWeightRenderer();
		addGoalRenderer();
	}

	protected void addGoalRenderer() {
		goalRenderer = new XYSeriesRenderer();
		styleGoalRenderer(goalRenderer);
		chartRenderer.addSeriesRenderer(goalRenderer);
	}

	@Override
	public void onCancel() {
		refreshChart(false);
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		
		// The point under the last touch, or null when the press missed every point; returning
		// false then leaves the item to other handlers.
		SeriesSelection seriesSelection = chartView.getCurrentSeriesAndPoint();	

		if (seriesSelection == null) {
			return false;
		}
	
		chartView.toRealPoint(0);
		
		// Any item other than menu_edit opens the delete confirmation.
		if (item.getItemId() == R.id.menu_edit) {
			// show dialog and finish
			closeContextMenu();
			showEditWeightDialog(seriesSelection, seriesSelection.getSeriesIndex() == 1);
		} else {
			closeContextMenu();
			showDeleteDialog(seriesSelection);
		}

		return true;		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
       // All setup, super.onCreate included, is wrapped so a failure is logged; onResume then
       // builds the chart if chartView is still null.
       try {
    	   super.onCreate(savedInstanceState);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
    		setContentView(R.layout.weight_chart);
    		// Forced so the first chart auto-scales to the stored data.
    		refreshChart(true);
    		disclaimersView = findViewById(R.id.ll_disclaimers);
    		
    		// Until the stored flag is set, the three hint rows appear over a transparent
    		// disclaimers background.
    		if(!AppUtils.getBoolean(getApplicationContext(), "Weight_Disclaimer_viewed", false)) {
    			
    			disclaimersView.setBackgroundColor(Color.TRANSPARENT);
    			findViewById(R.id.ll_add_disclaimer).setVisibility(View.VISIBLE);
    			findViewById(R.id.ll_edit_disclaimer).setVisibility(View.VISIBLE);
    			findViewById(R.id.ll_more_measurements).setVisibility(View.VISIBLE);
    		}
    		
    		disclaimersView.setOnTouchListener(new WeightDisclaimerTouchListener(this));
    		
    		chartTitleView = ((TextView) findViewById(R.id.tv_chart_title));

			addButton = ((ImageButton) findViewById(R.id.add));
			addButton.setOnClickListener(new ChartRefreshClickListener(this));

            Typeface font1 = FontUtils.getTypeface(this);
            Typeface font = FontUtils.getBoldTypeface(this);
    		BaseActivity.applyFont(findViewById(R.id.chart), font1);
    		BaseActivity.applyFont(disclaimersView, font1);
    		
    		chartTitleView.setTypeface(font);

    		if (AppUtils.isLargeScreen(getApplicationContext())) {
                chartTitleView.setTextSize(28);
            }

            FlurryAgent.onPageView();
       } catch (Exception e) {
    	   AppUtils.logError(e, "Weight Chart Crashed");
       }
	}

	/**
	 * toggle the mode of the chart we start with
	 */
	public void onEditButtonPressed(View v) {
		// Flips the mode, rebuilds so updateEditState applies it to the new chart, then shows the
		// one-time edit tip.
		editMode = !editMode;
		refreshChart(false);
		showNewUserNotification(13);
	}
	
	@Override
	public void onNegativeButtonClicked(Object input, int selectedIndex, ConfirmDialog dlg) {
		// Declining the delete only closes the dialog; nothing is refreshed.
		dlg.dismiss();
	}


	@Override
	public void onPositiveButtonClicked(Object input, int selectedIndex, ConfirmDialog dlg) {
		handleConfirmed(input);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);

		// Keys must match those written in onSaveInstanceState. This runs after onCreate, so the
		// restored renderer replaces the one refreshChart built, and the chart is then built
		// again from it in the restored mode.
		this.dataset = (XYMultipleSeriesDataset) savedInstanceState.getSerializable("dataset");
		this.chartRenderer = (XYMultipleSeriesRenderer) savedInstanceState.getSerializable("renderer");
		this.currentSeries = (TimeSeries) savedInstanceState.getSerializable("current_series");
		this.currentRenderer = (XYSeriesRenderer) savedInstanceState.getSerializable("current_renderer");
		this.goalSeries = (TimeSeries) savedInstanceState.getSerializable("goal_series");
		editMode = savedInstanceState.getBoolean("IsEditState");	
		refreshChart(false);

	}

	@Override
	protected void onResume() {
		super.onResume();

		// chartView is null if onCreate failed before building a chart; it is then built from
		// reloaded data with a selectable buffer of 100 around points, otherwise the existing view
		// is just repainted.
		if (chartView == null) {
			reloadData();
			chartRenderer.setSelectableBuffer(100);
			createChartView();

		} else {
			chartView.repaint();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// Keys must match those read in onRestoreInstanceState; the achartengine objects are
		// stored as Serializable values.
		outState.putSerializable("dataset", dataset);
		outState.putSerializable("renderer", chartRenderer);
		outState.putSerializable("current_series", currentSeries);
		outState.putSerializable("current_renderer", currentRenderer);
		outState.putSerializable("goal_series", goalSeries);
		outState.putBoolean("IsEditState", editMode);
	}
	
	@Override
	protected void onStart() {
		SessionTracker.startSession(this);

		AppUtils.trackScreen(this, this.getClass().getSimpleName());

		super.onStart();
	}

	@Override
	protected void onStop() {
		FlurryAgent.onEndSession(this);
		super.onStop();
	}

	/**********
	 * Hooks
	 */

	protected void setReplaceHint() {
		TextView smallTitleTV = ((TextView) editDialog.findViewById(R.id.tv_add_weight_small_title_id));
		smallTitleTV.setText(R.string.replace_the_following_weight);
	}



	protected void showUpdateError() {
		showMessage(getString(R.string.an_error_occured_weight_was_not_updated));
	}

	protected void setEditDialogTitle() {
		TextView titleTextView = (TextView) editDialog.findViewById(R.id.tv_add_weight_title);
		CharSequence title = getText(R.string.edit_weight);
		titleTextView.setText(title);
	}

	
	
	protected void setAddDialogTitle() {
		TextView editWeightTitle = (TextView) editDialog.findViewById(R.id.tv_add_weight_title);
		CharSequence title = getText(R.string.add_weight);
		editWeightTitle.setText(title);
	}
	
	@Override
	public void showPopup(RewardDialog dialog) {
		GamifiedActivity.showPopup(this, dialog);
	}

	@Override
	public void showPopup(LevelDialog levelDialog) {
		GamifiedActivity.showPopup(this, levelDialog);
	}
	
	@Override
	public Context getContext() {
		return this;
	}

	/**
	 * special hooks which can be overridden for customization
	 */
	protected boolean shouldShowGoal() {
		// An override returning true drops the goal series from buildDataset and the goal from y
		// scaling.
		return false;
	}

	@Override
	public void updatePoints() {
	}

	/*****************
	 * 
	 * Customization methods (can be overridden by sub classes)
	 */
	protected String[] getSeriesTitles() {
		return new String[] {
			getString(R.string.weight_capitalized)
		};
	}
	
	protected String getWeightTitle() {
		return getString(R.string.weight_capitalized);
	}

	protected String getWeightUnit() {
		return Prefs.getWeightUnitName(getApplicationContext());
	}
	
 	protected int getSeriesOffset() {
		return 0; 
	}
	
	protected int getDefaultYMax() {
		// Also the seed of the maximum search and the sentinel applyChartStyle compares against,
		// so overriding it changes both, and it is the argument passed to WeightDao.getWeights.
		return -1;
	}
	
	protected int getDefaultYMin() {
		// Seed of the minimum search and sentinel for the y minimum; a weight at or above this
		// value does not lower minY.
		return 500;
	}
	
	protected void onAddDialogShown() {
	
	} 
	
	/***********
	 * Rate App Callback
	 */
	
	@Override
	public void onRefresh() {
		RateAppBase.onRaterEvent(this, "Rater Event - Lost Some Weight");
	}
	
	protected String getInvalidWeightMessage() {
		return getString(R.string.weight_is_not_valid);
	}

	protected void reloadData() {
		// Overridable point where dateSets, valueSets, dates and values are refilled before each
		// refresh.
		loadWeightData();
	}

	protected void createWeightRenderer() {
		// Assigning currentRenderer here clears the first-build marker refreshChart checks.
		currentRenderer = new XYSeriesRenderer();
		styleWeightRenderer(currentRenderer);
		chartRenderer.addSeriesRenderer(currentRenderer);
	}


}
