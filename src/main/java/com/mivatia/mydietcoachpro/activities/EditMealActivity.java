/*
 * Runs the screen where a meal is created or edited: onCreate builds a MealEditorController, marks
 * it as an edit when eventId is 0 or more, wires the form in setupForm, and only then calls
 * loadEvent and setupViews with the controller's date. The overridden ActivityCallbacks and
 * ItemListCallbacks methods write the meal's data into the layout. setFoods fills the food list,
 * setItemSource fills the nutrient totals, setItemCount and setItemNote fill the calories and name
 * fields, and setItemWithTags opens a dialog for one logged food. State shared across these
 * methods includes activeDialog, amountField (repointed at each new dialog) and the nutrient
 * views. Each first-use hint in showHint is kept from repeating by a stored boolean flag.
 */
package com.mivatia.mydietcoachpro.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.mivatia.mydietcoachpro.controllers.AppNavigator;
import com.mivatia.mydietcoachpro.controllers.EditEventController;
import com.mivatia.mydietcoachpro.controllers.EditMode;
import com.mivatia.mydietcoachpro.controllers.MealEditorController;
import com.mivatia.mydietcoachpro.infra.DatabaseStatus;
import com.mivatia.mydietcoachpro.infra.EventType;
import com.mivatia.mydietcoachpro.infra.FoodItem;
import com.mivatia.mydietcoachpro.infra.MealEntry;
import com.mivatia.mydietcoachpro.infra.MealNames;
import com.mivatia.mydietcoachpro.infra.Prefs;
import com.mivatia.mydietcoachpro.interfaces.ActivityCallbacks;
import com.mivatia.mydietcoachpro.interfaces.ItemListCallbacks;
import com.mivatia.mydietcoachprilib.R;
import com.mivatia.utils.AppUtils;
import com.mivatia.utils.FontUtils;
import com.mivatia.utils.InfoDialog;

import java.util.ArrayList;

/**
 * Screen for adding or editing a meal. An eventId of -1 selects the "add" titles; other ids show the
 * "edit" titles. The activity also acts as the callback target for the meal and food controllers.
 */
public class EditMealActivity extends EditFoodItemActivity implements ActivityCallbacks,
        ItemListCallbacks {
    protected boolean isBusy;
    /**
     * Bound in setupForm. setupTotalCaloriesListeners uses it, and clearFieldFocus clears its
     * focus.
     */
    EditText totalCaloriesField;
    AutoCompleteTextView mealNameField;
    /**
     * Never bound to the main layout. setItemWithTags points it at the amount field of the dialog
     * it builds, so after several dialogs it refers to the most recent one.
     */
    EditText amountField;

    /**
     * Stays null until onCreate creates the controller, so getController returns null before then.
     */
    protected MealEditorController mealController = null;
    /**
     * isDialogShowing starts true and is set true again just before the food dialog is shown.
     * isFoodDialogShown is reset to false each time that dialog is built.
     */
    boolean isDialogShowing = true;
    boolean isFoodDialogShown = false;
    boolean addingFood = false;
    boolean foodAdded = false;
    boolean focusLocked = false;

    /**
     * Created with the activity, so hideDisclaimersTask runs on the thread that built it. onPause
     * removes any pending run.
     */
    private Handler handler = new Handler();

    /**
     * All nutrient views stay null until bindNutrientViews runs inside setupForm. setItemSource
     * dereferences every one of them, so it must not be called earlier.
     */
    TextView carbsView = null;
    TextView proteinsView = null;
    TextView fatView = null;
    TextView sugarView = null;
    TextView saturatedFatView = null;
    TextView monounsaturatedFatView = null;
    TextView transFatView = null;
    TextView calciumView = null;
    TextView vitaminCView = null;
    TextView vitaminAView = null;
    TextView ironView = null;
    TextView fiberView = null;
    TextView sodiumView = null;
    TextView potassiumView = null;
    TextView cholesterolView = null;
    TextView polyunsaturatedFatView = null;

    /**
     * Posted 8000 ms after showHint reveals the disclaimers block, and cancelled in onPause.
     */
    private Runnable hideDisclaimersTask = new DisclaimersHider(this);

    /**
     * Empty or unparsable text gives 0 rather than an exception. For example, "12.5" gives 12.5f
     * and "abc" gives 0 with the parse error logged.
     */
    float readEditTextFloat(EditText view) {
        String value = view.getText().toString();
        return parseFloatOrZero(value);
    }

    String readText(AutoCompleteTextView view) {
        return view.getText().toString();
    }

    /**
     * Only GONE counts as hidden. A wrapper that is VISIBLE or INVISIBLE is set to GONE, and the
     * expander icon is switched to match the new state.
     */
    void toggleNutrientsSection(LinearLayout wrapper) {
        ImageButton button = (ImageButton) findViewById(R.id.bt_show_nutrients);

        if (wrapper.getVisibility() == View.GONE) {
            wrapper.setVisibility(View.VISIBLE);

            button.setImageResource(R.drawable.expander_up);
        } else {
            wrapper.setVisibility(View.GONE);

            button.setImageResource(R.drawable.expander_down);
        }
    }

    /**
     * Installs a fresh adapter from the serving_types resource each time, which discards any items
     * a previous adapter held. Callers that need custom items apply them after this call.
     */
    private void setupServingsSpinner(Spinner spinner) {
        ArrayAdapter<CharSequence> spinnerAdapter = ArrayAdapter.createFromResource(this,
                R.array.serving_types, android.R.layout.simple_spinner_item);
        spinnerAdapter
                .setDropDownViewResource(R.layout.multiline_spinner_dropdown_item);
        spinner.setAdapter(spinnerAdapter);
        spinner.setEnabled(true);
    }

    /**
     * An eventId of -1 picks the add title for both title arguments; any other id picks the edit
     * title.
     */
    private void setupNavigationMenu() {
        AppNavigator.getInstance().openDefault(this);
        setNavigationDrawerListener(AppNavigator.getInstance());
        setupMenuSlider(
                -1,
                eventId == -1 ? R.string.add_meal_title : R.string.edit_meal_title,
                eventId == -1 ? R.string.add_meal_title : R.string.edit_meal_title,
                findViewById(R.id.drawer_layout), findViewById(R.id.list_slidermenu),
                findViewById(R.id.scrimInsetsFrameLayout));
    }

    /**
     * Making the button focusable in touch mode lets requestFocus take focus from the text fields.
     * onCreate calls this after setupForm, so it moves focus away from the meal-name field that
     * setupMealNameField focused. A missing button is skipped.
     */
    private void focusSaveButton() {
        View button = findViewById(R.id.bt_save_quick_meal_id);
        if (button != null) {
            button.setFocusable(true);
            button.setFocusableInTouchMode(true);
            button.requestFocus();
        }
    }

    /**
     * Must run before any setItemSource call, which writes into each of these views.
     */
    private void bindNutrientViews() {
        carbsView = (TextView) findViewById(R.id.tv_carbs);
        proteinsView = (TextView) findViewById(R.id.tv_proteins);
        fatView = (TextView) findViewById(R.id.tv_fat);
        sugarView = (TextView) findViewById(R.id.tv_sugar);
        saturatedFatView = (TextView) findViewById(R.id.tv_saturated_fat);
        monounsaturatedFatView = (TextView) findViewById(R.id.tv_monounsaturated_fat);
        transFatView = (TextView) findViewById(R.id.tv_trans_fat);
        calciumView = (TextView) findViewById(R.id.tv_calcium);
        vitaminCView = (TextView) findViewById(R.id.tv_vitamin_c);
        vitaminAView = (TextView) findViewById(R.id.tv_vitamin_a);
        ironView = (TextView) findViewById(R.id.tv_iron);
        fiberView = (TextView) findViewById(R.id.tv_fiber);
        sodiumView = (TextView) findViewById(R.id.tv_sodium);
        potassiumView = (TextView) findViewById(R.id.tv_potassium);
        cholesterolView = (TextView) findViewById(R.id.tv_cholesterol);
        polyunsaturatedFatView = (TextView) findViewById(R.id.tv_polyunsaturated_fat);
    }

    private void setupNutrientsToggle() {
        ImageButton button = (ImageButton) findViewById(R.id.bt_show_nutrients);
        LinearLayout wrapper = (LinearLayout) findViewById(R.id.ll_nutrients);

        // Without AppUtils.isNutritionInfoEnabled the nutrient block and its separator are hidden, and no toggle
        // listeners are attached.
        if (AppUtils.isNutritionInfoEnabled(this)) {
            // Both the expander button and a click on the block itself toggle the block's
            // visibility.
            button.setOnClickListener(new LayoutToggleListener(this, wrapper));
            wrapper.setOnClickListener(new SecondLayoutToggleListener(this, wrapper));
        } else {
            findViewById(R.id.rl_nutrients).setVisibility(View.GONE);
            findViewById(R.id.v_sep_nutrients).setVisibility(View.GONE);
        }
    }

    /**
     * Behaves like readEditTextFloat: empty or unparsable text yields 0.
     */
    float readEditTextAsFloat(EditText amountField) {
        String amount = amountField.getText().toString();
        return parseFloatOrZero(amount);
    }

    /**
     * Empty text returns 0 without parsing, and text that Long.parseLong rejects is logged and
     * also returns 0. For example, "42" gives 42 and "4.2" gives 0. The value must not be null,
     * because length() is called outside the try block.
     */
    final long parseLongOrZero(String value) {
        long result = 0;
        if (value.length() > 0) {
            try {
                result = Long.parseLong(value);
            } catch (Exception e) {
                AppUtils.logError(e, "could not parse long");
            }
        }
        return result;
    }

    /**
     * Follows the same rules as parseLongOrZero with Float.parseFloat. For example, "2.5" gives
     * 2.5f and "x" gives 0 after logging.
     */
    private float parseFloatOrZero(String value) {
        float result = 0;
        if (value.length() > 0) {
            try {
                result = Float.parseFloat(value);
            } catch (Exception e) {
                AppUtils.logError(e, "could not parse float");
            }
        }
        return result;
    }

    @Override
    protected ViewGroup getOverlayParent() {
        // The root wrapper of the meal layout serves as the parent for overlays.
        return (ViewGroup) findViewById(R.id.ll_edit_meal_wrapper_id);
    }

    /**
     * Field lookups must come first: setupTotalCaloriesListeners uses totalCaloriesField, and the setup
     * steps below read the fields assigned here.
     */
    @Override
    protected void setupForm() {
        new EditedFoodAdapter(this, null);

        servingsSpinner = (Spinner) findViewById(R.id.sp_servings_id);
        amountEdit = (EditText) findViewById(R.id.et_amount_id);
        caloriesEdit = (EditText) findViewById(R.id.et_calories_id);
        descriptionView = (AutoCompleteTextView) findViewById(R.id.actv_food_description_id);
        totalCaloriesField = (EditText) findViewById(R.id.et_total_calories_id);
        mealNameField = (AutoCompleteTextView) findViewById(R.id.actv_meal_name_id);
        fatSecretSearchButton = (ImageButton) findViewById(R.id.ib_fatsecret_search);

        // The last argument is null here, while the food dialog passes its own description field
        // in the same position.
        initFields(servingsSpinner, amountEdit, caloriesEdit, null);

        setupMealNameField();
        setupAmountListeners();
        setupCaloriesListeners();
        setupTotalCaloriesListeners();
        // The false flag marks this as the main form; setItemWithTags passes true for its dialog
        // copy.
        setupFatSecretSearch(descriptionView, servingsSpinner, false);
        bindNutrientViews();
        setupAddFoodButton();
        setupShowAddedFoodsToggle();
        setupShowAddFoodToggle();
        setupNutrientsToggle();
        setupTakePictureButton();
        setupFatSecretSearchButton();

        applyTypefaces();
    }

    @Override
    public String getServingType() {
        // Always reads the main-form spinner by id, never the dialog's spinner, so it reports the
        // main selection even while the dialog is open.
        final Spinner servingsSpinner = (Spinner) findViewById(R.id.sp_servings_id);
        return (String) servingsSpinner.getSelectedItem();
    }

    @Override
    public FragmentActivity asFragmentActivity() {
        return this;
    }

    @Override
    public Activity getHostActivity() {
        return asFragmentActivity();
    }

    public void setupMealNameField() {
        // This local variable shadows the mealNameField member, and the suggestion list comes from
        // MealNames.
        AutoCompleteTextView mealNameField = (AutoCompleteTextView) findViewById(R.id.actv_meal_name_id);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_dropdown_item_1line, MealNames.getNames(getApplicationContext()));
        mealNameField.setAdapter(adapter);

        // Only ids above 0 get focus and a full selection, so typing replaces the saved name. An
        // id of 0, which onCreate treats as an edit, does not get this.
        if (eventId > 0) {
            mealNameField.requestFocus();

            mealNameField.selectAll();
        }

        mealNameField.setOnItemClickListener(new MealNameItemClickListener(this));

        mealNameField.setOnKeyListener(new MealNameKeyListener(this));

        mealNameField.setOnFocusChangeListener(new MealNameFocusListener(this));
    }

    /**
     * Wires focus and Enter-key handling on the total calories field.
     */
    public void setupTotalCaloriesListeners() {
        totalCaloriesField.setOnFocusChangeListener(new KeyboardFocusListener(this));

        totalCaloriesField.setOnKeyListener(new CompleteOnEnterListener(this));
    }

    public void setupAddFoodButton() {
        // Clicks go to AddFoodItemClickListener, which receives this activity.
        ImageButton button = (ImageButton) findViewById(R.id.bt_add_food_item_id);

        button.setOnClickListener(new AddFoodItemClickListener(this));
    }

    @Override
    public void onItemOpen() {
        // Moves focus onto the added-foods list; setting focusable in touch mode is needed for
        // requestFocus to succeed there.
        ListView view = (ListView) findViewById(R.id.lv_planned_events_id);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
    }

    /**
     * Returns the entry form to its defaults: empty description with the default hint, calories
     * "0", amount "1", and the serving list reloaded from resources. It also sets selectedId to -1
     * and clears the food controller's selection.
     */
    @Override
    public void onItemClose() {
        descriptionView.setHint(R.string.edit_meal_add_food_name_def_text);
        descriptionView.setText("");
        descriptionView.selectAll();
        caloriesEdit.setText("0");
        caloriesEdit.clearFocus();

        setupServingsSpinner(servingsSpinner);

        amountEdit.setText("1");
        selectedId = -1;

        foodController.resetSelection();
    }

    @Override
    protected void applyTypefaces() {
        super.applyTypefaces();

        Typeface tpMain = FontUtils.getBoldTypeface(this);
        TextView tvFoodItem = (TextView) findViewById(R.id.tv_add_food_item_id);
        if (tvFoodItem != null)
            tvFoodItem.setTypeface(tpMain);

        TextView tvMealName = (TextView) findViewById(R.id.tv_add_meal_name_title_id);
        if (tvMealName != null)
            tvMealName.setTypeface(tpMain);

        TextView tvTotalCalories = (TextView) findViewById(R.id.tv_total_calories);
        if (tvTotalCalories != null)
            tvTotalCalories.setTypeface(tpMain);

        TextView tvNutrients = (TextView) findViewById(R.id.tv_nutrients);
        if (tvNutrients != null)
            tvNutrients.setTypeface(tpMain);
    }

    @Override
    public void setItem(FoodItem event) {
        // Shows the food in a FoodItemOverlay, using the sharing mode read from Prefs.
        FoodItemOverlay overlay = new FoodItemOverlay(this, foodController, event,
                Prefs.getSharingMode(getApplicationContext()));
        overlay.show();
    }

    @Override
    public void setItemWithTags(FoodItem event,
                                ArrayList<String> list) {
        // Each call builds a new dialog and replaces activeDialog, which showFoodDescription reads
        // when its inDialog flag is true.
        activeDialog = new Dialog(this);
        activeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activeDialog.setContentView(R.layout.edit_food_item_dialog);
        activeDialog.setCancelable(true);
        activeDialog.findViewById(R.id.bt_scan).setVisibility(View.GONE);

        LinearLayout rl = (LinearLayout) activeDialog.findViewById(R.id.ll_edit_food_item_dialog_id);
        setAppFont(rl, FontUtils.getTypeface(this));
        TextView title = (TextView) activeDialog
                .findViewById(R.id.tv_dialog_title);
        title.setTypeface(FontUtils.getTypeface(this));

        AutoCompleteTextView actv = (AutoCompleteTextView) activeDialog.findViewById(R.id.actv_food_description_id);
        Spinner servingsSpinner = (Spinner) activeDialog.findViewById(R.id.sp_servings_id);
        amountField = (EditText) activeDialog.findViewById(R.id.et_amount_id);
        EditText caloriesText = (EditText) activeDialog.findViewById(R.id.et_calories_id);
        ImageButton button = (ImageButton) activeDialog.findViewById(R.id.bt_add_food_item_id);
        TextView foodItemId = (TextView) activeDialog.findViewById(R.id.tv_food_item_id_id);
        TextView foodItemDbId = (TextView) activeDialog.findViewById(R.id.tv_food_item_db_id_id);
        ImageButton fatSecretSearchButton = (ImageButton) activeDialog.findViewById(R.id.ib_fatsecret_search);

        // Reset every time a dialog is built.
        isFoodDialogShown = false;

        amountField.setOnFocusChangeListener(new FoodDialogAmountFocusListener(this));

        amountField.setOnKeyListener(new FoodDialogAmountKeyListener(this));

        // These hidden views carry the item's two ids with the dialog, so the listeners attached
        // below can read them back.
        foodItemId.setText(String.valueOf(event.getDbId()));
        foodItemDbId.setText(String.valueOf(event.getFoodId()));
        // The add and scan buttons are hidden because this dialog edits an existing entry.
        button.setVisibility(View.GONE);
        actv.setText(event.getFoodName());
        initFields(servingsSpinner, amountField, caloriesText, actv);
        setupFatSecretSearch(actv, servingsSpinner, true);

        // The spinner is reset to the resource list first, so that a non-null tag list replaces
        // those items afterwards.
        setupServingsSpinner(servingsSpinner);
        if (list != null)
            setSpinnerItems(list, servingsSpinner);

        amountField.setText(String.valueOf(event.getAmount()));

        caloriesText.setText(String.valueOf(event.getCalories()));

        final Button bDelete = (Button) activeDialog.findViewById(R.id.bt_delete_event_id);
        bDelete.setTypeface(FontUtils.getBoldTypeface(this));

        final Button bSave = (Button) activeDialog.findViewById(R.id.bt_save_event_id);
        bSave.setTypeface(FontUtils.getBoldTypeface(this));

        bDelete.setText(getString(R.string.delete_capitalized));
        bSave.setText(getString(R.string.save_capitalized));

        amountField.addTextChangedListener(new AmountTextWatcher(this));
        // A view keeps a single key listener, so this one replaces FoodDialogAmountKeyListener set above.
        amountField.setOnKeyListener(new AmountKeyConfirmListener(this));
        servingsSpinner.setOnItemSelectedListener(new ServingsSpinnerListener(this));

        activeDialog.setOnCancelListener(new DialogCancelListener(this));

        if (bDelete != null) {
            bDelete.setOnClickListener(new FoodItemPickListener(this));
        }

        if (bSave != null) {
            bSave.setOnClickListener(new SaveMealClickListener(this));
        }

        if (fatSecretSearchButton != null) {
            fatSecretSearchButton.setOnClickListener(new FoodDialogSearchClickListener(this));
        }
        // Any failure while loading or showing is logged and not rethrown, so the dialog may
        // simply not appear.
        try {
            isDialogShowing = true;
            // Shared mode is switched on before loadLoggedFood runs for this item.
            foodController.setSharedMode(true);

            foodController.loadLoggedFood(this, getApplicationContext(), event);
            activeDialog.show();

            // The window is set only after show(), and the soft keyboard is always made visible
            // for this dialog.
            activeDialog.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        } catch (final Exception e) {
            AppUtils.logError(e, "error showing dialog");
        }
    }

    @Override
    public void setItemSource(MealEntry entry) {
        // Each value is written with "%6.2f", meaning two decimals and left-padded to six
        // characters, using the default locale. For example, 3.14159 becomes "  3.14" and 1234.5
        // becomes "1234.50", which runs past the width and is not cut.
        carbsView.setText(String.format("%6.2f", entry.carbs));
        proteinsView.setText(String.format("%6.2f", entry.protein));
        fatView.setText(String.format("%6.2f", entry.fat));
        saturatedFatView.setText(String.format("%6.2f", entry.saturatedFat));
        // The layout labels these three views unsaturated fat, zinc and magnesium.
        monounsaturatedFatView.setText(String.format("%6.2f", entry.unsaturatedFat));
        polyunsaturatedFatView.setText(String.format("%6.2f", entry.zinc));
        transFatView.setText(String.format("%6.2f", entry.magnesium));
        sugarView.setText(String.format("%6.2f", entry.sugar));
        calciumView.setText(String.format("%6.2f", entry.calcium));
        ironView.setText(String.format("%6.2f", entry.iron));
        sodiumView.setText(String.format("%6.2f", entry.sodium));
        potassiumView.setText(String.format("%6.2f", entry.potassium));
        vitaminAView.setText(String.format("%6.2f", entry.vitaminA));
        vitaminCView.setText(String.format("%6.2f", entry.vitaminC));
        fiberView.setText(String.format("%6.2f", entry.fiber));
        cholesterolView.setText(String.format("%6.2f", entry.cholesterol));
    }

    /**
     * When inDialog is true the text goes to the dialog's description field, so activeDialog
     * must already exist. Otherwise it goes to the main layout field.
     */
    @Override
    public void showFoodDescription(String text, boolean inDialog) {
        AutoCompleteTextView textView = null;
        if (inDialog) {
            // When inDialog is true, activeDialog must be non-null here or this lookup throws.
            textView = (AutoCompleteTextView) activeDialog.findViewById(R.id.actv_food_description_id);
        } else {
            textView = (AutoCompleteTextView) findViewById(R.id.actv_food_description_id);
        }

        textView.setText(text);
    }

    @Override
    public String getItemTitle() {
        // The meal name field's current text serves as the item title.
        String text = ((AutoCompleteTextView) findViewById(R.id.actv_meal_name_id)).getText()
                .toString();
        return text;
    }

    public void setupShowAddFoodToggle() {
        // Clicks go to FoodItemToggleClickListener, which receives this activity.
        ImageButton button = (ImageButton) findViewById(R.id.bt_show_add_food_item_view_id);
        button.setOnClickListener(new FoodItemToggleClickListener(this));
    }

    public void setupShowAddedFoodsToggle() {
        // Clicks go to AddedFoodItemsToggleListener, which receives this activity.
        ImageButton button = (ImageButton) findViewById(R.id.bt_show_added_food_items_view_id);
        button.setOnClickListener(new AddedFoodItemsToggleListener(this));
    }

    @Override
    public void onItemAdd() {
        // Collapses the added-foods block and shows the collapsed icon; onItemEdit does the
        // reverse.
        LinearLayout wrapper = (LinearLayout) findViewById(R.id.ll_added_food_items_id);
        wrapper.setVisibility(View.GONE);
        ImageButton button = (ImageButton) findViewById(R.id.bt_show_added_food_items_view_id);
        button.setImageResource(R.drawable.expander_down);
    }

    @Override
    public void onItemEdit() {
        LinearLayout wrapper = (LinearLayout) findViewById(R.id.ll_added_food_items_id);
        wrapper.setVisibility(View.VISIBLE);
        ImageButton button = (ImageButton) findViewById(R.id.bt_show_added_food_items_view_id);
        button.setImageResource(R.drawable.expander_up);
    }

    public void showAddFoodSection() {
        // Expands the add-food block; onItemAccept collapses it again.
        LinearLayout foodItemWrapper = (LinearLayout) findViewById(R.id.ll_edit_food_item_id);
        foodItemWrapper.setVisibility(View.VISIBLE);
        ImageButton button = (ImageButton) findViewById(R.id.bt_show_add_food_item_view_id);
        button.setImageResource(R.drawable.expander_up);
    }

    @Override
    public void onItemAccept() {
        LinearLayout foodItemWrapper = (LinearLayout) findViewById(R.id.ll_edit_food_item_id);
        foodItemWrapper.setVisibility(View.GONE);
        ImageButton button = (ImageButton) findViewById(R.id.bt_show_add_food_item_view_id);
        button.setImageResource(R.drawable.expander_down);
    }

    @Override
    public int getItemCount() {
        // An empty field returns -1. Otherwise the parsed value is cast to int, which truncates
        // toward zero, so "250.7" gives 250. setItemCount writing 0 reads back as 0, not -1.
        EditText caloriesCount = (EditText) findViewById(R.id.et_total_calories_id);

        return caloriesCount.length() == 0 ? -1 : (int) DatabaseStatus.parseFloatValue(caloriesCount
                .getText().toString());
    }

    @Override
    public void onItemReject() {
        // Shown once per install state: the flag is stored before the dialog opens, so later
        // rejections skip it. The dialog cannot be cancelled and must be dismissed with its own
        // control.
        if (!AppUtils.getBoolean(this, "showManuallyInsertedFoodDialog",
                false)) {
            AppUtils.putBoolean(this, "showManuallyInsertedFoodDialog",
                    true);
            InfoDialog dialog = new InfoDialog(this,
                    getString(R.string.nutritional_values_title), getString(R.string.nutritional_values_message));
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    @Override
    protected EditEventController getController() {
        // Returns null if called before onCreate has created the controller.
        return mealController;
    }

    @Override
    public void showHint(int iValue) {

        // The base hint handling always runs first. Beyond it, only values 0 and 11 are handled
        // for every user, and all other values only when newUser is set.
        super.showHint(iValue);
        try {
            if (newUser || iValue == 0 || iValue == 11) {
                switch (iValue) {
                    case 0:
                        // On non-English locales, when AppUtils.isSharingEnabled holds, the first hint explains
                        // international food search instead.
                        if (!AppUtils.getBoolean(getApplicationContext(), "FoodControlDialogAppeared", false)) {
                            if (AppUtils.isSharingEnabled(getApplicationContext()) && !AppUtils.getLocaleCode().startsWith("en"))
                                showInfoDialog(getString(R.string.choosing_food_alert_title1), getString(R.string.search_food_international_explanation));
                            else
                                showInfoDialog(getString(R.string.choosing_food_alert_title1), getString(R.string.meal_alert2));
                            AppUtils.putBoolean(getApplicationContext(), "FoodControlDialogAppeared", true);
                        }
                        return;
                    case 1:
                        // These hints form a chain through their flags: 1 needs the flag set by 0,
                        // 2 needs the flag set by 1, and 6 needs the flag set by 2 or 23. A step
                        // is skipped until the previous hint has appeared.
                        if (AppUtils.getBoolean(getApplicationContext(), "FoodControlDialogAppeared", false)
                                && !AppUtils.getBoolean(getApplicationContext(), "FoodEnteredDialogAppeared", false)) {
                            if (toast != null)
                                toast.cancel();
                            toast = AppUtils.showToast(this, getString(R.string.meal_alert3),
                                    Gravity.CENTER, 10000, 0, 20, 0);
                            AppUtils.putBoolean(getApplicationContext(), "FoodEnteredDialogAppeared", true);
                        }
                        return;
                    case 2:
                        if (AppUtils.getBoolean(getApplicationContext(), "FoodEnteredDialogAppeared", false)
                                && !AppUtils.getBoolean(getApplicationContext(), "ServingChosenDialogAppeared", false)) {
                            showInfoDialog("", getString(R.string.meal_alert4));
                            AppUtils.putBoolean(getApplicationContext(), "ServingChosenDialogAppeared", true);
                        }
                        return;
                    case 4:
                        // Cases 4 and 11 only cancel any visible toast and record their flag; they
                        // show nothing new.
                        if (!AppUtils.getBoolean(getApplicationContext(), "FoodItemAddedDialogAppeared", false)) {
                            if (toast != null)
                                toast.cancel();
                            AppUtils.putBoolean(getApplicationContext(), "FoodItemAddedDialogAppeared", true);
                        }
                        return;
                    case 5:
                        break;
                    case 6:
                        if (AppUtils.getBoolean(getApplicationContext(), "ServingChosenDialogAppeared", false)
                                && !AppUtils.getBoolean(getApplicationContext(), "CaloriesFocusedDialogAppeared", false)) {
                            if (toast != null)
                                toast.cancel();
                            toast = AppUtils.showToast(this, getString(R.string.meal_alert5),
                                    Gravity.CENTER, 10000, 0, 20, 0);
                            AppUtils.putBoolean(getApplicationContext(), "CaloriesFocusedDialogAppeared", true);
                        }
                        return;
                    case 11:
                        if (!AppUtils.getBoolean(getApplicationContext(), "SearchButtonPressedDialogAppeared", false)) {
                            if (toast != null)
                                toast.cancel();
                            AppUtils.putBoolean(getApplicationContext(), "SearchButtonPressedDialogAppeared", true);
                        }
                        return;
                    case 21:
                        if (!AppUtils.getBoolean(getApplicationContext(), "FirstMealDialogAppeared", false)) {
                            InfoDialog dialog = new InfoDialog(this, getString(R.string.edit_meal_new_title), getString(R.string.edit_meal_new_message),
                                    AppUtils.getInfoDialogStyle(this));
                            dialog.setCancelable(false);
                            dialog.show();
                            AppUtils.putBoolean(this, "FirstMealDialogAppeared", true);
                        }
                        // falls through
                    case 17:
                        if (!AppUtils.getBoolean(getApplicationContext(), "AddFoodOptionsDialogAppeared", false) &&
                                AppUtils.getBoolean(getApplicationContext(), "FoodControlDialogAppeared", false)) {
                            // Each availability check hides its own part. The scan disclaimer is
                            // removed with GONE, while the middle disclaimer uses INVISIBLE so it
                            // keeps its space in the row.
                            View wrapper = findViewById(R.id.ll_disclaimers);

                            wrapper.setVisibility(View.VISIBLE);

                            if (!AppUtils.isBarcodeScanAvailable(getApplicationContext()))
                                findViewById(R.id.ll_scan_disclaimer).setVisibility(View.GONE);

                            if (!AppUtils.isPullBarcodeAvailable(getApplicationContext()))
                                findViewById(R.id.ll_mid_disclaimer).setVisibility(View.INVISIBLE);

                            fadeInView(wrapper);

                            AppUtils.putBoolean(getApplicationContext(), "AddFoodOptionsDialogAppeared", true);

                            // The block is hidden again 8000 ms after it appears, unless onPause
                            // cancels this first.
                            handler.postDelayed(hideDisclaimersTask, 8000);
                        }
                        break;
                    case 23:
                        if (!AppUtils.getBoolean(getApplicationContext(), "ServingChosenDialogAppeared", false)) {
                            showInfoDialog("", getString(R.string.meal_alert4));
                            AppUtils.putBoolean(getApplicationContext(), "ServingChosenDialogAppeared", true);
                        }
                        return;
                    default:
                        return;
                }
                // reached for values 5, 17 and 21
                if (!AppUtils.getBoolean(getApplicationContext(), "MealEnteredDialogAppeared", false)) {
                    if (toast != null)
                        toast.cancel();
                    AppUtils.putBoolean(getApplicationContext(), "MealEnteredDialogAppeared", true);
                }
            }
        } catch (Exception e) {
            AppUtils.logError(e, "failed to handle new user notifications - meal");
        }

    }

    public void fadeInView(View view) {
        // Fades from transparent to opaque over 800 ms at a constant rate. The animation does not
        // change visibility, so the caller must make the view VISIBLE first.
        Animation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeIn.setDuration(800);
        fadeIn.setInterpolator(new LinearInterpolator());
        view.startAnimation(fadeIn);
    }

    @Override
    public void setItemCount(int count) {
        ((EditText) findViewById(R.id.et_total_calories_id))
                .setText(String.valueOf(count));
    }

    @Override
    public void showFoodDbLoading(String message) {
        // The message argument is not used; the dialog always shows the fixed database-loading
        // strings.
        showInfoDialog(getString(R.string.food_database_is_still_loading),
                getString(R.string.alert_food_db_text));
    }

    /**
     * The list gets a fixed height sized to its rows. Each row is 48 dp, or 62 dp when
     * AppUtils.isNutritionInfoEnabled holds, and the total is scaled by 1.25 on large screens. Example: 5 rows at 62 dp give
     * 310 dp, scaled to 387 dp after int truncation, which is 774 px at density 2.0.
     */
    @Override
    public void setFoods(ArrayList<FoodItem> events) {
        ListView list = (ListView) findViewById(R.id.lv_planned_events_id);
        EditedFoodAdapter adapter = new EditedFoodAdapter(this, events);
        list.setAdapter(adapter);

        // The row height is 48 dp by default. When nutrition info is enabled, 62 dp replaces it
        // rather than adding to it.
        int listHeight = events.size();

        listHeight *= 48;

        if (AppUtils.isNutritionInfoEnabled(this)) {
            listHeight = events.size() * 62;
        }

        // applyDimension converts dp to pixels using the display density, and the cast drops any
        // fraction.
        int pxListHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                AppUtils.isLargeScreen(this) ? (int) (listHeight * 1.25)
                        : listHeight, getResources().getDisplayMetrics());

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                pxListHeight);

        list.setLayoutParams(params);

        // Notifies the new adapter after the list's height has been set.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected CharSequence getTitleText() {
        // Uses the same -1 test as setupNavigationMenu, so the title and the drawer agree.
        return eventId == -1 ? getString(R.string.add_meal_title)
                : getString(R.string.edit_meal_title);

    }

    @Override
    public void setItemNote(String note) {
        ((AutoCompleteTextView) findViewById(R.id.actv_meal_name_id)).setText(note);

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            AppUtils.logEvent("Edit Meal Created", this);

            // setParametersForInfo runs before super.onCreate, and the whole setup is in a try
            // block, so any failure is logged and leaves a partly built screen.
            setParametersForInfo();
            super.onCreate(savedInstanceState);

            setContentView(R.layout.edit_meal);

            // The action bar always starts with the add title; getTitleText and
            // setupNavigationMenu pick add or edit from eventId.
            initActionBar(getString(R.string.add_meal_title));

            setAppFont((LinearLayout) findViewById(R.id.ll_edit_meal_wrapper_id), FontUtils.getTypeface(this));

            // The controller is created after the layout exists and before setupForm. An eventId
            // of -1 leaves the controller's default mode unchanged.
            mealController = new MealEditorController();

            if (eventId >= 0)
                mealController.setEditMode(EditMode.Edited);

            mealController.setPlanType(eventMode);

            setupForm();

            // loadEvent runs only after setupForm has bound every view its results are written
            // into.
            mealController.loadEvent(this, EventType.eMeal, eventId,
                    getApplicationContext());

            setupViews(mealController.getDate());

            focusSaveButton();

            pullButton = (Button) findViewById(R.id.bt_scan);
            scanButton = (Button) findViewById(R.id.bt_pull);
            // Without AppUtils.isBarcodeScanAvailable the button bound from R.id.bt_scan is hidden.
            if (!AppUtils.isBarcodeScanAvailable(
                    getApplicationContext()))
                pullButton.setVisibility(View.GONE);
            else
                pullButton.setVisibility(View.VISIBLE);

            setupNavigationMenu();

            FlurryAgent.onPageView();
        } catch (Exception e) {
            AppUtils.logError(e, "failed to create edit meal");
        }
    }

    @Override
    protected void onPause() {
        // Hides the disclaimers and drops any pending hide task, so the task never fires after the
        // screen is paused.
        if (handler != null && hideDisclaimersTask != null) {
            findViewById(R.id.ll_disclaimers).setVisibility(View.GONE);
            handler.removeCallbacks(hideDisclaimersTask);
        }

        super.onPause();
    }

    @Override
    public void clearFieldFocus() {
        // searchEnabled is true only while these clearFocus calls run, so any focus-change
        // listener they trigger sees it set. It is false again once this method returns.
        searchEnabled = true;

        descriptionView.clearFocus();
        amountEdit.clearFocus();
        descriptionView.clearFocus();
        caloriesEdit.clearFocus();
        servingsSpinner.clearFocus();
        mealNameField.clearFocus();
        totalCaloriesField.clearFocus();

        searchEnabled = false;
    }
}
