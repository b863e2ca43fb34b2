/*
 * Runs the quick-add screen on top of the food-item editor and saves either a free-form meal or a
 * scanned food. The description box suggests names from meal history; picking one through
 * selectQuickMeal fills the calories and stores the history row in selectedQuickMealId.
 * onButtonSaveClicked then goes one of two ways. If barcodeScanned is set, it builds a FoodItem
 * for addQuickMeal. Otherwise it hands the description, calories and selectedQuickMealId to
 * saveQuickMeal. One-time hints are keyed on boolean preferences, so each shows at most once per
 * install.
 */
package com.mivatia.mydietcoachpro.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.transition.Explode;
import android.transition.Slide;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.mivatia.mydietcoachprilib.R;
import com.mivatia.mydietcoachpro.controllers.AppNavigator;
import com.mivatia.mydietcoachpro.db.MealHistoryDao;
import com.mivatia.mydietcoachpro.db.QuickMealDBItem;
import com.mivatia.mydietcoachpro.infra.DatabaseStatus;
import com.mivatia.mydietcoachpro.infra.FoodItem;
import com.mivatia.mydietcoachpro.interfaces.ActivityCallbacks;
import com.mivatia.utils.AppUtils;
import com.mivatia.utils.FontUtils;
import com.mivatia.utils.InfoDialog;
import com.mivatia.utils.ViewUtils;


/**
 * Quick-add screen built on the food-item editor. The amount and serving rows stay hidden until
 * showServingFields shows them again. The description box suggests names from meal history instead of
 * running a food search.
 */
public class QuickMealActivity extends EditFoodItemActivity {
	
	/**
	 * History row of the chosen quick meal, or -1 until selectQuickMeal finds a match; it is
	 * passed unchanged to saveQuickMeal.
	 */
	private int selectedQuickMealId = -1;
	
	@Override
	protected ViewGroup getContentLayout() {
		return (ViewGroup) findViewById(R.id.ll_quick_meal_wrapper);
	}
	
	@Override
	public void showServingFields() {
		// Resets the amount and serving widgets before making them visible, so values left from
		// earlier use don't show up when onCreate's hidden rows reappear.
		ViewUtils.resetView(amountEdit);
		ViewUtils.resetView(servingsSpinner);
		amountEdit.setVisibility(View.VISIBLE);
		servingsSpinner.setVisibility(View.VISIBLE);
		findViewById(R.id.tv_serving_title).setVisibility(View.VISIBLE);
		findViewById(R.id.tv_amount_title).setVisibility(View.VISIBLE);
		// Hint 17 shows its toast only once, because showHint sets the QuickFoodSearched flag
		// right after showing it.
		showHint(17);
	}

	public void selectQuickMeal(Context context, ActivityCallbacks callbackView, String name) {
        int row;
        QuickMealDBItem item;
        try {
            // getItem is called before the row is checked, so a negative row reaches the DAO; any
            // exception it throws is caught below and only logged.
            row = MealHistoryDao.getInstance(context).findIndex(name);
            item = MealHistoryDao.getInstance(context).getItem(row);
            // Fills the form only when the name is found and its item exists. Clearing
            // barcodeScanned sends the next save through saveQuickMeal with this row id instead of
            // addQuickMeal.
            if (row >= 0 && item != null) {
	            setSelectedQuickMealId(row);
	            setCalories(item.calories);
	            barcodeScanned = false;
	        }
        } catch (Exception e) {
            AppUtils.logError(e, "selecting quick meal failed");
        }
    }


    @Override
    protected void setupFatSecretSearch(AutoCompleteTextView descriptionView, Spinner servingsSpinner, boolean offline) {
        // Replaces the food search with suggestions from meal history. The name list is read once
        // here, so meals saved later won't appear until the screen is built again.
        descriptionView.setHint(R.string.name_of_food_or_meal);
        descriptionView.setAdapter(new ArrayAdapter<String>(
                 getApplicationContext(), R.layout.singleline_autocomplete,
                 MealHistoryDao.getInstance(getApplicationContext()).getMealNames()));
         // Both listeners get this activity, so a picked suggestion can call back into
         // selectQuickMeal and setCalories.
         descriptionView.setOnItemClickListener(new QuickMealItemClickListener(this));
         descriptionView.addTextChangedListener(new QuickMealTextWatcher(this));
     }	
	
	@Override
	public void showHint(int value) {
		// Each branch shows its message only while a boolean preference is unset and then sets
		// that preference, so every hint appears at most once. super.showHint runs for every value
		// afterwards.
		if (value == 18) {
			if (!AppUtils.getBoolean(this, "Upgrade22quickmealmessage", false)) {
				InfoDialog dialog;
				if (AppUtils.isUpgradeUser(this))
					dialog =  new InfoDialog(this, getString(R.string.quick_meal_update_title), getString(R.string.quick_meal_update_message));
				else
					dialog = new InfoDialog(this, getString(R.string.quick_meal_new_title), getString(R.string.quick_meal_new_message));
				// The dialog can't be cancelled, so it closes only through its own dismiss path,
				// which reaches QuickMealDismissListener.
				dialog.setCancelable(false);
				dialog.setOnDismissListener(new QuickMealDismissListener(this));
				dialog.show();
				// The flag is written right after show(), so the dialog won't come back even if
				// the screen closes before it is dismissed.
				AppUtils.putBoolean(this, "Upgrade22quickmealmessage", true);
			}
			// The widget tip shows only once QuickMealOpened has been set and before
			// WidgetDialogAppeared is set. API 14 and up gets a different message string.
			if (AppUtils.getBoolean(getApplicationContext(), "QuickMealOpened", false) &&
							!AppUtils.getBoolean(getApplicationContext(), "WidgetDialogAppeared", false)) {
				String message;
				if (Build.VERSION.SDK_INT >= 14)
					message = getString(R.string.diary_widget_text_4_0);
				else
					message = getString(R.string.diary_widget_text);
				showInfoDialog(getString(R.string.wanna_log_even_faster_), message);
				AppUtils.putBoolean(getApplicationContext(), "WidgetDialogAppeared", true);
			}
		} else if (value == 17) {
			if (!AppUtils.getBoolean(getApplicationContext(), "QuickFoodSearched", false)) {
				AppUtils.showToast(this, getString(R.string.choose_string_and_amount_to_calculate_calories), 
						Gravity.CENTER, 10000, 0, 20, 0);				
				AppUtils.putBoolean(getApplicationContext(), "QuickFoodSearched", true);
			}
		} else if (value == 2) {
			// The serving tip waits until the hint 17 toast has set QuickFoodSearched.
			if (AppUtils.getBoolean(getApplicationContext(), "QuickFoodSearched", false) &&
					!AppUtils.getBoolean(getApplicationContext(), "QMServingChosenDialogAppeared", false)) {
				AppUtils.showToast(this, getString(R.string.meal_alert4), 
							Gravity.CENTER, 10000, 0, 20, 0);
				AppUtils.putBoolean(getApplicationContext(), "QMServingChosenDialogAppeared", true);
			}
		} else if (value == 19) {
			// Sets the serving-tip flag without showing anything, so after value 19 a later value
			// 2 shows no toast.
			if (AppUtils.getBoolean(getApplicationContext(), "QuickFoodSearched", false) &&
					!AppUtils.getBoolean(getApplicationContext(), "QMServingChosenDialogAppeared", false)) {					
				AppUtils.putBoolean(getApplicationContext(), "QMServingChosenDialogAppeared", true);
			}
		}
	    super.showHint(value);
	}

	
	public void setCalories(int calories) {
		// Writes the calories as plain decimal text, so 250 becomes "250".
		caloriesEdit.setText(String.valueOf(calories));
	}
	
	
	 private void setupNavigationMenu() {       
		 AppNavigator.getInstance().openDefault(this);
		 setNavigationDrawerListener(AppNavigator.getInstance());
		 // Opens the default drawer and builds the slider menu with the quick-add title as both
		 // menu titles.
		 setupMenuSlider(-1, R.string.quick_add_meal_or_food, R.string.quick_add_meal_or_food, findViewById(R.id.drawer_layout), 
								findViewById(R.id.list_slidermenu), findViewById(R.id.scrimInsetsFrameLayout));
    }
	 public void setSelectedQuickMealId(int quickMealId) {
		selectedQuickMealId = quickMealId;
	}
	 
	@Override
	protected CharSequence getTitleText() {
		return getString(R.string.quick_add_meal_or_food);
	}

	public void onButtonSaveClicked(View view) {
		// Hiding the keyboard is best effort: any failure is swallowed so the save goes on.
		try	{
			InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
		catch (Exception err){}
		
		String cals;
		String desc;
        int icals;
		try {
			cals = caloriesEdit.getText().toString();
			desc = descriptionView.getText().toString();
	        icals = 0;
	        
            // Empty or unparseable calories become 0. A result of -1 from parseIntValue is also treated as
            // 0, so typing "-1" saves 0.
            if (cals.length() > 0) {            	
    			// Example: "250" gives 250, and "" skips parsing and keeps 0.
    			icals = DatabaseStatus.parseIntValue(cals);
    			if (icals == -1)
    				icals = 0;
            }
	        		
	        // && binds tighter than ||, so this reads (calories non-empty and not "0") or
	        // description non-empty or a picture attached. With "0", an empty description and no
	        // picture, the toast runs instead of a save.
	        if  (cals.length() != 0 && !cals.equalsIgnoreCase("0") || 
	        	 desc.length() != 0 || hasMealPicture) {
	        	if (barcodeScanned) {
	        		FoodItem item = new FoodItem();
	        		item.setCalories((float) icals);
	        		// An amount of 0 or less becomes 1, so the scanned food is stored as one unit
	        		// of its serving.
	        		float amount = DatabaseStatus.parseFloatValue(amountEdit.getText().toString());
	        		if (amount <= 0)
	        			amount = 1;
	        		item.setAmount(amount);
	        		item.setFoodId(getSelectedId());
	        		item.setFoodName(desc);
	        		item.setServing(getServingType());
	        		// The scanned item is saved together with the selected food and selectedId,
	        		// plus any photo path.
	        		foodController.addQuickMeal(getApplicationContext(), this, item, getSelectedFood(), 
	        											selectedId, mealPicturePath);

	        	} else
	        		foodController.saveQuickMeal(getApplicationContext(), this, desc, icals, selectedQuickMealId, mealPicturePath);
				// Sets result code 5 after either save path, but not when the toast rejects empty
				// input.
				setResultCode(5);

	        	} else
	        		Toast.makeText(getApplicationContext(), R.string.please_enter_description_photo_or_calories, Toast.LENGTH_SHORT).show();
	       }
	        catch(Exception e) {
	        	AppUtils.logError(e, "Failed to save quick meal");
	        }
	    }

     @Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	 }

		 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    try { 
	        AppUtils.logEvent("Quick Meal Created", this);
					if (Build.VERSION.SDK_INT >= 21) {
						// Content transitions have to be requested before super.onCreate and
						// setContentView add content; asking later makes the window throw. Both
						// transition blocks are limited to API 21 and up.
						getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
					}
		   	 super.onCreate(savedInstanceState);
						if (Build.VERSION.SDK_INT >= 21) {
							getWindow().setEnterTransition(new Explode());
							getWindow().setExitTransition(new Slide());
						}
		        setContentView(R.layout.add_quick_meal_enhanced);
				initActionBar(getString(R.string.quick_add_meal_or_food));
		        setAppFont((RelativeLayout)findViewById(R.id.ll_quick_meal_wrapper),
		        				FontUtils.getTypeface(this));
				// setupForm runs before the lines below because they use amountEdit,
				// servingsSpinner and descriptionView.
				setupForm();
		        pullButton = (Button)findViewById(R.id.bt_scan);
		        scanButton = (Button)findViewById(R.id.bt_pull);
		        // The button in field pullButton comes from bt_scan and is hidden when barcode
		        // scanning is unavailable.
		        if (!AppUtils.isBarcodeScanAvailable(getApplicationContext()))
		            pullButton.setVisibility(View.GONE);
		        else
		            pullButton.setVisibility(View.VISIBLE);
		        // These stay hidden until showServingFields restores them.
		        amountEdit.setVisibility(View.INVISIBLE);
		        servingsSpinner.setVisibility(View.INVISIBLE);
		        findViewById(R.id.tv_serving_title).setVisibility(View.INVISIBLE);
				findViewById(R.id.tv_amount_title).setVisibility(View.INVISIBLE);
		        findViewById(R.id.bt_add_food_item_id).setVisibility(View.GONE);
		        // The take-picture button is made visible only when no widget is available;
		        // otherwise its visibility is left as the form set it.
		        if (!AppUtils.isWidgetAvailable(getApplicationContext()))
		            getTakePictureButton().setVisibility(View.VISIBLE);
		        showHint(18);
		        // selectServing runs before setupFatSecretSearch attaches the description
		        // listeners.
		        selectServing(4, false);
		        setupFatSecretSearch(descriptionView, servingsSpinner, false);
		        setupNavigationMenu();
		        ((Button)findViewById(R.id.bt_save_quick_meal_id)).setTypeface(FontUtils.getBoldTypeface(this));
		        FlurryAgent.onPageView();        
	        }
	        catch (Exception e) {
	            // Any failure in setup is logged and the screen stays partly built rather than
	            // closing.
	            AppUtils.logError(e, "failed to create edit meal");
	        }
	}	
	 
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    getMenuInflater().inflate(R.menu.quick_meal_menu, menu);
	    return true;
	}
	 
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Home closes the screen. Every item returns true, unknown ones included, so no menu event
		// goes on to other handlers.
		if (item.getItemId() == android.R.id.home)
			finish();
		else if (item.getItemId() == R.id.btn_edit_history) {
	        Intent intent = null;
	        try { 
	            intent = new Intent(QuickMealActivity.this,  EditQuickMealHistory.class);
	            // CLEAR_TOP reuses an EditQuickMealHistory already in the back stack rather than
	            // stacking a second copy.
	            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	            startActivity(intent);                              
	        }
	        catch (Exception err) {
	            AppUtils.logError(err, "Quick Meal - onOptionsItemSelected menu_add failed");
	        }
		}
		return true;
	}
	
}
