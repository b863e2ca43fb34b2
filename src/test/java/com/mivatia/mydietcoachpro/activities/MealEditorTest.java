/*
 * Drives the meal editor with the bundled food database: foods are found by typing into the
 * autocomplete field and taking its first suggestion, given a serving and amount, added to the
 * meal list, and the meal saved, confirming the mark-as-done question when it appears. Checks read
 * calories from the editor's fields and list rows and, after a save, the stored MealEntry from
 * today's log or plan. The field a holds the editor under test and is replaced on each open, so
 * helpers act on the latest editor. The last test calls the controller's nutrient scaling without
 * an activity.
 */
package com.mivatia.mydietcoachpro.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import android.support.v4.widget.CursorAdapter;

import com.mivatia.mydietcoachprilib.R;
import com.mivatia.mydietcoachpro.controllers.MealEditorController;
import com.mivatia.mydietcoachpro.db.ServingInfo;
import com.mivatia.mydietcoachpro.infra.DataFactory;
import com.mivatia.mydietcoachpro.infra.DiaryEntry;
import com.mivatia.mydietcoachpro.infra.DietItem;
import com.mivatia.mydietcoachpro.infra.FoodItem;
import com.mivatia.mydietcoachpro.infra.MealEntry;
import com.mivatia.mydietcoachpro.infra.PlanType;
import com.mivatia.utils.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Calendar;

/**
 * The meal editor opened as the diary opens it (event_id, event_mode Logged, request 7452), with
 * the food database the app ships.
 */
@RunWith(RobolectricTestRunner.class)
public class MealEditorTest {
	final Context ctx = RuntimeEnvironment.getApplication();
	EditMealActivity a;

	static void idle() {
		// Advances the main looper's clock by 50 ms, running both due tasks and those posted with
		// a short delay, unlike EventEditorsTest.idle which runs only what is due now.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
	}

	/**
	 * Opens the editor as the diary does for a logged meal; id -1 starts a new meal, a saved id
	 * reopens it.
	 */
	void open(long id) {
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setClassName(ctx, EditMealActivity.class.getName());
		i.putExtra("event_id", String.valueOf(id));
		i.putExtra("event_mode", PlanType.Logged.ordinal());
		a = Robolectric.buildActivity(EditMealActivity.class, i).setup().get();
		idle();
	}

	<T extends View> T view(int id) {
		// Unchecked cast: the caller's target type decides the view class, and a wrong one fails
		// with ClassCastException at the call site.
		return (T) a.findViewById(id);
	}

	String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	static void typeInto(EditText field, String text) {
		// Focus comes first, as a user's tap would give it, then the text and the looper run.
		field.requestFocus();
		field.setText(text);
		idle();
	}

	static void enter(View field) {
		// Only the key-down half of Enter is sent.
		field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		idle();
	}

	/** Types into the food field and taps the first suggestion of the food database. */
	String pick(AutoCompleteTextView food, String typed) {
		typeInto(food, typed);
		ListAdapter suggestions = food.getAdapter();
		assertTrue(typed, suggestions.getCount() > 0);
		// A throwaway ListView serves as the parent passed to the click listener; convertToString
		// gives the text the drop-down would put in the field for suggestion 0.
		ListView dropDown = new ListView(a);
		dropDown.setAdapter(suggestions);
		String shown = ((CursorAdapter) suggestions).convertToString((Cursor) suggestions.getItem(0)).toString();
		// as the drop-down does: the completion's text, then the tap
		food.setText(shown);
		// The editor's own item listener gets position 0 and that row's id, as a real tap on the
		// suggestion would deliver.
		food.getOnItemClickListener().onItemClick(dropDown, null, 0, suggestions.getItemId(0));
		idle();
		return shown;
	}

	void choose(Spinner servings, String name) {
		// Selects the serving whose label equals name; with no match the spinner stays as it was,
		// and with several matches the last one wins.
		for (int i = 0; i < servings.getCount(); i++)
			if (servings.getItemAtPosition(i).equals(name))
				servings.setSelection(i);
		idle();
	}

	void add() {
		a.findViewById(R.id.bt_add_food_item_id).performClick();
		idle();
	}

	/** The row of the meal's list showing the food. */
	View row(String food) {
		ListView list = view(R.id.lv_planned_events_id);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Each row is built fresh with no recycled view; the first whose description matches
			// is returned, or null when none does, which callers use to prove a deletion.
			View row = list.getAdapter().getView(i, null, list);
			if (text(row, R.id.tv_list_row_item_description).equals(food))
				return row;
		}
		return null;
	}

	long save() {
		a.findViewById(R.id.bt_save_event_id).performClick();
		idle();
		AlertDialog markAsDone = ShadowAlertDialog.getLatestAlertDialog();
		// If the editor is still open and an alert is showing, it is taken as the mark-as-done
		// question and answered yes.
		if (!a.isFinishing() && markAsDone != null && markAsDone.isShowing()) {
			markAsDone.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			idle();
		}
		assertTrue(a.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		// The saved meal's id, or -1 when the result lacks it.
		return shadowOf(a).getResultIntent().getLongExtra("event_id_string", -1);
	}

	MealEntry stored(long id) {
		// Searches today's logged items for the id and casts the match to MealEntry; null means
		// the meal was not stored for today.
		for (DietItem item : DataFactory.loadLogSummary(Calendar.getInstance(), ctx).getItems())
			if (item.getEntry().getId() == id)
				return (MealEntry) item.getEntry();
		return null;
	}

	/** A meal of two foods picked from the food database, one with its serving and amount changed. */
	long lunchOfAppleAndBanana() {
		open(-1);
		AutoCompleteTextView food = view(R.id.actv_food_description_id);
		Spinner servings = view(R.id.sp_servings_id);
		EditText amount = view(R.id.et_amount_id);
		EditText calories = view(R.id.et_calories_id);

		assertEquals("Apple", pick(food, "app"));
		assertEquals("medium", servings.getSelectedItem());
		assertEquals("94", calories.getText().toString());
		choose(servings, "g");
		assertEquals("52", calories.getText().toString());
		typeInto(amount, "150");
		// Apple: medium is 94 calories, the g serving 52, and an amount of 150 of it gives 52 ×
		// 1.5 = 78.
		assertEquals("78", calories.getText().toString());
		add();

		assertEquals("Banana", pick(food, "bana"));
		add();
		typeInto((EditText) view(R.id.actv_meal_name_id), "Lunch");
		// Apple's 78 plus Banana's default 105 gives the 183 total.
		assertEquals("183", text(a.getWindow().getDecorView(), R.id.et_total_calories_id));
		return save();
	}

	@Test
	public void aMealOfTwoFoodsFromTheDatabaseIsSavedToTheDay() {
		long id = lunchOfAppleAndBanana();

		MealEntry meal = stored(id);
		assertEquals("Lunch", meal.getName());
		assertEquals(183, meal.getTotalCalories());
		assertEquals(2, meal.getFoods().size());
		assertEquals("150.0 g Apple", meal.getFoods().get(0).getAmount() + " " + meal.getFoods().get(0).getServing()
				+ " " + meal.getFoods().get(0).getFoodName());
	}

	@Test
	public void aLoggedMealGivenAReminderIsPlannedWithItsCalories() {
		open(-1);
		pick((AutoCompleteTextView) view(R.id.actv_food_description_id), "bana");
		add();
		typeInto((EditText) view(R.id.actv_meal_name_id), "Snack");
		a.findViewById(R.id.bt_show_add_reminder_view_id).performClick();
		((Spinner) view(R.id.sp_add_reminder_id)).setSelection(0);
		typeInto((EditText) view(R.id.et_minutes_id), "10");
		a.findViewById(R.id.bt_add_reminder_id).performClick();
		save();

		DiaryEntry planned = DataFactory.loadPlanSummary(Calendar.getInstance(), ctx).getItems().get(0).getEntry();
		assertEquals("Snack", planned.getName());
		// A single Banana at its default serving is 105 calories, which the planned entry keeps.
		assertEquals(105, planned.getTotalCalories());
	}

	@Test
	public void theAmountKeyAndTheServingSetTheCalories() {
		open(-1);
		pick((AutoCompleteTextView) view(R.id.actv_food_description_id), "pizza");
		EditText amount = view(R.id.et_amount_id);
		amount.setText("3");
		enter(amount);
		// Enter applies the typed amount: three default pizza servings give 853.
		assertEquals("853", text(a.getWindow().getDecorView(), R.id.et_calories_id));
		choose((Spinner) view(R.id.sp_servings_id), "g");
		// Switching to g resets the amount to that serving's 100 and the calories to its 266.
		assertEquals("100.0", amount.getText().toString());
		assertEquals("266", text(a.getWindow().getDecorView(), R.id.et_calories_id));
	}

	@Test
	public void aFoodTypedByHandIsStoredAndFoundByTheNextSearch() {
		open(-1);
		AutoCompleteTextView food = view(R.id.actv_food_description_id);
		typeInto(food, "Grandma's soup");
		enter(food);
		Spinner servings = view(R.id.sp_servings_id);
		// A food with no database match gets the generic serving and an amount of 1.
		assertEquals("serving", servings.getSelectedItem());
		assertEquals("1.0", text(a.getWindow().getDecorView(), R.id.et_amount_id));
		typeInto((EditText) view(R.id.et_calories_id), "150");
		add();
		// the user is told that a typed food has only its calories, and asked whether to share it
		assertEquals(a.getString(R.string.nutritional_values_message),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		// The share overlay is the second-last dialog shown, just under the nutritional-values
		// alert.
		Dialog share = ShadowDialog.getShownDialogs().get(ShadowDialog.getShownDialogs().size() - 2);
		assertTrue(share instanceof FoodItemOverlay);
		share.findViewById(R.id.overlay_cancel).performClick();
		assertTrue(text(row("Grandma's soup"), R.id.tv_nutrients).contains("150"));
		save();

		open(-1);
		food = view(R.id.actv_food_description_id);
		// The typed food was stored in the database: a prefix search finds it at 150 per serving,
		// so an amount of 2 gives 300.
		assertEquals("Grandma's soup", pick(food, "grandma"));
		assertEquals("serving", ((Spinner) view(R.id.sp_servings_id)).getSelectedItem());
		assertEquals("150", text(a.getWindow().getDecorView(), R.id.et_calories_id));
		typeInto((EditText) view(R.id.et_amount_id), "2");
		assertEquals("300", text(a.getWindow().getDecorView(), R.id.et_calories_id));
	}

	@Test
	public void anItemIsEditedOrDeletedInItsDialog() {
		long id = lunchOfAppleAndBanana();
		open(id);
		assertEquals("Lunch", text(a.getWindow().getDecorView(), R.id.actv_meal_name_id));
		ListView list = view(R.id.lv_planned_events_id);
		// On reopen the list puts Banana first, though Apple was added first.
		assertEquals("Banana", ((FoodItem) list.getAdapter().getItem(0)).getFoodName());

		row("Banana").findViewById(R.id.bt_edit_food_item_id).performClick();
		idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		EditText amount = (EditText) dialog.findViewById(R.id.et_amount_id);
		assertEquals("1.0", amount.getText().toString());
		typeInto(amount, "2");
		// Two bananas at 105 each give 210.
		assertEquals("210", text(dialog.getWindow().getDecorView(), R.id.et_calories_id));
		dialog.findViewById(R.id.bt_save_event_id).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertTrue(text(row("Banana"), R.id.tv_nutrients).contains("210"));

		row("Apple").performClick();
		idle();
		ShadowDialog.getLatestDialog().findViewById(R.id.bt_delete_event_id).performClick();
		idle();
		assertNull(row("Apple"));
		// Deleting Apple from its dialog leaves the bananas' 210 as the meal's total.
		assertEquals("210", text(a.getWindow().getDecorView(), R.id.et_total_calories_id));
		save();

		MealEntry meal = stored(id);
		assertEquals(1, meal.getFoods().size());
		assertEquals(210, meal.getTotalCalories());
	}

	@Test
	public void anItemReopensWithItsAmountAndKeepsItOnSave() {
		open(-1);
		String pizza = pick((AutoCompleteTextView) view(R.id.actv_food_description_id), "pizza");
		typeInto((EditText) view(R.id.et_amount_id), "2");
		add();
		row(pizza).performClick();
		idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("2.0", text(dialog.getWindow().getDecorView(), R.id.et_amount_id));
		// Two pizza servings reopen as 2.0 and 569 calories.
		assertEquals("569", text(dialog.getWindow().getDecorView(), R.id.et_calories_id));
		dialog.findViewById(R.id.bt_save_event_id).performClick();
		idle();
		assertTrue(text(row(pizza), R.id.tv_nutrients).contains("569"));
		assertEquals("569", text(a.getWindow().getDecorView(), R.id.et_total_calories_id));
		// choosing another serving still sets that serving's amount
		row(pizza).performClick();
		idle();
		choose((Spinner) ShadowDialog.getLatestDialog().findViewById(R.id.sp_servings_id), "g");
		assertEquals("100.0", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.et_amount_id));
	}

	@Test
	public void theNutrientsShowOnTheToggleAndTheFirstMealHintOnce() {
		open(-1);
		// A new meal opens with the first-meal hint.
		assertEquals(a.getString(R.string.edit_meal_new_message),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		pick((AutoCompleteTextView) view(R.id.actv_food_description_id), "cheddar");
		add();
		View nutrients = view(R.id.ll_nutrients);
		// The nutrients panel stays hidden until the toggle is pressed.
		assertEquals(View.GONE, nutrients.getVisibility());
		a.findViewById(R.id.bt_show_nutrients).performClick();
		assertEquals(View.VISIBLE, nutrients.getVisibility());
		// one slice of 28 g of cheddar
		assertEquals("5.88", text(nutrients, R.id.tv_saturated_fat).trim());
		assertEquals("0.14", text(nutrients, R.id.tv_sugar).trim());
		assertEquals("201.88", text(nutrients, R.id.tv_calcium).trim());
		assertEquals("173.88", text(nutrients, R.id.tv_sodium).trim());

		open(-1);
		// Shown dialogs accumulate through the test, so a count of one means the second open did
		// not show the hint.
		int firstMeal = 0;
		for (Dialog d : ShadowDialog.getShownDialogs())
			if (d instanceof AlertDialog && a.getString(R.string.edit_meal_new_message).equals(shadowOf((AlertDialog) d).getMessage()))
				firstMeal++;
		assertEquals(1, firstMeal);
	}

	@Test
	public void nutrientsScaleWithTheAmountOfTheServing() {
		com.mivatia.mydietcoachpro.db.FoodItem food = new com.mivatia.mydietcoachpro.db.FoodItem();
		ServingInfo cup = new ServingInfo();
		cup.amount = 100;
		cup.protein = 20;
		cup.iron = 3;
		food.addServing(cup);
		FoodItem item = new FoodItem();
		item.setFoodId(4242);
		item.setAmount(200);

		// Amount 200 over the serving's 100 doubles each nutrient: protein 20 to 40 and iron 3 to
		// 6.
		MealEditorController.calculateNutrients(ctx, item, food, 0);
		assertEquals(40f, item.protein, 0.001f);
		assertEquals(6f, item.iron, 0.001f);

		// a serving out of range, or one of no amount, leaves the item as it was
		MealEditorController.calculateNutrients(ctx, item, food, 1);
		cup.amount = 0;
		MealEditorController.calculateNutrients(ctx, item, food, 0);
		assertEquals(40f, item.protein, 0.001f);
	}
}
