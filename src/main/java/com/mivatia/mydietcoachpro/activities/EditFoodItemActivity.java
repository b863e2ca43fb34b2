/*
 * Runs a base screen for entering a food item. setupForm looks up the servings spinner, amount,
 * calories and description views and wires their listeners. If the food database is ready, it also
 * binds a FoodSearchAdapter over a DiaryDatabase to the description field. A FoodSearchPresenter
 * holds the selected food; amount changes and scanned barcodes are passed to it. The
 * ActivityCallbacks methods write amounts, calories, serving lists and search results into either
 * the main form or the views of activeDialog, chosen by a flag. Barcode and meal-picture results
 * arrive through onActivityResult, and the search database is closed on back press and in
 * onDestroy.
 */
package com.mivatia.mydietcoachpro.activities;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.mivatia.mydietcoachpro.controllers.FoodSearchPresenter;
import com.mivatia.mydietcoachpro.db.DiaryDatabase;
import com.mivatia.mydietcoachpro.db.FoodItem;
import com.mivatia.mydietcoachpro.db.ServingInfo;
import com.mivatia.mydietcoachpro.infra.DatabaseStatus;
import com.mivatia.mydietcoachpro.infra.PlanType;
import com.mivatia.mydietcoachpro.interfaces.ActivityCallbacks;
import com.mivatia.mydietcoachprilib.R;
import com.mivatia.utils.AppUtils;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.util.ArrayList;

@SuppressWarnings("nls")
public class EditFoodItemActivity extends EditEventActivity implements ActivityCallbacks {

	/**
	 * These three views are null until setupForm assigns them; the listener setup and the
	 * non-dialog branches of the callbacks use them directly.
	 */
	protected Spinner servingsSpinner;
	protected EditText amountEdit;
	protected EditText caloriesEdit;

	protected String foodName;
	protected  boolean unusedFlag;
	/**
	 * -1 means no food is selected; initFields resets it and setSelectedFoodId replaces it.
	 */
	protected long selectedId = -1;
	protected FoodSearchPresenter foodController = new FoodSearchPresenter();
	protected ImageButton fatSecretSearchButton;

	protected boolean suppressSearch = false;
	protected boolean searchEnabled = false;
	protected boolean ignoreChanges = false;

	ArrayList<FoodItem> searchResults = null;
	/**
	 * Every callback called with inDialog or showDialogs true, and setItemsWithFlags with
	 * localDatabase true, looks its views up in this dialog, so it must be set before those calls.
	 */
	protected Dialog activeDialog = null;
	protected String mealPicturePath = "";
	/**
	 * getMealPicturePath returns mealPicturePath only while this is true, and "" otherwise.
	 */
	protected boolean hasMealPicture = false;
	String lastPicturePath = "";
	private ProgressDialog progressDialog = null;
	protected Button pullButton = null;
	protected Button scanButton = null;
	
	/**
	 * Set true in onActivityResult after a scan result is passed to lookupUpc.
	 */
	protected boolean barcodeScanned = false;
	protected boolean searchStarted = false;
	
	protected AutoCompleteTextView descriptionView;
	
	private void loadMealPicture() {
		new MealPictureLoadTask(this).execute();
	}
	
	FoodSearchAdapter searchAdapter = null;
	DiaryDatabase searchDatabase = null;
	
	/**
	 * Exceptions are logged and not rethrown, so onBackPressed and onDestroy, which may both call
	 * this, still go on.
	 */
	private void closeSearchDatabase() {
		// The stored adapter, which the field may no longer hold once search results replaced it
		if (searchAdapter != null) {
			try {
				searchAdapter.closeDatabase();
			}
			catch (Exception e) { AppUtils.logError(e, "failed to close SQL DB");}
		}
	}
	
	/**
	 * Gives the spinner its starting items from the serving_types array; setSpinnerItems later
	 * swaps in the serving list for a chosen food.
	 */
	private void setupServingsSpinner(Spinner servingsSpinner) {
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
		         this, R.array.serving_types, android.R.layout.simple_spinner_item);
		    adapter.setDropDownViewResource(R.layout.multiline_spinner_dropdown_item);
		    servingsSpinner.setAdapter(adapter);
	}

	/**
	 * The views are looked up first because every later call reads these fields. initFields gets a
	 * null description, and search starts with filtering turned off.
	 */
	protected void setupForm() {
		servingsSpinner = (Spinner) findViewById(R.id.sp_servings_id);
		amountEdit = (EditText) findViewById(R.id.et_amount_id);
		caloriesEdit = (EditText) findViewById(R.id.et_calories_id);
		descriptionView = (AutoCompleteTextView) findViewById(R.id.actv_food_description_id);

		fatSecretSearchButton = (ImageButton) findViewById(R.id.ib_fatsecret_search);
		initFields(servingsSpinner, amountEdit, caloriesEdit, null);
		setupAmountListeners();
		setupCaloriesListeners();
		setupFatSecretSearch(descriptionView, servingsSpinner, false);
		setupTakePictureButton();
		getExtraLabel();
		setupFatSecretSearchButton();
	}

	public void getExtraLabel() {
	}
	
	protected void setupFatSecretSearchButton() {
		fatSecretSearchButton.setOnClickListener(new FatSecretSearchClickListener(this));
	}

	/**
	 * Planned mode removes the button from the layout and attaches no listener. If meal pictures
	 * are disabled, the button is made INVISIBLE, which keeps its space, and the listener is still
	 * attached.
	 */
	protected void setupTakePictureButton() {
		ImageButton takePictureButton = getTakePictureButton();
		if (eventMode == PlanType.Planned) {
			takePictureButton.setVisibility(View.GONE);
			return;
		}
		if (AppUtils.isMealPictureDisabled(getApplicationContext())) {
			takePictureButton.setVisibility(View.INVISIBLE);
		}
		takePictureButton.setOnClickListener(new TakeMealPictureClickListener(this));
	}

	protected ImageButton getTakePictureButton() {
		ImageButton takePictureButton = (ImageButton) this.findViewById(R.id.bt_take_meal_picture_id);
		// Falls back to the quick-meal button id when the layout lacks the regular one.
		return takePictureButton == null ? (ImageButton) findViewById(R.id.bt_quick_meal_picture_id) : takePictureButton;
	}

	public String getMealPicturePath() {
		return (!hasMealPicture) ? "" : mealPicturePath;
	}

	public void setupAmountListeners() {
		amountEdit.setOnFocusChangeListener(new AmountFocusChangeListener(this));
		amountEdit.addTextChangedListener(new AmountTextWatcher(this));
		amountEdit.setOnKeyListener(new AmountKeyListener(this));
	}

	public void setupCaloriesListeners() {
	    caloriesEdit.setOnKeyListener(new CaloriesKeyListener(this));
	    caloriesEdit.setOnFocusChangeListener(new CaloriesFocusChangeListener(this));
	}

	public String getServingType() {
		return (String) ((Spinner) this.findViewById(R.id.sp_servings_id)).getSelectedItem();
	}

	public FragmentActivity asFragmentActivity() {
		return this;
	}

	protected long getSelectedId() {
		return selectedId;
	}

	@Override
	public void showServingFields() {

	}

	@Override
	public int getSelectedServingIndex() {
		// For an ArrayAdapter the item id equals its position, so this gives the index of the
		// selected serving.
		return (int) ((Spinner) this.findViewById(R.id.sp_servings_id)).getSelectedItemId();
	}

	@Override
	public void onResumeView() {
		// A visible pull button is animated out when the view resumes.
		if (pullButton != null && pullButton.getVisibility() == View.VISIBLE) {
			animateOut(pullButton);
		}
	}

	public void showPullButton() {
		// Swaps the scan button for the pull button only when the pull button is hidden, and
		// assumes scanButton is set whenever pullButton is.
		if (pullButton != null && pullButton.getVisibility() == View.GONE) {
			pullButton.setVisibility(View.VISIBLE);
			scanButton.setVisibility(View.GONE);
		}
	}

	@Override
	public void onStartView() {
		// Uses the description view's window token, so setupForm must have set descriptionView.
		InputMethodManager imm = (InputMethodManager)getSystemService(
			      Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(descriptionView.getWindowToken(), 0);
	}

	public FoodItem getSelectedFood() {
		return foodController.getFoodItem();
	}

	@Override
	public Activity getHostActivity() {
		return asFragmentActivity();
	}

	@Override
	public void showAmount(float amount, boolean inDialog) {
		if (inDialog) {
			EditText amountEditText = (EditText) activeDialog.findViewById(R.id.et_amount_id);
			amountEditText.setText(String.valueOf(amount));
		}
		else {
			amountEdit.setText(String.valueOf(amount));
		}
	}

	@Override
	public void selectServing(int position, boolean inDialog) {
		if (inDialog) {
			Spinner servingsSpinner = (Spinner) activeDialog.findViewById(R.id.sp_servings_id);
			servingsSpinner.setSelection(position);
		}
		else {
			servingsSpinner.setSelection(position);
		}
	}

	@Override
	public void showItems(Context context, ArrayList<FoodItem> entries, boolean showThaiChoice) {
		new FoodItemsDialog(this, foodController, entries).show();
	}

	/**
	 * Fades from opaque to clear while sliding left by one full width of the view over 250 ms,
	 * speeding up as it goes; AnimateOutListener gets the animation events.
	 */
	public void animateOut(View v) {
		AnimationSet set = new AnimationSet(true);
		AlphaAnimation aa= new AlphaAnimation(1,0);
		TranslateAnimation ta= new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);

		aa.setDuration(250);
		ta.setDuration(250);

		set.setInterpolator(new AccelerateInterpolator());
		set.addAnimation(aa);
		set.addAnimation(ta);

		set.setDuration(250);

		v.startAnimation(set);
		set.setAnimationListener(new AnimateOutListener(this));
	}

	public void setupDescriptionListeners(AutoCompleteTextView description, Spinner servingsSpinner) {
		description.setOnKeyListener(new FoodDescriptionKeyListener(this, description, servingsSpinner));
		description.setOnFocusChangeListener(new FoodDescriptionFocusChangeListener(this, description, servingsSpinner));
	}

	
	/**
	 * Returns at once if the food database is not ready, leaving the description with no adapter
	 * and no description listeners. The adapter and its database are created only on the first
	 * call; later calls reuse them and only change filtering and rebind the view.
	 */
	protected void setupFatSecretSearch(AutoCompleteTextView description, final Spinner servingsSpinner, boolean doSearch) {
		if (!DatabaseStatus.isFoodDbReady(getApplicationContext()))
			return;
		if (searchAdapter == null) {
			searchDatabase = DiaryDatabase.getInstance(this);
			searchAdapter =
			      new FoodSearchAdapter(
			               this,
			               searchDatabase,
			               R.layout.fatsecret_search_results,
			               null,
			               new String[] { "FoodDescription", "NutrientsDescription"},
			               new int[] { R.id.text1, R.id.tv_food_description },		               
			               0);
			// set a CursorToStringConverter to specify which column of the cursor we want to use as the String conversion of the Cursor
			searchAdapter.setCursorToStringConverter( new FoodCursorToStringConverter(this));
		}
		if (searchAdapter != null)
			searchAdapter.setFiltering(doSearch);
		
		description.setAdapter(searchAdapter);
		description.setOnItemClickListener(searchAdapter);
		description.addTextChangedListener(searchAdapter);
		
		setupDescriptionListeners(description, servingsSpinner);
	}

	/**
	 * An empty amount is 0 and "1.5" is 1.5; the presenter gets the spinner position and the
	 * amount. A parse failure is logged and the presenter is not called.
	 */
	protected void updateNutrients(EditText amountEdit, Spinner servingsSpinner) {
		try {
			String amountString = amountEdit.getText().toString();

			float amount = (amountString.length() == 0) ? 0 : Float.parseFloat(amountString);
			foodController.onAmountChanged(this, servingsSpinner.getSelectedItemPosition(), amount);
		}
		catch (Exception e) {
			AppUtils.logError(e, "cannot parse amount");
		}
	}

	/**
	 * The description argument is not used here. Each call clears the selected id and the
	 * presenter's selection, so the form starts with no food chosen.
	 */
	protected void initFields(Spinner servingsSpinner, EditText amountEdit,
							  EditText caloriesEdit, AutoCompleteTextView description){
		setupServingsSpinner(servingsSpinner);
		servingsSpinner.setOnItemSelectedListener(new ServingSelectedListener(this));
		amountEdit.setInputType(android.text.InputType.TYPE_CLASS_NUMBER | android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL);
		caloriesEdit.setInputType(android.text.InputType.TYPE_CLASS_NUMBER | android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL);
		selectedId = -1;
		foodController.resetSelection();
	}
	
	@Override
	public void showEntry(ServingInfo entry) {
		foodName = entry.name;
	}

	@Override
	public void showFoodDescription(String text, boolean inDialog) {
		AutoCompleteTextView foodDescription = null;
		if (inDialog) {
			foodDescription = ((AutoCompleteTextView) activeDialog.findViewById(R.id.actv_food_description_id));
		}
		else {
			foodDescription = ((AutoCompleteTextView) this.findViewById(R.id.actv_food_description_id));
		}
		foodDescription.setText(text);

	}

	protected void setSpinnerItems(ArrayList<String> list, Spinner servingsSpinner) {
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(
				this,
				 android.R.layout.simple_spinner_item, list);

		adapter.setDropDownViewResource(R.layout.multiline_spinner_dropdown_item);
		servingsSpinner.setAdapter(adapter);
		// A one-item list disables the spinner and gives it the disabled background. Longer or
		// empty lists enable it with the background for the running Android version.
		if (list != null && list.size() == 1) {
			servingsSpinner.setBackgroundResource(R.drawable.spinner_background_l_disabled);
			servingsSpinner.setEnabled(false);
		}
		else {
			if (AppUtils.isLollipopOrAbove())
				servingsSpinner.setBackgroundResource(R.drawable.spinner_background_l);
			else
				servingsSpinner.setBackgroundResource(R.drawable.spinner_background);
			
			servingsSpinner.setEnabled(true);
		}
	}

	@Override
	public void setTextList(ArrayList<String> list, boolean showDialogs) {
		if (showDialogs) {
			Spinner servingsSpinner = (Spinner) activeDialog.findViewById(R.id.sp_servings_id);
			setSpinnerItems(list, servingsSpinner);
		}
		else {
			setSpinnerItems(list, servingsSpinner);
		}
	}

	/**
	 * localDatabase true fills the dialog's description field, and false fills the main form's.
	 * The given list is kept in searchResults and changed in place.
	 */
	@Override
	public void setItemsWithFlags(ArrayList<FoodItem> result, boolean localDatabase, Boolean isHebrew) {
		AutoCompleteTextView description = null;
		if (localDatabase) {
			description = ((AutoCompleteTextView) activeDialog.findViewById(R.id.actv_food_description_id));
		}
		else {
			description = ((AutoCompleteTextView) findViewById(R.id.actv_food_description_id));
		}
		searchResults = result;
		ArrayList<String> descriptions = new ArrayList<String>();
		descriptions.add("");
		// The description strings are built before the null placeholder is inserted at index 0
		// below.
		for (int counter = 0; counter < searchResults.size(); counter++) {
			descriptions.add(searchResults.get(counter).getDescription());
		}
		
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.mutiline_autocomplete, android.R.id.text1,
				descriptions);
		// Inserts a null at index 0 unless the list already starts with one: [A, B] becomes [null,
		// A, B], [] becomes [null], and [null, A] is left as it is.
		if (searchResults.size() == 0 || searchResults.get(0) != null) {
			searchResults.add(0,null);
		}
		FoodResultsAdapter qAdapter = new FoodResultsAdapter(this,
															getApplicationContext(),
		                                                     R.id.text1,
		                                                     searchResults,
		                                                     isHebrew);
		
		description.setAdapter(qAdapter);
		description.setOnItemClickListener(new SearchResultItemClickListener(this, isHebrew));
		
		adapter.notifyDataSetChanged();
		description.showDropDown();
		
		// isHebrew is a Boolean unboxed here, so it must not be null.
		if (isHebrew) {
			AppUtils.logEvent("Displayed local search results menu", getApplicationContext() );
		}
	}

	/**
	 * The value is cut to an int, not rounded: 123.9 shows as "123".
	 */
	@Override
	public void showCalories(float calories, boolean inDialog) {

		if (inDialog) {
			EditText dialogCaloriesEdit = (EditText) activeDialog.findViewById(R.id.et_calories_id);
			dialogCaloriesEdit.setText(String.valueOf((int)calories));
		}
		else {
			caloriesEdit.setText(String.valueOf((int)calories));
		}
	}

	@Override
	public void setSelectedFoodId(long selectedId) {
		this.selectedId = selectedId;
	}

	/**
	 * A non-empty path is stored and loaded. An empty path only clears hasMealPicture and keeps
	 * the old mealPicturePath, which getMealPicturePath then hides.
	 */
	public void setItemLabel(String picturePath) {
		if (picturePath.length() > 0) {
			mealPicturePath = picturePath;
			new MealPictureLoadTask(this).execute();
		}
		else {
			hasMealPicture = false;
		}
	}

	@Override
	public void closeEditor() {
		finish();
	}

	/**
	 * Shows an indeterminate progress dialog that the user can cancel; ProgressCancelListener
	 * handles the cancel.
	 */
	@Override
	public void showProgress(String search) {
		progressDialog = 
				ProgressDialog.show(this, "", search, true);
				progressDialog.setCancelable(true);
				progressDialog.setOnCancelListener(new ProgressCancelListener(this)); 
				TextView messageTextView = (TextView) progressDialog
							.findViewById(android.R.id.message);
	}

	@Override
	public void showError(String error) {
		// Dismisses the progress dialog if one was shown.
		if (progressDialog != null)
			progressDialog.dismiss();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Results other than RESULT_OK are ignored, and they skip super.onActivityResult as well.
		if (resultCode == Activity.RESULT_OK) {
			try {
				// In the barcode branch the scan result is parsed with IntentIntegrator, and its
				// text and format are passed to the presenter's UPC lookup.
				if (requestCode == 49374) {
					IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
			
					if (result == null) {
						showMessage("Eror in UPC");
						return;
					}
					
					String contents = result.getContents();
					String format = result.getFormatName();
					foodController.lookupUpc(this, getApplicationContext(), contents, format);
					barcodeScanned = true;
				
				}
				else if (requestCode == 8210) {
					
					// In the meal-picture branch, a non-empty "meal_picture_path" extra replaces
					// the stored path, and an intent without it keeps the previous path.
					hasMealPicture = true;
					if (intent != null) {
						String newPath = intent.getStringExtra("meal_picture_path");
						if (newPath != null && newPath.length() > 0) {
							mealPicturePath = newPath;
						}
					}
					else { 
						// With no intent, the hint toast appears only while the counter is below
						// 2, so at most twice, and the path falls back to the saved "last_path"
						// preference.
						int mealPictureCounter = AppUtils.getCounter("MealPictureTaken", getApplicationContext());
						if (mealPictureCounter < 2) {
							Toast.makeText(getApplicationContext(), R.string.press_the_thumbnail_in_order_to_view_the_large_photo_or_to_replace_it, Toast.LENGTH_LONG).show();
							AppUtils.incrementCounter("MealPictureTaken", 1, getApplicationContext());
						}
					
						lastPicturePath = AppUtils.getString(getApplicationContext(), "last_path", lastPicturePath);
						mealPicturePath = lastPicturePath;
					}
					loadMealPicture();
					
					AppUtils.logEvent("Meal picture taken", getApplicationContext() );
				}
			}
			catch (Exception e) {
				AppUtils.logError(e, "taking meal picture failed");
			}
			
			super.onActivityResult(requestCode, resultCode, intent);
		}
	}

	@Override
	public void onBackPressed() {
		// An open drawer is closed and the activity stays open; otherwise the search database is
		// closed before the activity finishes.
		if (isDrawerOpened()) {
			closeDrawer();
		} else {
			closeSearchDatabase();
			super.onBackPressed();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// May run after onBackPressed has already closed the database; closeSearchDatabase logs
		// any error from the second close.
		closeSearchDatabase();
		
	}

	@Override
	protected void onPause() {
		// progressDialog is never cleared here, so after any showProgress call every pause cancels
		// the presenter's pending tasks.
		if (foodController != null && progressDialog != null)
			foodController.cancelPendingTasks();
		
		super.onPause();
	}

	public void onPullBarcodeClicked(View v) {
		try {
			// The pull button is shown only when pull barcode is available; errors are logged only
			// in debug builds.
			if (AppUtils.isPullBarcodeAvailable(this))
				showPullButton();
		}
		catch (Exception e) {
			if (AppUtils.isDebug()) {
				Log.d("bug", e.getStackTrace().toString());
			}
		}
	}

	public void onScanBarcodeClicked(View v) {
		
		try {
			// Starts a scan for all code types; the result comes back through onActivityResult.
			new IntentIntegrator(this).initiateScan(IntentIntegrator.ALL_CODE_TYPES);
		}
		catch (Exception e) {
			if (AppUtils.isDebug()) {
				Log.d("bug", e.getStackTrace().toString());
			}
		}
	}


}
