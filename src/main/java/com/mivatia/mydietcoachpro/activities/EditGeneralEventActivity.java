/*
 * Add-or-edit screen for a general event. It takes its title from a free-text field, a difficulty
 * spinner or a routine spinner. onCreate builds the layout and the two spinners, then finds the
 * text field and attaches its listeners. It then creates a GeneralController and loads the event
 * through it, and fills the remaining views from the date the controller holds. eventId and
 * eventMode are inherited. An eventId of -1 means a new event, and any non-negative id puts the
 * controller in edited mode. getExtraLabel is the shared read-out: typed text wins over either
 * spinner, and spinner position 0 counts as no choice.
 */
package com.mivatia.mydietcoachpro.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.flurry.android.FlurryAgent;
import com.mivatia.mydietcoachpro.controllers.AppNavigator;
import com.mivatia.mydietcoachpro.controllers.EditEventController;
import com.mivatia.mydietcoachpro.controllers.EditMode;
import com.mivatia.mydietcoachpro.controllers.GeneralController;
import com.mivatia.mydietcoachpro.infra.EventType;
import com.mivatia.mydietcoachpro.interfaces.ExtraListCallbacks;
import com.mivatia.utils.AppUtils;
import com.mivatia.utils.FontUtils;
import com.mivatia.mydietcoachprilib.R;

public class EditGeneralEventActivity extends EditEventActivity implements
		ExtraListCallbacks {

	protected GeneralController eventController = null;
	Spinner difficultySpinner, routineSpinner;
	EditText eventTextField;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			// Runs before super.onCreate, so whatever it sets is already in place when the base
			// class's onCreate executes.
			setParametersForInfo();
			AppUtils.logEvent("Edit General Event Created", this);
			super.onCreate(savedInstanceState);
			setContentView(R.layout.edit_general_event);

			initActionBar(getString(R.string.add_general_event_title));
			setAppFont((LinearLayout) findViewById(R.id.ll_edit_general_wrapper_id),FontUtils.getTypeface(this));
			
			eventController = new GeneralController();
			// Only a non-negative id switches to edited mode; the -1 used for a new event leaves
			// the controller in its default mode.
			if (eventId >= 0) {
				eventController.setEditMode(EditMode.Edited);
			}
			eventController.setPlanType(eventMode);

			// The spinners are created before the event is loaded, so both exist by the time
			// getExtraLabel reads them.
			setupSpinners();
			// Must be looked up before setupEventTextListeners, which attaches listeners to this field and
			// would throw on null.
			eventTextField = (EditText) findViewById(R.id.et_enter_own_title_id);

			setupEventTextListeners();

			// Loading comes after the spinners and the title field exist; setupViews then takes
			// the date the controller holds after loading.
			eventController.loadEvent(this, EventType.eGeneral, eventId,
					getApplicationContext());

			setupViews(eventController.getDate());

			focusTimeText();
			applyTypefaces();
			setupNavigationMenu();
			FlurryAgent.onPageView();
		} catch (Exception e) {
			AppUtils.logError(e, "failed to create edit general event");
		}
	}

	private void setupNavigationMenu() {
		AppNavigator.getInstance().openDefault(this);
		setNavigationDrawerListener(AppNavigator.getInstance());
		// Both title slots get the same string, picked by the same eventId == -1L test that
		// getTitleText uses.
		setupMenuSlider(
				-1,
				eventId == -1L ? R.string.add_general_event_title
						: R.string.edit_general_event_title,
				eventId == -1L ? R.string.add_general_event_title
						: R.string.edit_general_event_title,

				findViewById(R.id.drawer_layout),
				findViewById(R.id.list_slidermenu),
				findViewById(R.id.scrimInsetsFrameLayout));
	}

	private void focusTimeText() {
		// If the layout has no time text view, nothing is focused and no error is raised.
		View view = findViewById(R.id.tv_time_text_id);
		if (view != null) {
			view.setFocusable(true);
			view.setFocusableInTouchMode(true);
			view.requestFocus();
		}

	}

	/**
	 * Both spinners fill from string-array resources. Item 0 of each acts as "nothing chosen" for
	 * getExtraLabel.
	 */
	private void setupSpinners() {
		ArrayAdapter<CharSequence> adapter = ArrayAdapter
				.createFromResource(
						this,
						R.array.difficulties_events_array,
						android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(R.layout.multiline_spinner_dropdown_item);
		difficultySpinner = (Spinner) findViewById(R.id.sp_enter_difficulty_id);
		difficultySpinner.setAdapter(adapter);
		difficultySpinner
				.setOnItemSelectedListener(new GeneralEventSelectionListener(
						this));

		// second
		adapter = ArrayAdapter
				.createFromResource(this, R.array.other_events_array,
						android.R.layout.simple_dropdown_item_1line);
		adapter.setDropDownViewResource(R.layout.multiline_spinner_dropdown_item);
		routineSpinner = (Spinner) findViewById(R.id.sp_enter_routine_id);
		routineSpinner.setAdapter(adapter);
		routineSpinner
				.setOnItemSelectedListener(new GeneralEventSpinnerListener(this));

	}

	void clearText(EditText editText) {
		editText.setText("");
	}

	void resetSpinner(Spinner spinner) {
		// Position 0 is the entry that getExtraLabel treats as no selection.
		spinner.setSelection(0);
	}

	@Override
	protected ViewGroup getOverlayParent() {
		return (ViewGroup) findViewById(R.id.ll_edit_general_wrapper_id);
	}

	/**
	 * Needs eventTextField to be already set, otherwise the first call throws.
	 */
	public void setupEventTextListeners() {
		eventTextField
				.setOnKeyListener(new GeneralEventEnterKeyListener(this));
		eventTextField
				.setOnFocusChangeListener(new GeneralEventFocusListener(this));
	}

	@Override
	public String getExtraLabel() {
		// Example: empty text with difficulty at position 2 returns that difficulty entry. Empty
		// text with both spinners at 0 returns "". Any typed text is returned even if a spinner
		// has a choice.
		String extra = eventTextField.getText().toString();
		if (extra.length() == 0) {
			if (difficultySpinner.getSelectedItemPosition() != 0) {
				extra = (String) difficultySpinner.getSelectedItem();
			} else if (routineSpinner.getSelectedItemPosition() != 0) {
				extra = (String) routineSpinner.getSelectedItem();
			}
		}

		return extra;
	}

	@Override
	protected EditEventController getController() {
		return eventController;
	}

	@Override
	public void showEventTitle(String title) {
		// Writes into the same field that getExtraLabel reads first, so a loaded title takes
		// precedence over spinner choices.
		eventTextField.setText(title);
	}

	@Override
	protected CharSequence getTitleText() {
		return eventId == -1L ? getString(R.string.add_general_event_title)
				: getString(R.string.edit_general_event_title);
	}
	
}
