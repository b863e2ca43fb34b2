/*
 * refreshData loads the saved weights with index 0 as the last one, puts it on the wheel unless
 * the user has stepped it, shows the change against it and rebuilds the list adapter. Arrow taps
 * go through weightListener to onWeightChanged, which steps by 0.1 and enables save. Save hands
 * the weight as text to DietLogController, and the ActionCallbacks methods at the end answer it.
 * Row animation is a chain started by animateWeights, and both handlers are emptied in onDestroy
 * so no posted step runs after the screen is gone.
 */
package com.mivatia.mydietcoachpro.activities;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calvitor.GamifiedActivity;
import com.calvitor.listeners.GamificationListener;
import com.calvitor.views.LevelDialog;
import com.calvitor.views.RewardDialog;
import com.mivatia.marketing_utils.RateAppBase;
import com.mivatia.mydietcoachprilib.R;
import com.mivatia.mydietcoachpro.adapater.IntListAdapter;
import com.mivatia.mydietcoachpro.controllers.DietLogController;
import com.mivatia.mydietcoachpro.db.WeightDao;
import com.mivatia.mydietcoachpro.infra.DatabaseStatus;
import com.mivatia.mydietcoachpro.infra.Prefs;
import com.mivatia.mydietcoachpro.infra.UnitSystem;
import com.mivatia.mydietcoachpro.infra.WeightEntry;
import com.mivatia.mydietcoachpro.interfaces.ActionCallbacks;
import com.mivatia.utils.AppUtils;
import com.syrato.sos.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The weight tracker: the weight on the wheel (stepped with the arrows or typed), saved with the
 * save button; the previous weights, newest first, which come in one by one while the scale's
 * weights tip; a tap on one opens its popup with the change since the weight before it.
 */
public class ActivityTracking extends BaseActivity implements ActionCallbacks, GamificationListener, WeightListener,
		View.OnClickListener {
	/**
	 * Milliseconds each chained step waits before its row animator runs.
	 */
	private static final long ROW_ANIMATION_DELAY = 250;

	/**
	 * Emptied in onDestroy together with animationHandler, so nothing posted to it outlives the
	 * activity.
	 */
	Handler weightHandler = new Handler();
	/**
	 * Attached to the weight editor only in showWeightEditor, which removes it first so it is
	 * never registered twice.
	 */
	TextWatcher weightTextWatcher = new GoalActivity(this);
	/**
	 * Arrow taps call through this field rather than onWeightChanged directly. By default it is
	 * the activity itself.
	 */
	WeightListener weightListener = this;

	private final Handler animationHandler = new Handler();
	/**
	 * Shared with the adapter built in refreshData. Each refresh replaces it with an empty list so
	 * every row animates in again.
	 */
	private List<Integer> animatedPositions = new ArrayList<Integer>();
	/**
	 * Index 0 is taken as the last saved weight, both for the wheel and for showChange.
	 */
	private List<WeightEntry> weights = new ArrayList<WeightEntry>();
	/**
	 * True once the user has stepped the weight. It keeps refreshData from overwriting the wheel,
	 * and it enables the save button.
	 */
	private boolean weightEdited;
	private float currentWeight;
	private RecyclerView weightsView;
	private IntListAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tracking);
		initBaseLayout();
		weightsView = (RecyclerView) findViewById(R.id.previous_measurements_recycler_view);
		weightsView.setLayoutManager(new LinearLayoutManager(this));
		findViewById(R.id.wheele_weight_text).setOnClickListener(this);
		findViewById(R.id.track_arrow_up).setOnClickListener(this);
		findViewById(R.id.track_arrow_down).setOnClickListener(this);
		findViewById(R.id.bt_save_weight_id).setOnClickListener(this);
		((EditText) findViewById(R.id.tracker_weight)).setOnEditorActionListener(new TrackingEditorActionListener(this));
		refreshData();
	}

	@Override
	protected void onStart() {
		super.onStart();
		AppUtils.trackScreen(this, getClass().getSimpleName());
	}

	@Override
	protected void onDestroy() {
		weightHandler.removeCallbacksAndMessages(null);
		animationHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	/**
	 * Reloads the weights, puts the last one on the wheel unless the user changed it, and lets the
	 * rows come in again.
	 */
	public void refreshData() {
		// Reverses a copy, leaving the DAO's returned list untouched.
		weights = new ArrayList<WeightEntry>(new WeightDao(getApplicationContext()).getWeights(-1));
		Collections.reverse(weights);
		if (!weightEdited) {
			// With no saved weights the wheel starts at 154 in pounds or 70 otherwise. For
			// example, an empty history in lbs shows 154.0.
			currentWeight = weights.isEmpty() ? (Prefs.getUnitSystem(this) == UnitSystem.eLbs ? 154f : 70f) : weights.get(0).getValue();
			((TextView) findViewById(R.id.wheele_weight_text)).setText(String.valueOf(currentWeight));
		}
		showChange();
		findViewById(R.id.previous_measurements_ll).setVisibility(weights.isEmpty() ? View.GONE : View.VISIBLE);
		// Drops pending row steps of the old adapter, so a stale animator cannot touch the new
		// list.
		animationHandler.removeCallbacksAndMessages(null);
		animatedPositions = new ArrayList<Integer>();
		adapter = new IntListAdapter(weights, animatedPositions, Prefs.getWeightUnitName(this), this);
		weightsView.setAdapter(adapter);
		// For an empty list this returns at once, and the scale stays as it is.
		animateWeights(weights, 0);
	}

	void setAnimatedPositions(List<Integer> positions) {
		animatedPositions = positions;
		// Only the last position, the newest animated row, is redrawn.
		if (!positions.isEmpty())
			adapter.notifyItemChanged(positions.get(positions.size() - 1));
	}

	/**
	 * Tips the scale toward the change of the weight at index and brings its row in; the row's
	 * layout then hands on to the next one (ReminderRowAnimator, WeightsLayoutListener), and the
	 * scale is set back after the last.
	 */
	void animateWeights(List values, int index) {
		// Ends the chain once every row has come in.
		if (index >= values.size())
			return;
		// The scale is set up once per run, and a visible switch means it already is. The guard
		// matters because liftWeight negates a margin, so a second call would undo the first.
		if (findViewById(R.id.switch_off).getVisibility() != View.VISIBLE) {
			findViewById(R.id.switch_off).setVisibility(View.VISIBLE);
			findViewById(R.id.switch_handle).setVisibility(View.VISIBLE);
			int[] gray = { R.id.first_top_gray_weight, R.id.second_top_gray_weight, R.id.third_top_gray_weight,
					R.id.first_bottom_gray_weight, R.id.second_bottom_gray_weight };
			int[] green = { R.id.first_top_green_weight, R.id.second_top_green_weight, R.id.third_top_green_weight,
					R.id.first_bottom_green_weight, R.id.second_bottom_green_weight };
			for (int i = 0; i < gray.length; i++) {
				findViewById(gray[i]).setVisibility(View.GONE);
				findViewById(green[i]).setVisibility(View.VISIBLE);
			}
			liftWeight(R.id.first_top_green_weight);
			liftWeight(R.id.first_bottom_green_weight);
		}
		// A gain tilts by -6 degrees, and a loss or no change tilts by 6. For example, a change of
		// +0.4 gives -6.
		float tilt = adapter.getChange(index) > 0 ? -6 : 6;
		findViewById(R.id.weights_container_id).setRotation(tilt);
		findViewById(R.id.first_top_green_weight).setRotation(tilt);
		findViewById(R.id.first_bottom_green_weight).setRotation(tilt);
		// Posted on animationHandler so that refreshData and onDestroy can cancel it.
		animationHandler.postDelayed(new ReminderRowAnimator(this, index, values, index), ROW_ANIMATION_DELAY);
	}

	/** Mirrors the weight's top margin; WeightsLayoutListener mirrors it back after the last row. */
	private void liftWeight(int id) {
		View weight = findViewById(id);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) weight.getLayoutParams();
		// Negating the top margin mirrors it: 20 becomes -20, and a second call brings back 20.
		params.setMargins(params.leftMargin, params.topMargin * -1, params.rightMargin, params.bottomMargin);
		weight.setLayoutParams(params);
	}

	/**
	 * Save is enabled only while there is an unsaved edit.
	 */
	void setWeightEdited(boolean edited) {
		weightEdited = edited;
		findViewById(R.id.bt_save_weight_id).setEnabled(edited);
	}

	@Override
	public void onWeightChanged(ActivityTracking activity, float step, boolean fromWheel) {
		TextView wheel = (TextView) findViewById(R.id.wheele_weight_text);
		if (fromWheel) {
			// Rounds to one decimal against float drift. For example, 70.0 + 0.1 may give
			// 70.100006, then ×10 rounds to 701, and /10 gives 70.1.
			currentWeight = Math.round((currentWeight + step) * 10) / 10f;
			wheel.setText(String.valueOf(currentWeight));
			setWeightEdited(true);
		} else {
			// Not from the arrows: the weight is reread from the wheel's text, and the edited flag
			// is left unchanged.
			currentWeight = DatabaseStatus.parseFloatValue(wheel.getText().toString());
		}
		showChange();
	}

	/** The wheel's weight against the last saved one, e.g. "-0.6 kg". */
	private void showChange() {
		TextView since = (TextView) findViewById(R.id.current_weight_tv);
		if (weights.isEmpty()) {
			since.setText(R.string.no_weight_values_yet);
		} else {
			// Locale.US keeps a dot as decimal separator on any device, and %+ always shows the
			// sign, so no change prints "+0.0".
			since.setText(String.format(Locale.US, "%+.1f %s", currentWeight - weights.get(0).getValue(), Prefs.getWeightUnitName(this)));
		}
	}

	/** Opens the editor over the wheel for a typed weight. */
	private void showWeightEditor() {
		EditText editor = (EditText) findViewById(R.id.tracker_weight);
		// Removed while the editor is prefilled, so the watcher does not react to that value, then
		// added back below.
		editor.removeTextChangedListener(weightTextWatcher);
		editor.setText(String.valueOf(currentWeight));
		editor.setVisibility(View.VISIBLE);
		findViewById(R.id.wheele_weight_text).setVisibility(View.GONE);
		findViewById(R.id.wheel_arrow_down).setVisibility(View.GONE);
		editor.addTextChangedListener(weightTextWatcher);
		editor.requestFocus();
	}

	private void showWeightPopup(View row) {
		// NO_POSITION means the row is not bound to an adapter position at the moment, so the tap
		// is ignored.
		int position = weightsView.getChildAdapterPosition(row);
		if (position == RecyclerView.NO_POSITION)
			return;
		WeightEntry entry = adapter.getEntry(position);
		int[] location = new int[2];
		row.getLocationOnScreen(location);
		// The popup receives the row's on-screen position and size together with the entry and its
		// change.
		new TrackPopupDialog(this, this, entry.getValue(), AppUtils.formatDate(entry.getDate(), this), adapter.getChange(position),
				Prefs.getUnitSystem(this) == UnitSystem.eKgs, entry, new Point(location[0], location[1]), row.getWidth(),
				row.getHeight()).show();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.wheele_weight_text) {
			showWeightEditor();
		} else if (id == R.id.track_arrow_up) {
			weightListener.onWeightChanged(this, 0.1f, true);
		} else if (id == R.id.track_arrow_down) {
			weightListener.onWeightChanged(this, -0.1f, true);
		} else if (id == R.id.bt_save_weight_id) {
			// The weight is passed as text.
			new DietLogController(getApplicationContext()).addWeight(getApplicationContext(), this, String.valueOf(currentWeight));
		} else {
			// Any other view sending clicks here is taken as a list row. The adapter gets this
			// activity as its listener in refreshData.
			showWeightPopup(v);
		}
	}

	/*********
	 * Callbacks of the weight's save
	 */

	@Override
	public void showMessage(String message) {
		AppUtils.showToast(this, message, Gravity.CENTER, Toast.LENGTH_LONG, 0, 0, 0);
	}

	@Override
	public void onCancel() {
		// The flag is cleared before refreshData so the newly saved weight is put back on the
		// wheel.
		setWeightEdited(false);
		refreshData();
		showMessage(getString(R.string.your_weight_had_been_updated_you_can_view_it_on_the_weight_chart_));
	}

	@Override
	public void onRefresh() {
		// Only reports an event to the app rater.
		RateAppBase.onRaterEvent(this, "Rater Event - Lost Some Weight");
	}

	@Override
	public Context getContext() {
		return this;
	}

	@Override
	public void addGotRewardHeader(View originView) {
		// The reward header is placed inside the wheel's wrapper.
		GamifiedActivity.addGotRewardHeader(this, originView, (ViewGroup) findViewById(R.id.wheel_wrapper));
	}

	@Override
	public void showPopup(RewardDialog dialog) {
		GamifiedActivity.showPopup(this, dialog);
	}

	@Override
	public void showPopup(LevelDialog dialog) {
		GamifiedActivity.showPopup(this, dialog);
	}

	@Override
	public void updatePoints() {
	}
}
