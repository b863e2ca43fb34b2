/*
 * Shows the settings screen and acts as the SettingsView and SettingsCallbacks for
 * SettingsController. onCreate builds the views first, then calls settingsController.init, which
 * pushes the stored values in through setters such as setGenderSelection, setStartWeight and
 * setHomeScreenIndex; the controller reads them back through the matching getters. Rows and
 * buttons get listener objects that hold this activity. The three single-choice dialogs are built
 * up front so the click handlers only have to show them. A picked ringtone comes back through
 * onActivityResult and goes on to the controller.
 */
package com.mivatia.mydietcoachpro.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.syrato.sos.ErrorReporter;
import com.flurry.android.FlurryAgent;
import com.calvitor.AndroidCompatibleActivityBase;
import com.mivatia.mdcutils.SessionTracker;
import com.mivatia.mydietcoachprilib.R;
import com.mivatia.mydietcoachpro.controllers.AppNavigator;
import com.mivatia.mydietcoachpro.controllers.SettingsController;
import com.mivatia.mydietcoachpro.infra.Prefs;
import com.mivatia.mydietcoachpro.interfaces.SettingsView;
import com.mivatia.mydietcoachpro.interfaces.SharingMode;
import com.mivatia.utils.AppUtils;
import com.mivatia.utils.FontUtils;
import com.mivatia.utils.GoogleFitBaseIntegrator;
import com.mivatia.utils.SettingsCallbacks;
import com.mivatia.utils.SettingsFragment;

public class SettingsActivity extends AndroidCompatibleActivityBase implements SettingsView, SettingsCallbacks {
	
	/**
	 * A single controller lives as long as the activity; it receives the ringtone result in
	 * onActivityResult.
	 */
	SettingsController settingsController = new SettingsController();
	AlertDialog homeScreenDialog = null;
	private AlertDialog sharingFoodsDialog = null;
	private AlertDialog viewSharedFoodsDialog = null;
	SettingsFragment settingsFragment = null;
	/**
	 * Checked entry of the home-screen dialog. It starts at 0 and is changed only through
	 * setHomeScreenIndex, which also rebuilds the dialog.
	 */
	int homeScreenIndex = 0;
	/**
	 * Holds the sharing mode read when the dialogs were built; the getters return these fields
	 * rather than reading Prefs again.
	 */
	SharingMode addSharedFoodsPolicy;
	SharingMode viewSharedFoodsPolicy;

	private void setupNavigationMenu() {
		AppNavigator.getInstance().openDefault(this);
		setNavigationDrawerListener(AppNavigator.getInstance());
		// Pro and lite builds pass different first arguments to the slider menu.
		setupMenuSlider(AppUtils.isPro(this) ? 12 : 10,  
						R.string.settings_title, R.string.settings_title, findViewById(R.id.drawer_layout), 
								findViewById(R.id.list_slidermenu), findViewById(R.id.scrimInsetsFrameLayout));
	}
	
	final void showSettingsFragment() {
		// Builds and adds the fragment only on the first call; later calls do nothing even if it
		// was hidden.
		if (settingsFragment == null ) {
			settingsFragment = new SettingsFragment();
			FragmentManager fragmentManager = getFragmentManager();
			FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
			// The fragment is added already hidden inside rl_settings, so adding it doesn't cover
			// the settings form.
			fragmentTransaction.hide(settingsFragment);
			fragmentTransaction.add(R.id.rl_settings, settingsFragment).commit();
		}
	}

	private void setupViews() {
		Spinner genderSpinner = (Spinner) findViewById(R.id.sp_gender_info);
		
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.myspinner_layout,
							getResources().getStringArray(R.array.gender_entries));
		// Entry 0 of gender_entries matches isMaleSelected and setGenderSelection, which treat
		// position 0 as male.
		adapter.setDropDownViewResource(R.layout.multiline_spinner_dropdown_item);
		genderSpinner.setAdapter(adapter);
		genderSpinner.setSelection(0);
		((Button)findViewById(R.id.bt_delete_event_id)).setVisibility(View.INVISIBLE);
		Button saveButton = (Button)findViewById(R.id.bt_save_event_id);
		saveButton.setText(R.string.save_capitalized);
		saveButton.setOnClickListener(new SettingsSaveClickListener(this));
		findViewById(R.id.bt_edit_profile_id).setOnClickListener(new EditProfileClickListener(this));
		// Guests lose the profile edit button and its arrow.
		if (ErrorReporter.isGuest(getApplicationContext()))
			hideProfileEditing();
		findViewById(R.id.rl_set_home_screen).setOnClickListener(new HomeScreenRowClickListener(this));
		findViewById(R.id.settings_sound_row).setOnClickListener(new SoundRowClickListener(this));
		findViewById(R.id.settings_night_row).setOnClickListener(new NightRowClickListener(this));
		findViewById(R.id.ll_local_search_language).setOnClickListener(new LocalSearchLanguageClickListener(this));
		// The disable-share row is shown only while the Google Fit integration is enabled, and
		// only then does its button get a listener.
		if (GoogleFitBaseIntegrator.isEnabled(this)){
			findViewById(R.id.rl_disable_google_share).setVisibility(View.VISIBLE);
			((Button)findViewById(R.id.bt_disable_googleshare)).setOnClickListener(new DisableGoogleShareClickListener(this));
		}
		// The dialogs must exist before the show handlers run, or those handlers fail. Their
		// checked items are read now; setHomeScreenIndex builds the home-screen dialog again.
		createHomeScreenDialog();
		createAddSharedFoodsDialog();
		createViewSharedFoodsDialog();

	}
	
	private void createHomeScreenDialog() {
		String def_items[] = null;
		// Pro and lite use different screen lists; homeScreenIndex has to fit whichever list is
		// used.
		if (AppUtils.isPro(getApplicationContext()))
			def_items = getResources().getStringArray(R.array.def_screens_pro);
		else
			def_items = getResources().getStringArray(R.array.def_screens_lite);
		 AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
		 dialogBuilder.setTitle(R.string.pick_home_screen);
		 // The checked item is taken when the dialog is built, so it doesn't follow later changes
		 // to homeScreenIndex unless the dialog is built again.
		 dialogBuilder.setSingleChoiceItems(def_items, homeScreenIndex, 
					new HomeScreenChoiceListener(this));
		homeScreenDialog = dialogBuilder.create();
	}

	private void createAddSharedFoodsDialog()
	{
		String shareAddingFoodsItems[] = getResources().getStringArray(R.array.add_shared_foods_options);
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
		dialogBuilder.setTitle(R.string.after_adding_shared_food_);
		int checkedItem = 0;
		// Stores the mode in the field as well, so getAddSharedFoodsPolicy returns the value the
		// dialog opened with.
		SharingMode sharedFoodsAddPolicy = addSharedFoodsPolicy = Prefs.getSharingMode(getApplicationContext());
		// Maps the mode to a list position: eNever is 1, eAlwaysAsk is 2, and any other mode is 0.
		if(sharedFoodsAddPolicy == SharingMode.eNever){
			checkedItem = 1;
		}
		else if(sharedFoodsAddPolicy == SharingMode.eAlwaysAsk)
			checkedItem = 2;
		dialogBuilder.setSingleChoiceItems(shareAddingFoodsItems, checkedItem, new SharingFoodsChoiceListener(this));
		sharingFoodsDialog = dialogBuilder.create();
	}

	private void createViewSharedFoodsDialog()
	{
		String shareViewingFoodsItems[] = getResources().getStringArray(R.array.view_shared_foods_options);
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
		dialogBuilder.setTitle(R.string.if_a_food_is_found_on_shared_databse);
		int checkedItem = 0;
		// Uses the same mapping as the add-foods dialog: eNever is 1, eAlwaysAsk is 2, anything
		// else is 0.
		SharingMode sharedFoodsViewPolicy = viewSharedFoodsPolicy = Prefs.getSharingMode(getApplicationContext());
		if(sharedFoodsViewPolicy == SharingMode.eNever){
			checkedItem = 1;
		}
		else if(sharedFoodsViewPolicy == SharingMode.eAlwaysAsk)
			checkedItem = 2;
		dialogBuilder.setSingleChoiceItems(shareViewingFoodsItems, checkedItem, new ViewSharedFoodsChoiceListener(this));
		viewSharedFoodsDialog = dialogBuilder.create();
	}

	
	@Override
	public void closeSettings() {
		 finish();
	}
	

	@Override
	public void setStartWeight(float weight) {
		EditText startWeightEdit = (EditText)findViewById(R.id.et_start_weight_id);
		if (startWeightEdit != null) {
			startWeightEdit.setText(AppUtils.formatFloat(weight));
			// The watcher is attached after setText, so loading the stored weight doesn't set it
			// off.
			startWeightEdit.addTextChangedListener(new StartWeightTextWatcher(this));
		}
	}
	
	@Override
	public void setHomeScreenIndex(int index) {
		homeScreenIndex = index;
		// Rebuilds the dialog so its preselected entry matches the new index.
		createHomeScreenDialog();
	}
	
	@Override
	public void openRingtonePicker(String sUri) {
		Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
		intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_NOTIFICATION);
		intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, "Select Tone");
		// Passing the current tone preselects it in the picker; a null Uri extra means no
		// preselection.
		if (sUri != null)
			intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, Uri.parse(sUri));
		else
			intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, (Uri)null);
		// The chosen tone comes back through onActivityResult.
		startActivityForResult(intent, 1437);
	}

	@Override
	public void setGenderSelection(boolean isMale) {
		Spinner sp = (Spinner)findViewById(R.id.sp_gender_info);
		// Male selects position 0 and female position 1, matching isMaleSelected.
		sp.setSelection(isMale ? 0 : 1);
	}
	
	public String getSettingsTitle() {
		return (String)getText(R.string.settings_title);
	}

	@Override
	public void setPlaySoundsChecked(boolean check) {
		((SwitchCompat)findViewById(R.id.cb_play_sounds_id)).setChecked(check);
	}

	@Override
	public void hideProfileEditing() {
		findViewById(R.id.bt_edit_profile_id).setVisibility(View.GONE);
		findViewById(R.id.iv_profile_arrow).setVisibility(View.GONE);
	}

	@Override
	public void setVibrateChecked(boolean check) {
		((SwitchCompat)findViewById(R.id.cb_vibrate_id)).setChecked(check);
	}
	
	@Override
	public int getHomeScreenIndex() {
		return homeScreenIndex;
	}

	@Override
	public void setDisplayAvatarChecked(boolean check) {
		((SwitchCompat)findViewById(R.id.cb_display_avatar_home_id)).setChecked(check);
	}
	
	@Override
	public void openProfile() {
		Intent myIntent = new Intent(Intent.ACTION_VIEW);
		myIntent.setClassName(getApplicationContext(), ProfileActivity.class.getName());       
		startActivity(myIntent);
	}
	
	@Override
	public void hideSettingsFragment(boolean bShowDefaultScreen) {
		if (settingsFragment != null)  {
			FragmentManager fragmentManager = getFragmentManager();
			FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
			fragmentTransaction.hide(settingsFragment);
			fragmentTransaction.commit();
			// Hiding is committed first; the runnable for the default screen runs only when asked
			// and only if the fragment was ever created.
			if (bShowDefaultScreen)
				runOnUiThread(new SettingsUiRunnable(this));
		}
	}

	@Override
	public boolean isMaleSelected() {
		Spinner sp = (Spinner)findViewById(R.id.sp_gender_info);
		// Position 0 counts as male; any other position counts as not male.
		return sp.getSelectedItemPosition() == 0 ; 
	}
	
	@Override
	public boolean isPlaySoundsChecked() {
		return ((SwitchCompat)findViewById(R.id.cb_play_sounds_id)).isChecked();
	}
	
	@Override
	public CharSequence getTitleText() {
		return getSettingsTitle();
		}

	@Override
	public boolean isVibrateChecked() {
		return ((SwitchCompat)findViewById(R.id.cb_vibrate_id)).isChecked();
	}
	
	@Override
	public boolean isDisplayAvatarChecked() {
		return ((SwitchCompat)findViewById(R.id.cb_display_avatar_home_id)).isChecked();
	}
	
	@Override
	public void hideFoodDbSettings() {
		RelativeLayout sharingFoods = (RelativeLayout)findViewById(R.id.ll_sharing_foods);
		RelativeLayout viewingFoods = (RelativeLayout)findViewById(R.id.ll_view_shared_foods);
		RelativeLayout localSearch = (RelativeLayout)findViewById(R.id.ll_local_search_language);
		TextView dbSettingsTitle = (TextView)findViewById(R.id.tv_food_db_settings);
		// Hides both sharing rows, the local search language row and their section title together.
		sharingFoods.setVisibility(View.GONE);
		viewingFoods.setVisibility(View.GONE);
		localSearch.setVisibility(View.GONE);
		dbSettingsTitle.setVisibility(View.GONE);
	}

	@Override
	public SharingMode getAddSharedFoodsPolicy()
	{
		return addSharedFoodsPolicy;
	}

	@Override
	public SharingMode getViewSharedFoodsPolicy()
	{
		return viewSharedFoodsPolicy;
	}

	@Override
	public void hideHomeScreenRow() {
		findViewById(R.id.rl_set_home_screen).setVisibility(View.GONE);
	}

	@Override
	public String getStartWeightText() {
		String startWeight;
		EditText startWeightEdit = (EditText)findViewById(R.id.et_start_weight_id);
		// Returns "" when the field isn't in the layout, so callers always get a non-null string.
		if (startWeightEdit != null)
			startWeight = startWeightEdit.getText().toString();
		else
			startWeight = "";
		return startWeight;	
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
	    if (resultCode == Activity.RESULT_OK) {
	       	// Only an OK result is read; a cancelled picker leaves the tone unchanged, and so does
	       	// an OK result without a URI.
	       	Uri uri = (Uri) intent.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
	       	if (uri != null) {
		       	String sUri = uri.toString();
		       	settingsController.applyRingtone(this, sUri, getApplicationContext());
	       	}
	    }
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    try {
	        AppUtils.logEvent("Settings Created", null);
	    	super.onCreate(savedInstanceState);
	        setContentView(R.layout.app_settings);
			initActionBar(getString(R.string.settings_title));
	        // Common layouts and setupViews must run before settingsController.init, because the
	        // controller fills these views through the SettingsView setters.
	        initCommonLayouts();
	        setupViews();
	        Typeface font = FontUtils.getTypeface(this);
	        setAppFont(findViewById(R.id.rl_settings), font);
	        ((TextView)findViewById(R.id.tv_profile)).setTypeface(FontUtils.getBoldTypeface(this));
	        ((TextView)findViewById(R.id.tv_food_db_settings)).setTypeface(FontUtils.getBoldTypeface(this));
	        ((TextView)findViewById(R.id.settings_notifications)).setTypeface(FontUtils.getBoldTypeface(this));
	        ((TextView)findViewById(R.id.settings_other_row)).setTypeface(FontUtils.getBoldTypeface(this));
	        ((Button)findViewById(R.id.bt_save_event_id)).setTypeface(FontUtils.getBoldTypeface(this));
	        settingsController.init(this, this);
	        setupNavigationMenu();
	        FlurryAgent.onPageView();
	    	}
	        catch (Exception e) {
	        // A failure anywhere in setup is only logged, so the screen can open partly
	        // initialised.
	        AppUtils.logError(e, "Settings failed");
	        }
	    	}

	public void onLocalSearchLanguageClicked(View view)
	{
	}

	public void onSharingFoodsPreferencesClicked(View view) {
		// Needs the dialog built by setupViews in onCreate.
		sharingFoodsDialog.show();
	}

	@Override
	protected void onStart() {
		// The session starts before super.onStart. It is closed in onStop through
		// FlurryAgent.onEndSession.
		SessionTracker.startSession(this);
		AppUtils.trackScreen(this, this.getClass().getSimpleName());
		super.onStart();
	}
	
	@Override
	protected void onStop() {
		FlurryAgent.onEndSession(this);
		super.onStop();
	}

	public void onViewSharedFoodsPreferencesClicked(View view)
	{
		// Shows the viewing-policy dialog that setupViews built in onCreate.
		viewSharedFoodsDialog.show();
	}
}
