/*
 * Runs the screen for adding or editing one exercise entry. onCreate builds the layout, creates an
 * ExerciseController and sets its edit mode and plan type, then has the controller load the event
 * and takes the screen's date from it. The exercise-name auto-complete and the duration field get
 * listener objects that are given this activity. Name and duration changes are parsed here and
 * handed to the controller together with the activity itself. The durationEdit and
 * exerciseController fields are set once in onCreate and shared by the other methods, so nothing
 * that uses them may run before it.
 */
package com.mivatia.mydietcoachpro.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.mivatia.mydietcoachpro.controllers.AppNavigator;
import com.mivatia.mydietcoachpro.controllers.EditEventController;
import com.mivatia.mydietcoachpro.controllers.EditMode;
import com.mivatia.mydietcoachpro.controllers.ExerciseController;
import com.mivatia.mydietcoachpro.db.ExerciseDatabase;
import com.mivatia.mydietcoachpro.infra.EventType;
import com.mivatia.mydietcoachpro.interfaces.MealListCallbacks;
import com.mivatia.mydietcoachprilib.R;
import com.mivatia.utils.AppUtils;
import com.mivatia.utils.FontUtils;

/**
 * Edit screen for one exercise entry. An eventId of -1 means a new entry; an id of 0 or more is an
 * existing entry. Through MealListCallbacks, getCalories/setCalories handle the calories field
 * and getDuration/setDuration handle the duration field.
 */
@SuppressWarnings("nls")
public class EditExerciseActivity extends EditEventActivity implements MealListCallbacks {

	/**
	 * Assigned in onCreate from et_duration_id; setupDurationListeners and focusDuration use it
	 * directly, so they need onCreate to have run first.
	 */
	EditText durationEdit;
	/**
	 * Created in onCreate; getController casts it to EditEventController for the base class.
	 */
	protected  ExerciseController exerciseController = null;
	
	private void setupNavigationDrawer() {
		AppNavigator.getInstance().openDefault(this);
			setNavigationDrawerListener(AppNavigator.getInstance());
			// eventId -1 picks the add title and any other id picks the edit title; the same
			// choice is passed for both title arguments.
			setupMenuSlider(-1, eventId == -1 ? R.string.add_exercise_title : R.string.edit_exercise_title,
					  eventId == -1 ? R.string.add_exercise_title : R.string.edit_exercise_title,
							 findViewById(R.id.drawer_layout),
							 findViewById(R.id.list_slidermenu), 
							(findViewById(R.id.scrimInsetsFrameLayout)));
			
		}

	/**
	 * Made focusable in touch mode so requestFocus can take effect while the user is touching the
	 * screen; a layout without this view is left alone.
	 */
	private void focusTimeText() {
		View timeTextView = this.findViewById(R.id.tv_time_text_id);
		if (timeTextView != null) {
			timeTextView.setFocusable(true);
			timeTextView.setFocusableInTouchMode(true);
			timeTextView.requestFocus();
		}
	}

	private void prepareInputs() {
		
	}

	private void setupNameAutoComplete() {
		// Loaded before the adapter is built, because the adapter is given the result of
		// getExerciseNames.
		ExerciseDatabase.load(getApplicationContext());
		final ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(),
				R.layout.singleline_autocomplete, ExerciseDatabase.getExerciseNames());
		final AutoCompleteTextView autoCompleteView = (AutoCompleteTextView) findViewById(R.id.actv_exercise_name_id);
		autoCompleteView.setAdapter(adapter);
		// Focusing and selecting all means typed text replaces the current name; onCreate later
		// calls focusTimeText, which moves focus on.
		autoCompleteView.requestFocus();
		autoCompleteView.setSelected(true);
		autoCompleteView.selectAll();
		
		autoCompleteView.setOnItemClickListener(new ExerciseNameItemClickListener(this));
		
		autoCompleteView.setOnFocusChangeListener(new ExerciseNameFocusChangeListener(this));
		
		setNameKeyListener(autoCompleteView);
	}
	
	/**
	 * Reads the duration field fresh by id, not from the field, and returns early if the view or
	 * its text is missing. Any parse error, such as "12a", is logged and the controller is not
	 * updated.
	 */
	void onExerciseNameFilled(View autoCompleteView) {
		
		EditText durationEdit = ((EditText) this.findViewById(R.id.et_duration_id));
		if (durationEdit == null || durationEdit.getText() == null)
			return;
		try {
			String durationString = durationEdit.getText().toString();
	
			// An empty field counts as 0, so "" gives 0 and "30" gives 30.
			int intDuration = (durationString.length() > 0) ? Integer.parseInt(durationString) : 0;
			
			String exerciseName = ((TextView) autoCompleteView).getText().toString();
			
			exerciseController.updateFoodAmount(this, exerciseName, intDuration, getApplicationContext());
		}
		catch (Exception e) {
			AppUtils.logError(e, "onExerciseNameFilled crashed ");
		}
	}
	
	/**
	 * doDelay is passed through unchanged to the controller. A value that is not a number or does
	 * not fit in an int, such as "99999999999", throws NumberFormatException, which is logged, and
	 * updateAmount is not called.
	 */
	void onDurationEdited(boolean doDelay) {
		int duration = 0;
		try {
			duration = (durationEdit.getText().toString().length() == 0) ? 0 : Integer.parseInt(durationEdit.getText().toString());
			exerciseController.updateAmount(this, duration, doDelay, getApplicationContext());
		}
		catch (Exception e) {
			AppUtils.logError(e, "cannot parse amount");
		} 	
	}

	@Override
	protected ViewGroup getOverlayParent() {
		return (ViewGroup) findViewById(R.id.ll_edit_exercise_wrapper_id);
	}

	@Override
	public void onMealAdded() {
		
	}

	public void setupDurationListeners() {
		durationEdit.setOnFocusChangeListener(new DurationFocusChangeListener(this));
		durationEdit.addTextChangedListener(new DurationTextWatcher(this));
		durationEdit.setOnKeyListener(new DurationKeyListener(this));
		
	}

	/**
	 * Empty text gives 0, and text that cannot be parsed is logged and also gives 0: "250" returns
	 * 250, but "2.5" returns 0 because Integer.parseInt rejects decimals.
	 */
	@Override
	public int getCalories() {
		String caloriesString = ((EditText) this.findViewById(R.id.et_calories_id)).getText().toString();
		int caloriesDuration = 0;
		if (caloriesString.length() != 0) {
			try {
				caloriesDuration = Integer.parseInt(caloriesString);
			}
			catch (Exception e) {
				AppUtils.logError(e, "could not parse calories");
			}
		}
		return caloriesDuration;
	}

	@Override
	public String getExerciseName() {
		AutoCompleteTextView nameView = (AutoCompleteTextView) this.findViewById(R.id.actv_exercise_name_id);
		return nameView.getText().toString();
	}

	/**
	 * Same rule as getCalories: "" gives 0, "45" gives 45, and text that cannot be parsed is
	 * logged and gives 0.
	 */
	@Override
	public int getDuration() {
		String durationString = ((EditText) this.findViewById(R.id.et_duration_id)).getText().toString();
		int durationValue = 0;
		if (durationString.length() != 0) {
			try {
			durationValue = Integer.parseInt(durationString);
			}
			catch (Exception e) {
				AppUtils.logError(e, "could not parse duration");
			}
		}
		return durationValue;
	}

	@Override
	public void focusCalories() {
		((EditText)findViewById(R.id.et_calories_id)).requestFocus();
	}

	@Override
	public void focusExerciseName() {
		final AutoCompleteTextView autoCompleteView = (AutoCompleteTextView) findViewById(R.id.actv_exercise_name_id);
		autoCompleteView.setFocusable(true);
		autoCompleteView.setFocusableInTouchMode(true);
		autoCompleteView.requestFocus();
	}

	@Override
	public void focusDuration() {
		durationEdit.requestFocus();
	}
	public void setNameKeyListener(final AutoCompleteTextView exerciseNameAutoComplete) {
		exerciseNameAutoComplete.setOnKeyListener(new ExerciseNameKeyListener(this));
		
	}

	@Override
	protected EditEventController getController() {
		return (EditEventController) exerciseController;
	}

	/**
	 * For new users, hint 10 shows the exercise info dialog only the first time. The
	 * "ExerciseDialogAppeared" preference is set right after it is shown. A pending toast is
	 * cancelled first so it does not cover the dialog.
	 */
	@Override
	public void showHint(int value) {
		super.showHint(value);
		if (newUser) {
			switch (value) {
				case 10:
					if (!AppUtils.getBoolean(getApplicationContext(), "ExerciseDialogAppeared", false)) {
						if (toast != null)
							toast.cancel();
						
						showInfoDialog(getString(R.string.adding_exercise_alert_title1), getString(R.string.exercise_alert1));
						AppUtils.putBoolean(getApplicationContext(), "ExerciseDialogAppeared", true);
					}
			}
		}
	}

	@Override
	public void setDuration(int mealCount) {
		// setText fires the DurationTextWatcher attached in setupDurationListeners.
		EditText amountEditText = (EditText) findViewById(R.id.et_duration_id);
		amountEditText.setText(String.valueOf(mealCount));
		
	}
	@Override
	public void setCalories(int index) {
		// Negative values leave the field unchanged; 0 is written as "0".
		if (index < 0) {
			return;
		}
		EditText amountEditText = (EditText) findViewById(R.id.et_calories_id);
		amountEditText.setText(String.valueOf(index));
		
	}

	@Override
	public void setExerciseName(String name) {
		AutoCompleteTextView autoCompleteView = (AutoCompleteTextView) findViewById(R.id.actv_exercise_name_id);
		autoCompleteView.setText(name);
		
	}
	
	@Override
	protected CharSequence getTitleText() {
		return eventId == -1 ?  getString(R.string.add_exercise_title) : getString(R.string.edit_exercise_title);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		// Order matters. The layout must be set before any findViewById. durationEdit must be
		// assigned before setupDurationListeners attaches listeners to it. The controller must exist, with
		// mode and plan type set, before handleEvent runs. setupViews takes its date from the
		// controller after that.
		try {
			
			// Runs before super.onCreate, so the base class setup happens after it.
			setParametersForInfo();
			
			AppUtils.logEvent("Edit Exercise Created", this); //$NON-NLS-1$
			
			super.onCreate(savedInstanceState);
			
			setContentView(R.layout.edit_exercise);
			initActionBar(getString(R.string.add_exercise_title));
			setAppFont((LinearLayout) findViewById(R.id.ll_edit_exercise_wrapper_id), FontUtils.getTypeface(this));
			
			durationEdit = (EditText) findViewById(R.id.et_duration_id);
			exerciseController = new ExerciseController();
			// An id of 0 or more marks the controller as editing; -1 leaves the controller's own
			// default mode.
			if (eventId >= 0)
				exerciseController.setEditMode(EditMode.Edited);
			exerciseController.setPlanType(eventMode);
			
			setupNameAutoComplete();
			setupDurationListeners();
			prepareInputs();
			exerciseController.loadEvent(this, EventType.eExercise, eventId, getApplicationContext());
			
			setupViews(exerciseController.getDate());
			
			// Comes after setupNameAutoComplete, so the time text, not the name field, ends up
			// focused.
			focusTimeText();
			applyTypefaces();
			
			setupNavigationDrawer();
			FlurryAgent.onPageView();
			
		}
		catch (Exception e) {
			// Any failure in the steps above is logged, and the remaining steps are skipped.
			AppUtils.logError(e, "failed to create edit exercise");
		}
	}
}
