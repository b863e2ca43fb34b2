/*
 * Weight chart reused for body measurements. selectedMeasure picks which series is shown, and
 * hasData() is true only for Weight. For Weight, each override that checks hasData() defers to the
 * superclass. For other measures, these overrides supply measurement wording and units, and reload
 * and delete go through WeightDao keyed by the measure's ordinal. The "more" button's context menu
 * switches the measure through selectMeasure, which retitles the chart, sets forceRebuild and
 * refreshes it.
 */
package com.mivatia.mydietcoachpro.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageButton;
import android.widget.TextView;

import com.mivatia.mydietcoachpro.db.WeightDao;
import com.mivatia.mydietcoachpro.infra.Prefs;
import com.mivatia.mydietcoachpro.infra.UnitSystem;
import com.mivatia.mydietcoachpro.infra.WeightEntry;
import com.mivatia.mydietcoachpro.interfaces.ActionCallbacks;
import com.mivatia.utils.AppUtils;
import com.mivatia.utils.MeasurementListener;
import com.mivatia.mydietcoachprilib.R;

import java.util.List;
import java.util.Calendar;
import java.util.Date;

import org.achartengine.model.SeriesSelection;
import org.achartengine.model.XYMultipleSeriesDataset;

public class MeasurmentsActivity extends WeightChartActivity implements ActionCallbacks, MeasurementListener {

	private ImageButton moreButton;
	private MeasurementType selectedMeasure = MeasurementType.Weight;

	/**
	 * Example: three stored entries give one dates array and one values array of length 3, added
	 * as a single series. With no entries, both lists stay empty, though the dates and values
	 * fields keep their previous arrays.
	 */
	private void loadMeasurementData() {
		WeightDao dao = new WeightDao(getApplicationContext());
		List<WeightEntry> list = dao.getMeasurements(getDefaultYMax(),
				selectedMeasure.ordinal());
		dateSets.clear();
		valueSets.clear();
		if (list.size() > 0) {
			dates = new Date[list.size()];
			values = new double[list.size()];

			for (int i = 0; i < list.size(); i++) {
				WeightEntry entry = list.get(i);
				dates[i] = entry.getDate().getTime();
				values[i] = entry.getValue();
			}
			dateSets.add(dates);
			valueSets.add(values);

		}

	}

	@Override
	protected void setUnitLabel(TextView label) {
		if (hasData()) {
			super.setUnitLabel(label);
		} else {
			label.setText(getWeightUnit());
		}
	}

	public void selectMeasure(MeasurementType type) {
		try {
			// The measure is changed before the refresh, so it stays changed even if the refresh
			// throws and the error is only logged.
			selectedMeasure = type;
			chartTitleView.setText(getWeightTitle());
			forceRebuild = true;
			refreshChart(true);
		} catch (Exception e) {
			AppUtils.logError(e, "failed to change chart");
		}
	}

	@Override
	protected void deleteWeightEntry(SeriesSelection seriesSelection) {
		if (hasData()) {
			super.deleteWeightEntry(seriesSelection);
		} else {
			WeightDao dao = new WeightDao(getApplicationContext());
			WeightEntry entry = new WeightEntry();
			Calendar cal = Calendar.getInstance();
			// The point's x value is taken as epoch milliseconds and its y value as the
			// measurement.
			cal.setTimeInMillis(Double.valueOf(seriesSelection.getXValue())
					.longValue());
			entry.setDate(cal);
			entry.setValue(Double.valueOf(seriesSelection.getValue())
					.floatValue());
			// Every stored entry of this measure is scanned for the same timestamp. If none match,
			// the id is left unset; if several match, the last one's id is used.
			for (WeightEntry stored : dao.getMeasurements(-1, selectedMeasure.ordinal()))
				if (stored.getDate().getTimeInMillis() == cal.getTimeInMillis())
					entry.setId(stored.getId());
			boolean res = dao.deleteEntry(entry);
			if (!res) {
				showMessage(getString(R.string.there_was_an_error_weight_was_not_deleted));
			}
		}
	}

	@Override
	protected void addGoalSeries(XYMultipleSeriesDataset dataset, Date[] dates)
	{
		if(hasData())
		{
			super.addGoalSeries(dataset, dates);	
		}
	}

	@Override
	protected void addGoalRenderer() {
		// A measure has no goal series, so its chart keeps the one renderer of its series.
		if (hasData()) {
			super.addGoalRenderer();	
		}
	}

	@Override
	protected String getWeightUnit() {
		// Example: UnitSystem.eLbs gives inches; any other unit system gives centimetres.
		return hasData() ? super.getWeightUnit() : (Prefs.getUnitSystem(getApplicationContext()) == UnitSystem.eLbs ? getString(R.string.inches) : getString(R.string.cms));
	}

	@Override
	protected int getSeriesOffset() {
		// The series offset follows the enum's declaration order of the selected measure.
		return selectedMeasure.ordinal();
	}

	@Override
	protected String[] getSeriesTitles() {
		// A non-weight chart has exactly one series, so it gets one title.
		return hasData() ? super.getSeriesTitles() : new String[] { getWeightTitle() };
	}

	@Override
	protected String getWeightTitle() {
		String title;
		if (hasData()) {
			title = super.getWeightTitle();
		} else {
			title = "";
			// The Weight and default cases leave "". Weight never reaches this switch, because
			// hasData() sends it to the superclass.
			switch (selectedMeasure) {
			case Waist:
				title = getString(R.string.waist);
				break;
			case Hips:
				title = getString(R.string.hips);
				break;
			case Neck:
				title = getString(R.string.neck);
				break;
			case UpperArm:
				title = getString(R.string.upper_arm);
				break;
			case Bust:
				title = getString(R.string.bust);
				break;
			case Weight:
				break;
			default:
				break;

			}

		}

		return title;

	}

	@Override
	protected String getInvalidWeightMessage() {
		return hasData() ? super.getInvalidWeightMessage() : getString(R.string.measurement_is_not_valid);
	}

	@Override
	protected boolean shouldShowGoal() {
		// Returns true for every measure except Weight.
		return selectedMeasure != MeasurementType.Weight;

	}

	protected boolean hasData() {

		return selectedMeasure == MeasurementType.Weight;

	}

	@Override
	protected void onAddDialogShown() {
		if (hasData()) {
			super.onAddDialogShown();
		} else {
			((TextView) editDialog.findViewById(R.id.tv_add_weight_measurement_id)).setText(getWeightUnit());
			((TextView) editDialog.findViewById(R.id.tv_add_weight_small_title_id)).setText(R.string.enter_measurement);
		}
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		boolean handled = true;
		// Edit and delete go to the superclass. Every other id returns true, whether or not it
		// matched a measure.
		if(item.getItemId() == R.id.menu_edit || item.getItemId() == R.id.menu_delete)
		{
			handled = super.onContextItemSelected(item);
		}
		else
		{
			int itemId = item.getItemId();
			if(itemId == R.id.weight)
			{
				selectMeasure(MeasurementType.Weight);
			}
			else if(itemId == R.id.waist)
			{
				selectMeasure(MeasurementType.Waist);
			}
			else if(itemId == R.id.hips)
			{
				selectMeasure(MeasurementType.Hips);
			}
			else if(itemId == R.id.neck)
			{
				selectMeasure(MeasurementType.Neck);
			}
			else if(itemId == R.id.upper_arm)
			{
				selectMeasure(MeasurementType.UpperArm);
			}
			else if(itemId == R.id.bust)
			{
				selectMeasure(MeasurementType.Bust);
			}
		}
		return handled;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			// Any exception here, such as a missing view, is logged, and the screen continues
			// without the menu setup.
			chartTitleView.setText(getWeightTitle());
			moreButton = (ImageButton) findViewById(R.id.bt_more);
			registerForContextMenu(moreButton);
			if (moreButton != null) {
				moreButton.setOnClickListener(new OpenContextMenuClickListener(
						this));
				moreButton
						.setOnCreateContextMenuListener(new ReplaceChartContextMenuListener(
								this));
			}

		} catch (Exception e) {
			AppUtils.logError(e, "Failed to init measurments activity");
		}

	}

	@Override
	protected void setReplaceHint() {
		if (hasData()) {
			super.setReplaceHint();
		} else {
			((TextView) editDialog.findViewById(R.id.tv_add_weight_small_title_id)).setText(R.string.replace_the_following_measurement);
		}
	}

	@Override
	protected void showUpdateError() {
		if (hasData()) {
			super.showUpdateError();
		} else {
			showMessage(getString(R.string.an_error_occured_measurement_was_not_updated));
		}
	}

	@Override
	protected void setEditDialogTitle() {
		if (hasData()) {
			super.setEditDialogTitle();
		} else {
			((TextView) editDialog.findViewById(R.id.tv_add_weight_title)).setText(getText(R.string.edit_measurement));
		}
	}

	@Override
	protected void setAddDialogTitle() {
		if (hasData()) {
			super.setAddDialogTitle();
		} else {
			((TextView) editDialog.findViewById(R.id.tv_add_weight_title)).setText(getText(R.string.journal_your_most_recent_measurement));
		}
	}

	@Override
	protected int getDefaultYMax() {
		// Returns -1 for every measure, Weight included. loadMeasurementData passes this as the
		// first argument of getMeasurements.
		if (hasData()) {
		}
		return -1;
	}

	@Override
	protected int getDefaultYMin() {
		// The same 500 is returned for every measure, Weight included.
		if (hasData()) {
		}
		return 500;
	}

	@Override
	protected void reloadData() {
		// For measurements, reloading means re-reading the series from WeightDao through
		// loadMeasurementData.
		if (hasData()) {
			super.reloadData();
		} else {
			loadMeasurementData();
		}
	}

}
