/*
 * Shows the logged diet day, as opposed to the planned one: it fills the calorie, nutrient and
 * water-cup views from callbacks, and it opens the quick-meal and daily-note screens for a result.
 * It implements the DailyEventsActivity hooks prepareData, updateSummary, getEventMode and
 * getDayPlan. It keeps the DietLogController and the day state in fields, which getController and
 * getDayPlan return. Two broadcast receivers are registered in onCreate and removed in onDestroy.
 * onActivityResult turns returned results into UI changes: either a green note button, or a stored
 * meal picture path followed by a MealPictureTask run.
 */
package com.mivatia.mydietcoachpro.activities;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.calvitor.GamifiedActivity;
import com.calvitor.listeners.GamificationListener;
import com.calvitor.utilities.ActivityTracker;
import com.calvitor.views.LevelDialog;
import com.calvitor.views.RewardDialog;
import com.mivatia.marketing_utils.RateAppBase;
import com.mivatia.mydietcoachpro.controllers.DietEventsController;
import com.mivatia.mydietcoachpro.controllers.DietLogController;
import com.mivatia.mydietcoachpro.db.WeightDao;
import com.mivatia.mydietcoachpro.infra.ActivityState;
import com.mivatia.mydietcoachpro.infra.DayTotals;
import com.mivatia.mydietcoachpro.infra.DietLogState;
import com.mivatia.mydietcoachpro.infra.PlanType;
import com.mivatia.mydietcoachpro.interfaces.ActionCallbacks;
import com.mivatia.mydietcoachpro.interfaces.ExtendedDataCallbacks;
import com.mivatia.utils.AppUtils;
import com.mivatia.mydietcoachprilib.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DietLogActivity extends DailyEventsActivity implements
		GamificationListener, ActionCallbacks, ExtendedDataCallbacks {

	DietLogController controller = null;
	DietLogState state = null;
	private Dialog dialog = null;
	Dialog pendingDialog = null;
	Handler handler;

	/**
	 * Path of the latest meal picture. onActivityResult sets it, from the returned extra or from
	 * the stored quick_last_path, before starting MealPictureTask.
	 */
	String mealPicturePath = "";
	/**
	 * Cached copy of the stored quick_last_path value. It is also the default passed when reading
	 * that preference, so a missing entry keeps the previous path.
	 */
	private String lastQuickPath = "";

	/**
	 * Both receivers are built at construction with this activity and registered in onCreate.
	 * onDestroy unregisters these same instances, which is why they are kept in fields.
	 */
	private BroadcastReceiver refreshReceiver = new RefreshReceiver(this);
	private BroadcastReceiver gamifiedEventReceiver = new GamifiedEventReceiver(
			this);

	@Override
	protected void prepareData(Context ctx) {
		// The controller receives the application context, not the activity. getController returns
		// this instance.
		controller = new DietLogController(this.getApplicationContext());
	}

	@Override
	void updateSummary(ActivityState dayStats) {
		// The cast requires a DietLogState; any other ActivityState subtype throws
		// ClassCastException. getDayPlan returns the stored value.
		state = (DietLogState) dayStats;
	}

	private void adjustWrapperMargin(boolean hasWaterRow) {
		try {
			// getDimension returns pixels for the device density, so the 10-pixel deduction and
			// the scale factor below both act on pixel values.
			float defaultMargin = this.getResources().getDimension(
					R.dimen.daily_events_list_margin_bottom);

			// for this mobile we deduct 10 pixels from the margin
			if (!AppUtils.isLargeScreen(this)) {
				defaultMargin -= 10.0F;

				TextView title = (TextView) findViewById(R.id.tv_calories_consumed_title_id);
				if (title != null) {
					RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) title
							.getLayoutParams();
					titleParams.setMargins(0, 5, 0, 0);
					title.setLayoutParams(titleParams);
				}

			}

			RelativeLayout.LayoutParams params = null;
			LinearLayout wrapper = (LinearLayout) findViewById(R.id.ll_daily_events_wrapper);
			params = (RelativeLayout.LayoutParams) wrapper.getLayoutParams();
			// Example: a 40-pixel dimension on a small screen becomes 30. With the water row shown
			// the bottom margin is (int)(1.35*30)=40, and without it 30.
			params.setMargins(0, 0, 0, (int) ((hasWaterRow ? 1.35
					: 1.0) * defaultMargin));
			wrapper.setLayoutParams(params);

		} catch (Exception e) {
			// A failure, such as a missing wrapper view or a parent that is not a RelativeLayout
			// (ClassCastException), only prints the stack trace and leaves the margins unchanged.
			e.printStackTrace();
		}

	}

	@Override
	public void addGotRewardHeader(View parent) {
		GamifiedActivity.addGotRewardHeader(this, parent,
				(ViewGroup) findViewById(R.id.rl_daily_events_wrapper_id));
	}

	@Override
	public void onCancel() {

	}

	private String formatDate(Calendar calendar) {
		// The ddMMyyyy pattern yields eight digits with no separators: two for the day, two for
		// the month and four for the year.
		SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyyy");
		return sdf.format(calendar.getTime());

	}

	private void initAddMealButton() {
		try {

			// Registers refreshReceiver for the app's refresh action. With RECEIVER_NOT_EXPORTED,
			// broadcasts from other apps are not delivered to it.
			IntentFilter refreshFilter = new IntentFilter();
			refreshFilter.addAction("com.mivatia.mydietcoachprolib.broadcast.REFRESH");

			// This receiver is paired with unregisterReceiver in onDestroy.
			registerReceiver(refreshReceiver, refreshFilter, Context.RECEIVER_NOT_EXPORTED);

		} catch (Exception e) {
			// Registration errors are logged and swallowed inside this method, so the rest of
			// onCreate still runs.
			AppUtils.logError(e, "failed to register reciever");
		}

	}

	private void initNextDayButton() {
		try {

			// Uses the same registration pattern as initAddMealButton, here for the
			// GAMIFIED_EVENT_GENERATED action handled by gamifiedEventReceiver.
			IntentFilter refreshFilter = new IntentFilter();
			refreshFilter.addAction("GAMIFIED_EVENT_GENERATED");
			registerReceiver(gamifiedEventReceiver, refreshFilter, Context.RECEIVER_NOT_EXPORTED);

		} catch (Exception e) {
			AppUtils.logError(e, "failed to register reciever");
		}

	}

	// logs a meal dictated by voice reply and clears the stored reply
	private void initPrevDayButton() {
		String extraReply = AppUtils.getString(this,getString(R.string.extra_voice_reply2), "");
		if (extraReply.length() > 0) {
			getController().logEmptyMeal(this, extraReply);
			// Clearing the stored reply keeps the same dictated meal from being logged again the
			// next time the activity is created. An empty stored value means there is nothing to
			// log.
			AppUtils.putString(this,getString(R.string.extra_voice_reply2), "");
		}

	}

	/**
	 * Makes the water row visible and wires its button to an AddWaterClickListener that holds this
	 * activity.
	 */
	private void showAddWaterButton() {
		((LinearLayout) findViewById(R.id.ll_add_water))
				.setVisibility(View.VISIBLE);
		((ImageButton) findViewById(R.id.bt_add_water_event_id))
				.setOnClickListener(new AddWaterClickListener(this));
	}

	private void setupQuickAddButton() {
		((ImageButton) findViewById(R.id.bt_quick_add_meal_id))
				.setOnClickListener(new QuickMealClickListener(this));
	}

	@Override
	protected PlanType getEventMode() {
		return PlanType.Logged;
	}

	@Override
	public void setWaterCups(int step) {

		// Null-checked because the layout may lack the water row. When present, the row is rebuilt
		// from scratch on every call by removeAllViews.
		LinearLayout water_layout = (LinearLayout) findViewById(R.id.ll_water_id);
		if (water_layout != null) {
			View orange_rope = findViewById(R.id.tv_water_drank_id);
			water_layout.removeAllViews();
			// Zero or negative counts hide both the row and its label, and reset the wrapper
			// margin to the no-water size.
			if (step <= 0) {
				water_layout.setVisibility(View.GONE);
				orange_rope.setVisibility(View.GONE);

				adjustWrapperMargin(false);
			}

			else {
				water_layout.setVisibility(View.VISIBLE);
				orange_rope.setVisibility(View.VISIBLE);
				// at most 15 cups are shown
				for (int i = 0; i < Math
						.min(step, 15); i++) {

					// Example: step 20 draws 15 glasses and step 3 draws 3. Every glass gets its
					// own DeleteWaterCupListener, so a tap on any glass goes to the same kind of
					// handler.
					ImageView water_image_buttons = new ImageView(
							getApplicationContext());

					water_image_buttons.setPadding(4, 1, 4, 1);
					water_image_buttons.setImageResource(R.drawable.ic_glass_small);
					ViewGroup.LayoutParams imageParam = new ViewGroup.LayoutParams(
							ViewGroup.LayoutParams.WRAP_CONTENT,
							ViewGroup.LayoutParams.WRAP_CONTENT);
					water_image_buttons.setLayoutParams(imageParam);
					water_image_buttons
							.setOnClickListener(new DeleteWaterCupListener(this));
					water_layout.addView(water_image_buttons);
					// Runs once per glass but always with true, so the outcome is the same as a
					// single call.
					adjustWrapperMargin(true);
				}
			}
		}

	}

	@Override
	public void setDayTotals(DayTotals macro) {
		showNutrients(macro);
	}

	@Override
	public void setCaloriesBurned(int step) {

		TextView burnedForThisEvent = (TextView) findViewById(R.id.tv_calories_burned_text_id);
		// The view is optional in the layout; when it is absent, the value is dropped.
		if (burnedForThisEvent != null)
			burnedForThisEvent.setText(String.valueOf(step));

	}

	@Override
	public void setCaloriesLeft(int calories) {
		TextView caloriesLeftView = (TextView) findViewById(R.id.tv_calories_left_text_id);
		if (caloriesLeftView != null)
			caloriesLeftView.setText(String.valueOf(calories));
	}

	@Override
	protected ActivityState getDayPlan() {
		return state;
	}

	@Override
	public DietEventsController getController() {
		return controller;
	}

	@Override
	public Context getContext() {
		return this;
	}

	private void loadDietLog() {
		// Starts MealPictureTask with this activity. It is reached only from onActivityResult,
		// after mealPicturePath has been set.
		MealPictureTask weightDrawer = new MealPictureTask(this);
		weightDrawer.execute();
	}

	@Override
	public void setWaterCupsLeft(int step) {
		// The cups left after a removal use the same display.
		setWaterCups(step);

	}

	@Override
	public void showNutrients(DayTotals macro) {
		// Each nutrient uses %6.2f, which means two decimals padded to width six, so 3.14159 shows
		// as "  3.14". The decimal separator follows the default locale, and views missing from
		// the layout are skipped.
		if (carbsView != null)
			carbsView.setText(String.format("%6.2f", macro.carbs));
		if (proteinsView != null)
			proteinsView.setText(String.format("%6.2f", macro.proteins));
		if (fatView != null)
			fatView.setText(String.format("%6.2f", macro.fat));
		if (saturatedFatView != null)
			saturatedFatView.setText(String.format("%6.2f", macro.saturatedFat));
		if (monounsaturatedFatView != null)
			monounsaturatedFatView.setText(String.format("%6.2f", macro.monounsaturatedFat));
		if (polyunsaturatedFatView != null)
			polyunsaturatedFatView.setText(String.format("%6.2f", macro.polyunsaturatedFat));
		if (transFatView != null)
			transFatView.setText(String.format("%6.2f", macro.transFat));
		if (sugarView != null)
			sugarView.setText(String.format("%6.2f", macro.sugar));
		if (calciumView != null)
			calciumView.setText(String.format("%6.2f", macro.calcium));
		if (ironView != null)
			ironView.setText(String.format("%6.2f", macro.iron));
		if (sodiumView != null)
			sodiumView.setText(String.format("%6.2f", macro.sodium));
		if (potassiumView != null)
			potassiumView.setText(String.format("%6.2f", macro.potassium));
		if (vitaminAView != null)
			vitaminAView.setText(String.format("%6.2f", macro.vitaminA));
		if (vitaminCView != null)
			vitaminCView.setText(String.format("%6.2f", macro.vitaminC));
		if (fiberView != null)
			fiberView.setText(String.format("%6.2f", macro.fiber));
		if (cholesterolView != null)
			cholesterolView.setText(String.format("%6.2f", macro.cholesterol));

		// Calories go through String.valueOf, without the decimal formatting used for the
		// nutrients.
		if (caloriesConsumedTextView != null)
			caloriesConsumedTextView.setText(String.valueOf(macro.calories));

	}

	@Override
	public void initNutrientViews() {
		try {
			// Opens QuickMealActivity with event_id "-1" and event_mode 1 under request code 7452.
			// onActivityResult below has no branch for 7452, so only super handles that result.
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setClassName(getApplicationContext(), QuickMealActivity.class
					.getName());

			Bundle globalBundle = new Bundle();
			globalBundle.putString("event_id", "-1");
			globalBundle
					.putInt("event_mode", 1);

			intent.putExtras(globalBundle);
			this.startActivityForResult(intent, 7452);

		} catch (Exception e) {
			// On failure only the device model is logged as a quickMealBug event; the exception
			// itself is not recorded.
			AppUtils.logEvent("quickMealBug", Build.MODEL, this.getApplicationContext());

		}

	}

	/**
	 * Writes the given float into the last-weight text with String.valueOf, so 72.5F shows as
	 * "72.5".
	 */
	@Override
	public void showGoalWeight(float scale) {
		((TextView) findViewById(R.id.tv_last_weight_text_id)).setText(String
				.valueOf(scale));

	}

	@Override
	public void onUpdate() {

		findViewById(R.id.ll_quick_meal_id).setVisibility(View.VISIBLE);

	}

	@Override
	public void onReset() {

		WeightDao weightDao = new WeightDao(DietLogActivity.this);
		if (weightDao != null) {
			Calendar dateToDisplay = DietEventsController.getLogSummary(this)
					.getDate();
			// The key is built from the log summary date with formatDate, the same key
			// onNoteClicked passes to DailyNoteActivity.
			String content = weightDao.getNote(formatDate(dateToDisplay));

			// if empty - revert it
			ImageButton tab = (ImageButton) findViewById(R.id.iv_daily_note);
			// An empty note gives the white button and any saved text gives the green one. This
			// matches what onActivityResult does for request 9034.
			if (tab != null && content.equals("")) {
				tab.setImageResource(R.drawable.btn_note_white_selector);
			} else if (tab != null) {
				tab.setImageResource(R.drawable.btn_note_green_selector);

			}
		}
	}

	@Override
	public void onRefresh() {
		RateAppBase.onRaterEvent(this, "Rater Event - Lost Some Weight");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results other than RESULT_OK are ignored entirely, including the note and meal picture
		// updates.
		if (resultCode == RESULT_OK) {

			// 9034 is the request code onNoteClicked uses, so returning from the note screen with
			// RESULT_OK turns the note button green.
			if (requestCode == 9034) {
				ImageButton tab = (ImageButton) findViewById(R.id.iv_daily_note);
				if (tab != null)
					tab.setImageResource(R.drawable.btn_note_green);

			}
			if (requestCode == 8210) {
				// With data present, the returned meal_picture_path replaces the current path only
				// when it is non-empty.
				if (data != null) {
					String mealPicturePathTmp = data
							.getStringExtra("meal_picture_path");
					if (mealPicturePathTmp.length() > 0)
						mealPicturePath = mealPicturePathTmp;
				} else {
					// Without data, the hint toast shows only while the MealPictureTaken counter
					// is below 2, so at most twice (at counts 0 and 1); each showing increments
					// the counter.
					if (AppUtils.getCounter("MealPictureTaken", getApplicationContext()) < 2) {
						Toast.makeText(
								getApplicationContext(),
								R.string.press_the_thumbnail_in_order_to_view_the_large_photo_or_to_replace_it,
								Toast.LENGTH_LONG).show();

						AppUtils.incrementCounter("MealPictureTaken", 1,
								getApplicationContext());
					}

					// The path is then read from the stored quick_last_path preference, falling
					// back to the previous lastQuickPath.
					lastQuickPath = AppUtils.getString(getApplicationContext(), "quick_last_path",
							lastQuickPath);
					mealPicturePath = lastQuickPath;

				}

				// Both branches end by running MealPictureTask on the chosen path and logging the
				// event.
				loadDietLog();
				AppUtils.logEvent("Quick Meal picture taken",
						this.getApplicationContext());

			}

		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Everything, including super.onCreate, sits in one try, so the first exception skips all
		// later setup steps and is only logged.
		try {

			AppUtils.logEvent("Diet Log Created",
					this);

			super.onCreate(savedInstanceState);
			// Order of setup: button wiring, then both receiver registrations, then logging of any
			// stored voice-reply meal through the controller.
			setupQuickAddButton();
			showAddWaterButton();
			initAddMealButton();
			initNextDayButton();
			initPrevDayButton();

			FlurryAgent.onPageView();
			AppUtils.logEvent("Diary Opened",this);

		} catch (Exception err) {
			AppUtils.logError(err, "test");
		}
	}

	@Override
	protected void onDestroy() {
		// Receivers are unregistered here, also when the activity is destroyed to be recreated, so
		// they keep receiving broadcasts while the activity is merely paused.
		try {
			unregisterReceiver(refreshReceiver);
			unregisterReceiver(gamifiedEventReceiver);

		} catch (Exception e) {
			AppUtils.logError(e, "failed to unregister reciever");
		}
		super.onDestroy();

		try {
			// Runs after super.onDestroy, still looking up the wrapper view to release its
			// drawables. Failures are logged only when AppUtils.isDebug() is true.
			AppUtils.unbindDrawables(findViewById(R.id.rl_daily_events_wrapper_id));
		} catch (Exception e) {
			if (AppUtils.isDebug())

				AppUtils.logError(e, "unbind drawables failed");
		}

		System.gc();
		// Removes this class from ActivityTracker as the last cleanup step.
		ActivityTracker.unregister(getClass());

	}

	/**
	 * Click handler that takes a View. It opens DailyNoteActivity with note_date set to the
	 * formatted log-summary date, under request code 9034.
	 */
	public void onNoteClicked(View v) {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setClassName(getApplicationContext(), DailyNoteActivity.class
					.getName());

			Bundle bundle = new Bundle();

			Calendar dateToDisplay = DietEventsController.getLogSummary(this)
					.getDate();
			bundle.putString("note_date", formatDate(dateToDisplay));

			intent.putExtras(bundle);
			this.startActivityForResult(intent, 9034);
		} catch (Exception e) {
			// An error while reading the summary date or starting the activity is logged, and the
			// click then does nothing else.
			AppUtils.logError(e, "Failed to start dailynote activity");
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void showPopup(final RewardDialog dialog) {
		// Both showPopup overloads hand the dialog to GamifiedActivity, with this activity as
		// host.
		GamifiedActivity.showPopup(this, dialog);
	}

	@Override
	public void showPopup(final LevelDialog level) {
		GamifiedActivity.showPopup(this, level);

	}

	@Override
	public void updatePoints() {

	}

}
