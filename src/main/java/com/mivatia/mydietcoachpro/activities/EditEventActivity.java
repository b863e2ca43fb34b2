/*
 * An Android screen for editing one scheduled event: its time, how it repeats, the week days it
 * falls on, its reminders and a collapsible copy-meal section. It implements the callback
 * interfaces through which a controller pushes values into the views (setTime, setRecurrence,
 * setDays, showReminders) and reads them back (getHour, getMinute, getRecurrence, getDays). Clicks
 * are handled by separate listener classes that are each built with this activity, so they can
 * reach its fields and callbacks. onCreate reads the launch extras into eventId, eventMode and
 * openedFromWidget. setupViews then wires every listener, and it needs the layout views to exist
 * already. setEditResult hands the outcome back to the caller.
 */
package com.mivatia.mydietcoachpro.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.calvitor.AndroidCompatibleActivityBase;
import com.calvitor.GamifiedActivity;
import com.calvitor.listeners.GamificationListener;
import com.calvitor.views.LevelDialog;
import com.calvitor.views.RewardDialog;
import com.mivatia.marketing_utils.RateAppBase;
import com.mivatia.mdcutils.SessionTracker;
import com.mivatia.mydietcoachpro.controllers.EditEventController;
import com.mivatia.mydietcoachpro.infra.ChangeType;
import com.mivatia.mydietcoachpro.infra.DatabaseStatus;
import com.mivatia.mydietcoachpro.infra.PlanType;
import com.mivatia.mydietcoachpro.infra.RecurrenceType;
import com.mivatia.mydietcoachpro.infra.Reminder;
import com.mivatia.mydietcoachpro.interfaces.ListCallbacks;
import com.mivatia.mydietcoachpro.interfaces.SummaryCallbacks;
import com.mivatia.mydietcoachprilib.R;
import com.mivatia.utils.AppUtils;
import com.mivatia.utils.FontUtils;
import com.mivatia.utils.InfoDialog;
import com.mivatia.utils.OverlayHelper;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Acts as the view for event editing. The controller and the gamification code call into it
 * through the three implemented interfaces, and all view lookups go through findViewById on the
 * current layout.
 */
public class EditEventActivity extends AndroidCompatibleActivityBase implements
		GamificationListener, ListCallbacks, SummaryCallbacks {
	/**
	 * Holds the last dialog built by askApplyScope. Each call replaces it.
	 */
	private AlertDialog modifiedDialog;
	/**
	 * Set in askApplyScope before its dialog is shown. The listeners behind the "just today" and
	 * "all copies" buttons can then read which change is waiting for the user's choice.
	 */
	ChangeType pendingEdit;
	private AlertDialog deleteDialog;
	/**
	 * -1 means no event id is known. setEditResult only returns the id when it is zero or more.
	 */
	long eventId = -1;
	int hour = 0;
	int minute = 0;
	
	/**
	 * Replaced with a freshly built dialog on every showReminderDialog call.
	 */
	Dialog reminderDialog;
	/**
	 * Starts as Planned. readExtras overwrites it from the "event_mode" extra whenever the launch
	 * intent carries extras.
	 */
	protected PlanType eventMode = PlanType.Planned;
	/**
	 * Read from the "NewUserInd" preference in onCreate, or forced to true by markNewUser.
	 * showHint does nothing while it is false.
	 */
	boolean newUser = false;
	/**
	 * Only showMessageToast assigns this field, which lets showHint cancel that toast later.
	 */
	Toast toast = null;
	
	/**
	 * True when the "opened_from_widget" extra says so. It triggers the rater event in onCreate
	 * and the refresh broadcast in setEditResult.
	 */
	protected boolean openedFromWidget  = false;
	boolean detached;
	

	/**
	 * A Java boolean field already starts as false, so this assignment keeps the default.
	 */
	public EditEventActivity() {
		detached = false;
	}
	
	/**
	 * Returns null in this class.
	 */
	protected EditEventController getController(){
		return null;
	}
	
	/**
	 * Only the time-row layout and the header text views are checked for null. Every other view
	 * looked up here must exist in the layout, or the call throws a NullPointerException. The
	 * event calendar supplies the weekday, the day of the month and the time used in the repeat
	 * labels.
	 */
	protected void setupViews(Calendar event){
		setupTimeButtons();
		setupSaveButton();
		setupDeleteButton();
		setRepeatLabels(event);
		setDayCheckListeners();
		setupCopyMealButton();
		setupReminderButtons();
	}
	
	/**
	 * Wires three buttons: the expander that shows the reminder editor, the add-reminder button
	 * and the info button.
	 */
	private void setupReminderButtons() {
		ImageButton reminder = (ImageButton) findViewById(R.id.bt_show_add_reminder_view_id);
		reminder.setOnClickListener(new ReminderExpandClickListener(this));
		ImageButton save = (ImageButton) findViewById(R.id.bt_add_reminder_id);
		save.setOnClickListener(new ResetReminderFormListener(this));

		ImageButton info = (ImageButton) findViewById(R.id.bt_reminders_info);
		info.setOnClickListener(new ShowLayoutClickListener(this));
	}

	// getters
	Spinner getReminderSpinner() {
		return (Spinner) findViewById(R.id.sp_add_reminder_id);
	}

	private void setupDeleteButton() {
		Button button = (Button) findViewById(R.id.bt_delete_event_id);
		button.setTypeface(FontUtils.getBoldTypeface(this));
		button.setOnClickListener(new RefreshEventClickListener(this));
	}

	private void setupSaveButton() {
		Button button = (Button) findViewById(R.id.bt_save_event_id);
		button.setTypeface(FontUtils.getBoldTypeface(this));
		button.setOnClickListener(new SaveEventClickListener(this, button));
	}

	
	private void setupCopyMealButton() {
		ImageButton toggle = (ImageButton) findViewById(R.id.bt_show_copy_meal_view_id);
		toggle.setOnClickListener(new CopyMealToggleListener(this));
	}

	
	/**
	 * The time button is required. The surrounding layout is optional and only gets its own
	 * listener when it exists.
	 */
	private void setupTimeButtons() {
		Button button = (Button) findViewById(R.id.bt_set_time_id);
		button.setOnClickListener(new StartTimePickerClickListener(this));
		RelativeLayout rl = (RelativeLayout) findViewById(R.id.rl_set_time_id);
		if (rl != null)
			rl.setOnClickListener(new EndTimePickerClickListener(this));
	}

	
	
	
	
	/**
	 * Sets up the shared OverlayHelper singleton with the reminder overlay layout and key. It then
	 * calls onReminderHelpHidden right away, which is empty in this class.
	 */
	public void showReminderHelp(){
		OverlayHelper helper = OverlayHelper.getInstance();
		helper.setOverlayLayout(R.layout.reminder_explain_overlay);
		helper.setOverlayKey("Reminders");
		onReminderHelpHidden();
	}

	/**
	 * Returns null here. addGotRewardHeader passes this value on as the parent for the reward
	 * header.
	 */
	protected ViewGroup getOverlayParent() {
		return null;
	}

	public void onReminderHelpHidden() {
	}
	
	/**
	 * Each header is optional, so a layout without one of them is skipped instead of failing.
	 */
	protected void applyTypefaces(){
		Typeface font = FontUtils.getBoldTypeface(this);
		TextView header =  (TextView) findViewById(R.id.tv_time_title_id);
		if (header!=null)
			header.setTypeface(font);
		header =  (TextView) findViewById(R.id.tv_copy_title_id);
		if (header!=null)
			header.setTypeface(font);
		header =  (TextView) findViewById(R.id.tv_add_reminder_title_id);
		if (header!=null)
			header.setTypeface(font);
	}

	/**
	 * With no extras at all, openedFromWidget, eventId and eventMode keep their defaults.
	 * readExtras runs inside onCreate's try block, so any exception thrown here is logged there.
	 */
	private void readExtras() {
		Bundle extras = this.getIntent().getExtras();
		if (extras != null) {
			// Bundle.getBoolean returns false when the key is absent.
			openedFromWidget = extras.getBoolean("opened_from_widget");
			
			// The id arrives as text. A null or empty string leaves eventId at -1.
			String eventID = extras.getString("event_id");

			if ((eventID != null) && (eventID.length() > 0)) {
				try {
					// Text that is not numeric is reported and eventId stays -1.
					eventId = Long.parseLong(eventID);
				} catch (Exception e) {
					AppUtils.logError(e, "error parsing event id");
				}
			}
			// The extra is an ordinal into PlanType.values(). A missing extra gives 0, which
			// selects the first constant. An index past the last constant throws
			// ArrayIndexOutOfBoundsException, which onCreate catches and logs.
			int index = extras.getInt("event_mode", 0);
			eventMode = PlanType.values()[index];
		}

	}
	
	/**
	 * Each day box gets its own new listener. setDays calls this again for boxes it checks, and
	 * that replaces the earlier listener.
	 */
	private void addCheckBoxListener(CheckBox box){
		box.setOnClickListener(new AtDaysRadioListener(this));
	}
	
	
	
	private void addRadioListener(RadioButton button){
		button.setOnClickListener(new ShowRecurrenceClickListener(this));
	}
	
	

	public void showHint(int value) {
		
		// This only runs for new users, and only value 7 is handled. Once the preference is set,
		// later calls do nothing. Only the toast field, set by showMessageToast, is cancelled here;
		// the other methods' toasts are local.
		if (newUser)
		{
			switch (value){
			// reminder section expanded
			case 7:
				// The preference makes this branch run once per install. After the flag is stored
				// true, a later value 7 skips it.
				if (AppUtils.getBoolean(getApplicationContext(), "ReminderExpandedDialogAppeared", false)==false){
					
					if (toast!=null){
						toast.cancel();
					}
					AppUtils.putBoolean(getApplicationContext(), "ReminderExpandedDialogAppeared", true);
				}
				break;
			default:
				break;
			}
		}
	}
	
	

	/**
	 * The steps run in order: super first, then the extras, then the keyboard is kept hidden when
	 * the screen opens, then the new-user flag is read. Any exception is logged, with the full
	 * stack printed only in debug builds. The activity keeps going with whatever state was set
	 * before the failure.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			readExtras();
			this.getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
			newUser = AppUtils.getBoolean(getApplicationContext(), "NewUserInd", false);

			if (openedFromWidget)
				RateAppBase.onRaterEvent(getApplicationContext(), "Rater Event - Widget Opened");
				
		}catch(Exception e){
			AppUtils.logError(e,"create edit event failed");
			if (AppUtils.isDebug()){
			String s = Log.getStackTraceString(e);
			Log.e("stack", s);
			}
		}
	}

	/**
	 * Every menu item is reported as handled. Only the home item closes the screen.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		if (itemId == android.R.id.home) {
			finish();
		}
		return true;
	}

	/**
	 * The session is started before super.onStart. onStop ends the analytics session before
	 * super.onStop.
	 */
	@Override
	protected void onStart() {
		SessionTracker.startSession(this);
		super.onStart();
	}

	@Override
	protected void onStop() {
		FlurryAgent.onEndSession(this);
		super.onStop();
	}

	/**
	 * Because setCancelable(false) is set, the back key and outside touches do not dismiss this
	 * dialog.
	 */
	public void showInfoDialog(String header, String msg) {
		InfoDialog infoDialog;

		infoDialog = new InfoDialog(this, header, msg, AppUtils.getInfoDialogStyle(this));
		infoDialog.setCancelable(false);

		infoDialog.show();
	}

	@Override
	public void clearFieldFocus() {

	}

	

	@Override
	public void cancelDeleteDialog() {
		// deleteDialog stays null until showDeleteDialog has run.
		if (deleteDialog != null)
			deleteDialog.cancel();

	}

	@Override
	public void showMessageToast(String message) {
		// Stored in the field instead of a local so that showHint can cancel it.
		toast = Toast
				.makeText(getApplicationContext(), message, Toast.LENGTH_LONG);
		// The toast is centred on both axes. showErrorToast shows its message the same way.
		toast.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL, 0,
				0);
		toast.show();
	}

	/**
	 * Shows a two-choice dialog for an event that repeats. setButton and setButton2 fill the
	 * positive and negative button slots with the "just today" and "all copies" choices.
	 */
	@Override
	public void askApplyScope(String message, ChangeType changeType) {
		modifiedDialog = new AlertDialog.Builder(this).create();
		modifiedDialog
				.setTitle(getString(R.string.repetitive_event_modified));
		modifiedDialog.setMessage(message);

		// The change type is stored before the dialog appears, so it is already in place when
		// either button is clicked.
		pendingEdit = changeType;
		modifiedDialog.setButton(getString(R.string.just_today),
				new JustThisOneListener(this));

		modifiedDialog.setButton2(getString(R.string.all_copies),
				new AllEventsListener(this));

		modifiedDialog.setIcon(R.drawable.status_icon);
		modifiedDialog.show();
	}
	

	@Override
	public void markNewUser() {
		// Marking the user as new turns on the handling in showHint.
		newUser = true;
	}

	@Override
	public void showShortToast(String message) {
		

		Toast toast = Toast
				.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT);
		toast.show();
	}

	
	
	
	
	@Override
	public void showDeleteDialog() {
		// A new confirmation dialog is built on every call. The reference is kept so that
		// cancelDeleteDialog can cancel it.
		deleteDialog = new AlertDialog.Builder(this).create();
		deleteDialog.setTitle(getString(R.string.are_you_sure_));
		deleteDialog
				.setMessage(getString(R.string.it_will_be_deleted_permanently_));

		// The positive slot carries the cancel text with DeleteEventListener. The negative slot
		// carries the OK text with ConfirmEditListener.
		deleteDialog.setButton(getString(R.string.cancel),
				new DeleteEventListener(this));

		deleteDialog.setButton2(getString(R.string.ok_capitalized),
				new ConfirmEditListener(this));

		deleteDialog.setIcon(R.drawable.status_icon);

		deleteDialog.show();
	}
	
	
	/**
	 * Builds a reminder editor dialog from the reminder's current values. The spinner is filled
	 * with names and set to position. The minutes box shows the absolute offset. The relation
	 * spinner picks 0 for an offset of zero or less and 1 otherwise. For example, an offset of -15
	 * shows "15" with index 0, and an offset of 10 shows "10" with index 1.
	 */
	@Override
	public void showReminderDialog(Reminder reminder, ArrayList<String> names, int position) {
		reminderDialog = new Dialog(this);

		reminderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		reminderDialog.setContentView(R.layout.edit_reminder_dialog);
		reminderDialog.setCancelable(true);
		LinearLayout main = (LinearLayout) reminderDialog.findViewById(R.id.ll_edit_reminder_dialog_id);
		setAppFont(main, FontUtils.getTypeface(this));
		((TextView)reminderDialog.findViewById(R.id.tv_dialog_title)).setTypeface(FontUtils.getTypeface(this));

		Spinner s = (Spinner) reminderDialog.findViewById(R.id.sp_add_reminder_id);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_dropdown_item_1line, names);
		adapter.setDropDownViewResource(R.layout.spinner_multi_line_row);
		s.setAdapter(adapter);
		s.setSelection(position);

		EditText et = (EditText) reminderDialog.findViewById(R.id.et_minutes_id);
		et.setText(String.valueOf(Math.abs(reminder.getMinutesOffset())));
		
		Spinner event_relation_spinner  = (Spinner)reminderDialog.findViewById(R.id.sp_event_relation_id);
		int index = reminder.getMinutesOffset()<=0?0:1;
		event_relation_spinner.setSelection(index);
		
		// The reminder id is written as text into a hidden view in the dialog, where the dialog's
		// listeners can read it back.
		TextView tv = (TextView) reminderDialog.findViewById(R.id.tv_add_reminder_hidden_id);
		tv.setText(String.valueOf(reminder.getReminderId()));

		(reminderDialog.findViewById(R.id.bt_add_reminder_id))
				.setVisibility(View.GONE);

		Button deleteButton = (Button) reminderDialog.findViewById(R.id.bt_delete_event_id);
		Button saveButton = (Button) reminderDialog.findViewById(R.id.bt_save_event_id);
		deleteButton.setTypeface(FontUtils.getBoldTypeface(this));
		saveButton.setTypeface(FontUtils.getBoldTypeface(this));
		deleteButton.setText(R.string.delete_capitalized);
		saveButton.setText(R.string.save_capitalized);

		if (deleteButton != null)
			deleteButton.setOnClickListener(new AddReminderListener(this));
		if (saveButton != null)
			(saveButton)
					.setOnClickListener(new AddReminderDialogListener(this));

		// The soft input mode is set after show so the keyboard opens with the dialog. Any
		// exception from showing is logged and not rethrown.
		try {
			reminderDialog.show();
			reminderDialog.getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

		} catch (Exception e) {
			AppUtils.logError(e,"error showing dialog");
		}
		
	}

	
	
	
	@Override
	public void showEventTitle(String title) {
		
	}

	@Override
	public void showFoodDbLoading(String message) {
		
	}

	@Override
	public void setValues(ArrayList<Integer> nums) {
		
	}

	/**
	 * Reminder items are displayed through the same path as showReminders.
	 */
	@Override
	public void setItems(ArrayList<Reminder> items) {
		showReminders(items);		
	}

	/**
	 * Gives the list a fixed height of 60 dp per reminder, or 70 dp per reminder on large screens,
	 * converted to pixels. For example, 3 reminders on a normal screen give 180 dp, which is 360
	 * px at density 2.0. An empty list gets a height of 0.
	 */
	@Override
	public void showReminders(ArrayList<Reminder> reminders) {

		ListView lv = (ListView) findViewById(R.id.lv_added_reminders_id);
		ReminderAdapter adapter = new ReminderAdapter(this, reminders);
		lv.setAdapter(adapter);

		int height = 60;
		if (AppUtils.isLargeScreen(this))
			height = 70;

		height *= reminders.size();

		DisplayMetrics metrics = getResources().getDisplayMetrics();

		// calculate size
		int dpHeight = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, height, metrics);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, dpHeight);
		lv.setLayoutParams(params);

		// Tells the freshly set adapter that its data is ready, so the list redraws with the new
		// height.
		adapter.notifyDataSetChanged();
	}


	@Override
	public void showErrorToast(String msg) {
		Toast toast = Toast
				.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL, 0,
				0);
		toast.show();
	}

	

	/**
	 * Collapses the copy-meal section and shows the down expander icon. showCopyMealView reverses
	 * both.
	 */
	@Override
	public void hideCopyMealView() {
		ImageButton toggle = (ImageButton) findViewById(R.id.bt_show_copy_meal_view_id);

		LinearLayout layout = (LinearLayout) findViewById(R.id.ll_copy_meal_view_id);
		layout.setVisibility(View.GONE);
		toggle.setImageResource(R.drawable.expander_down);
	}

	/**
	 * Alpha 0x99 gives roughly 60 percent opacity.
	 */
	@Override
	public void highlightCopyTitle() {
		// translucent black highlight
		((TextView)findViewById(R.id.tv_copy_title_id)).setBackgroundColor(0x99000000);
	}

	@Override
	public void hideList() {
	}

	/**
	 * Makes the section focusable and requests focus so it takes focus as soon as it opens.
	 */
	public void showCopyMealView() {
		ImageButton toggle = (ImageButton) findViewById(R.id.bt_show_copy_meal_view_id);

		LinearLayout layout = (LinearLayout) findViewById(R.id.ll_copy_meal_view_id);
		layout.setVisibility(View.VISIBLE);
		layout.setFocusable(true);
		layout.setFocusableInTouchMode(true);
		layout.requestFocus();
		toggle.setImageResource(R.drawable.expander_up);
	}

	/**
	 * Fills the main reminder spinner. No selection is set, so the first name is shown.
	 */
	@Override
	public void setItemNames(ArrayList<String> names) {

		Spinner s = getReminderSpinner();
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_dropdown_item_1line, names);
		adapter.setDropDownViewResource(R.layout.spinner_multi_line_row);
		s.setAdapter(adapter);
	}
	
	/**
	 * Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7, so subtracting 1 gives an index from 0 to
	 * 6 into the days_of_week array.
	 */
	public void setRepeatLabels(Calendar event) {
		// set to "repeat every week" with day of date as label
		RadioButton rb = (RadioButton) findViewById(R.id.rb_repeat_every_week_id);
		String[] days = this.getResources().getStringArray(R.array.days_of_week);
		int index = event.get(Calendar.DAY_OF_WEEK) -1;
		String day = days[index];
		rb.setText(getString(R.string.every_week) + " (on " + day + ")");
		addRadioListener(rb);
		
		//set to repeat every month wit day in date label
				RadioButton rb2 = (RadioButton) findViewById(R.id.rb_repeat_every_month);
				int date = event.get(Calendar.DATE);
				// Picks the English ordinal suffix. For example, 1 gives "st", 11 gives "th", 21
				// gives "st", 22 gives "nd", 13 gives "th" and 23 gives "rd".
				String suffix = date % 10 == 1 && date != 11 ? "st" : date % 10 == 2 && date != 12 ? "nd" : date % 10 == 3 && date != 13 ? "rd" : "th";
				rb2.setText(getString(R.string.every_month) + " (on the " + date + suffix + ")");
				addRadioListener(rb2);
				
		// set to repeat "none"
		addRadioListener((RadioButton) findViewById(R.id.rb_repeat_none_id));
		
		// set to repeat every day but add name of date cal
		RadioButton everyDayRadio = (RadioButton) findViewById(R.id.rb_repeat_every_day_id);
		addRadioListener(everyDayRadio);
	
		setRepeatEveryDayLabel(event, everyDayRadio);

				// setOnClickListener keeps only the last listener, so this second call leaves the
				// radio with a single listener.
				addRadioListener(everyDayRadio);
	}
	
	

	public void setDayCheckListeners() {
		CheckBox monday = (CheckBox) findViewById(R.id.cb_monday_id);
		addCheckBoxListener(monday);

		CheckBox tuesday = (CheckBox) findViewById(R.id.cb_tuesday_id);
		addCheckBoxListener(tuesday);

		CheckBox wednesday = (CheckBox) findViewById(R.id.cb_wednesday_id);
		addCheckBoxListener(wednesday);

		CheckBox thursday = (CheckBox) findViewById(R.id.cb_thursday_id);
		addCheckBoxListener(thursday);

		CheckBox friday = (CheckBox) findViewById(R.id.cb_friday_id);
		addCheckBoxListener(friday);
		
		CheckBox saturday = (CheckBox) findViewById(R.id.cb_saturday_id);
		addCheckBoxListener(saturday);
		
		CheckBox sunday = (CheckBox) findViewById(R.id.cb_sunday_id);
		addCheckBoxListener(sunday);
	}
	
	@Override
	public void setEventId(long id) {
		eventId = id;
	}

	/**
	 * The result code is always RESULT_OK. The id goes under the key "event_id_string" as a long.
	 */
	@Override
	public void setEditResult() {
		Intent intent = getIntent();
		// The launching intent is reused as the result. The id is added only for a known event
		// while detached is false, and setDetached controls detached.
		if ((eventId >= 0) && (!detached)) {
			Bundle bundle = new Bundle();
			bundle.putLong("event_id_string", eventId);
			intent.putExtras(bundle);
		}
		this.setResult(Activity.RESULT_OK, intent);
		// When the screen was opened from a widget, a refresh action is broadcast and the database
		// status is updated as well.
		if (openedFromWidget) {
			Intent broadcastIntent = new Intent();
			broadcastIntent.setAction("com.mivatia.mydietcoachprolib.broadcast.REFRESH");
			sendBroadcast(broadcastIntent);
			DatabaseStatus.update(getApplicationContext(), this);
		}
	}

	/**
	 * INVISIBLE hides the button but keeps its space in the layout, unlike GONE.
	 */
	@Override
	public void hideDeleteButton() {
		((Button) findViewById(R.id.bt_delete_event_id)).setVisibility(View.INVISIBLE);
	}

	@Override
	public void closeEditor() {
		finish();
	}

	/**
	 * Broadcasts the action "GAMIFIED_EVENT_GENERATED" with the id as an int extra under
	 * "GAMIFIED_EVENT_ID".
	 */
	@Override
	public void sendGamifiedEvent(int gamifiedEventId) {
		Intent i = new Intent();

		// if event is marked generated, mark it as such in gamification
		Bundle b = new Bundle();
		b.putInt("GAMIFIED_EVENT_ID", gamifiedEventId);
		i.putExtras(b);
		i.setAction("GAMIFIED_EVENT_GENERATED");
		this.sendBroadcast(i);
	}

	/**
	 * Builds a calendar for today with the given hour and minute. The seconds come from the
	 * current time. For example, setTime(7, 30) shows 7:30 and sets hour to 7 and minute to 30
	 * through the Calendar overload.
	 */
	@Override
	public void setTime(int h, int m) {
		Calendar calendarRange = Calendar.getInstance();
		calendarRange.set(Calendar.HOUR_OF_DAY, h);
		calendarRange.set(Calendar.MINUTE, m);
		setTime(calendarRange);

	}

	@Override
	public void setDetached(boolean detached) {
		// While this flag is true, setEditResult does not return the event id.
		this.detached = detached;
	}
	
	@Override
	public void setTime(Calendar calendar) {

		TextView tv = (TextView) findViewById(R.id.tv_time_text_id);
		if (tv != null) {
			String time = AppUtils.formatTime(calendar, getApplicationContext());
			
			minute = calendar.get(Calendar.MINUTE);
			hour  = calendar.get(Calendar.HOUR_OF_DAY);

			// The every-day radio label includes the time, so it is refreshed each time the time
			// changes.
			setRepeatEveryDayLabel(calendar, (RadioButton) findViewById(R.id.rb_repeat_every_day_id));
			tv.setText(time);
		}
	}

	/**
	 * The label is the resource prefix, then the formatted time, then a closing parenthesis.
	 */
	private void setRepeatEveryDayLabel(Calendar calendar, RadioButton rb) {
		String time = AppUtils.formatTime(calendar, getApplicationContext());
		rb.setText(getString(R.string.every_day_at_prefix)
				+ time + ")");
	}

	@Override
	public void uncheckDays() {
		((CheckBox) findViewById(R.id.cb_monday_id)).setChecked(false);
		((CheckBox) findViewById(R.id.cb_tuesday_id)).setChecked(false);
		((CheckBox) findViewById(R.id.cb_wednesday_id)).setChecked(false);
		((CheckBox) findViewById(R.id.cb_thursday_id)).setChecked(false);
		((CheckBox) findViewById(R.id.cb_friday_id)).setChecked(false);
		((CheckBox) findViewById(R.id.cb_saturday_id)).setChecked(false);
		((CheckBox) findViewById(R.id.cb_sunday_id)).setChecked(false);
	}

	/**
	 * A null tag, or one not listed here, leaves every radio button as it was.
	 */
	@Override
	public void setRecurrence(RecurrenceType tag) {

		if (tag == RecurrenceType.OneShot)
			((RadioButton) findViewById(R.id.rb_repeat_none_id)).setChecked(true);
		else if (tag == RecurrenceType.EveryDay) {
			((RadioButton) findViewById(R.id.rb_repeat_every_day_id)).setChecked(true);
			
		}else if (tag == RecurrenceType.AtDays)
			((RadioButton) findViewById(R.id.rb_at_days_id)).setChecked(true);
		else if (tag == RecurrenceType.EveryWeek) {
			((RadioButton) findViewById(R.id.rb_repeat_every_week_id)).setChecked(true);
			
		}else if (tag == RecurrenceType.EveryMonth) {
			((RadioButton) findViewById(R.id.rb_repeat_every_month)).setChecked(true);
			
		}
		
	}

	@Override
	public void showPopup(RewardDialog dlg) {
		GamifiedActivity.showPopup(this, dlg);
	}

	@Override
	public void showPopup(LevelDialog dlg) {
		GamifiedActivity.showPopup(this, dlg);
	}

	@Override
	public void addGotRewardHeader(View headerView) {
		GamifiedActivity.addGotRewardHeader(this, headerView, getOverlayParent());
	}

	

	/**
	 * Each value is a Calendar day constant from 1 to 7. Values outside that range are ignored.
	 * Boxes are only checked here, never unchecked, so days already checked stay checked unless
	 * uncheckDays runs first.
	 */
	@Override
	public void setDays(ArrayList<Integer> days) {
		for (int i = 0; i < days.size(); i++)
		switch (days.get(i)) {
		case Calendar.SUNDAY:
			CheckBox cb = ((CheckBox) findViewById(R.id.cb_sunday_id));
			cb.setChecked(true);
			addCheckBoxListener(cb);
			break;
		case Calendar.MONDAY:
			cb = (CheckBox) findViewById(R.id.cb_monday_id);
			cb.setChecked(true);
			addCheckBoxListener(cb);
			break;
		case Calendar.TUESDAY:
			cb = (CheckBox) findViewById(R.id.cb_tuesday_id);
			cb.setChecked(true);
			addCheckBoxListener(cb);
			break;
		case Calendar.WEDNESDAY:
			cb = (CheckBox) findViewById(R.id.cb_wednesday_id);
			cb.setChecked(true);
			addCheckBoxListener(cb);
			break;
		case Calendar.THURSDAY:
			cb = (CheckBox) findViewById(R.id.cb_thursday_id);
			cb.setChecked(true);
			addCheckBoxListener(cb);
			break;
		case Calendar.FRIDAY:
			cb = (CheckBox) findViewById(R.id.cb_friday_id);
			cb.setChecked(true);
			addCheckBoxListener(cb);
			break;
		case Calendar.SATURDAY:
			cb = (CheckBox) findViewById(R.id.cb_saturday_id);
			cb.setChecked(true);
			addCheckBoxListener(cb);
			break;
		}
		
	}
	
	@Override
	public void updatePoints() {
		
	}
	
	@Override
	public int getHour() {
		// This returns the hour from the last setTime that found the time view, or 0 if none
		// did. getMinute does the same for the minute.
		return hour;
	}
	
	@Override
	public int getMinute() {
		return minute;
	}
	
	@Override
	public String getEventName() {
		return "";
	}

	/**
	 * The checks run in a fixed order. When none of the four buttons is checked, the result is
	 * AtDays, whether or not the at-days button itself is checked. For example, if no radio is
	 * checked, AtDays is returned.
	 */
	@Override
	public RecurrenceType getRecurrence() {
		RadioButton none = (RadioButton) findViewById(R.id.rb_repeat_none_id);
		RadioButton everyday = (RadioButton) findViewById(R.id.rb_repeat_every_day_id);
		RadioButton everyweek = (RadioButton) findViewById(R.id.rb_repeat_every_week_id);
		RadioButton everyMonth = (RadioButton) findViewById(R.id.rb_repeat_every_month);
		
		return none.isChecked() ? RecurrenceType.OneShot : everyday
				.isChecked() ? RecurrenceType.EveryDay : everyweek.isChecked() ? RecurrenceType.EveryWeek : everyMonth.isChecked() ? RecurrenceType.EveryMonth : RecurrenceType.AtDays;
	}

	@Override
	public Context getContext() {
		return this;
	}

	/**
	 * Always returns a new empty list.
	 */
	@Override
	public ArrayList<Integer> getValues() {
		return new ArrayList<Integer>();
	}

	/**
	 * The list always runs in Monday-to-Sunday order, whatever order the boxes were checked in.
	 * For example, with Sunday and Monday checked the result is [MONDAY, SUNDAY], which is [2, 1].
	 */
	@Override
	public ArrayList<Integer> getDays() {
		ArrayList<Integer> days = new ArrayList<Integer>();

		if (((CheckBox) findViewById(R.id.cb_monday_id)).isChecked())
			days.add(Calendar.MONDAY);

		if (((CheckBox) findViewById(R.id.cb_tuesday_id)).isChecked())
			days.add(Calendar.TUESDAY);

		if (((CheckBox) findViewById(R.id.cb_wednesday_id)).isChecked())
			days.add(Calendar.WEDNESDAY);

		if (((CheckBox) findViewById(R.id.cb_thursday_id)).isChecked())
			days.add(Calendar.THURSDAY);

		if (((CheckBox) findViewById(R.id.cb_friday_id)).isChecked())
			days.add(Calendar.FRIDAY);

		if (((CheckBox) findViewById(R.id.cb_saturday_id)).isChecked())
			days.add(Calendar.SATURDAY);
			
		if (((CheckBox) findViewById(R.id.cb_sunday_id)).isChecked())
			days.add(Calendar.SUNDAY);
		
		return days;
	}

	/**
	 * Collapses the reminder editor and resets its expander icon to point down.
	 */
	@Override
	public void hideReminderEditView() {
		findViewById(R.id.ll_edit_reminder_view_id).setVisibility(View.GONE);
		ImageButton toggle = (ImageButton) findViewById(R.id.bt_show_add_reminder_view_id);
		toggle.setImageResource(R.drawable.expander_down);
	}

	@Override
	public SummaryCallbacks getSummaryCallbacks() {
		return this;
	}

	/**
	 * The dialog cannot be dismissed with back, so the user must answer yes or no, and each answer
	 * goes to its own listener.
	 */
	@Override
	public void askMarkAsDone() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(R.string.mark_as_done_)
		.setCancelable(false)
		.setPositiveButton(R.string.yes, new MarkAsDoneYesListener(this))
		.setNegativeButton(R.string.no, new MarkAsDoneNoListener(this));
		
		AlertDialog alert = builder.create();
		alert.show();
	}

	@Override
	public void onListScroll() {
	}

	@Override
	public void highlightReminderTitle() {
		// translucent black highlight
		((TextView)findViewById(R.id.tv_add_reminder_title_id)).setBackgroundColor(0x99000000);
	}


}
