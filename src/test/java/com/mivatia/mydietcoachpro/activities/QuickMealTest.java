/*
 * Exercises quick meals end to end. The journal opens QuickMealActivity for a result, a save
 * writes the meal to today's log and to MealHistoryDao, and the history screen lists and deletes
 * stored meals. MealHistoryDao is a singleton that writes quick_meals.json in the background. So
 * @Before drops the instance to make the next getInstance load from the current file, and
 * savedHistory polls that file. Helpers call idle after each step that posts work to the main
 * looper, and quickAdd also checks the extras and request code the journal sends.
 */
package com.mivatia.mydietcoachpro.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.view.ActionMode;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.mivatia.mydietcoachprilib.R;
import com.mivatia.mydietcoachpro.db.MealHistoryDao;
import com.mivatia.mydietcoachpro.db.QuickMealDBItem;
import com.mivatia.mydietcoachpro.infra.DataFactory;
import com.mivatia.mydietcoachpro.infra.DietItem;
import com.mivatia.mydietcoachpro.infra.PlanType;
import com.mivatia.utils.AppUtils;

import foodservice.FoodServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

/** Quick meals: the quick-add screen as the diary opens it, and the history screen. */
@RunWith(RobolectricTestRunner.class)
public class QuickMealTest {
	final Context ctx = RuntimeEnvironment.getApplication();

	/** The history store is a process-wide singleton: each test starts it from its own file. */
	@Before
	public void freshHistory() throws Exception {
		Field f = MealHistoryDao.class.getDeclaredField("instance");
		f.setAccessible(true);
		// Setting the static field to null makes the next getInstance build a new store. The field
		// name must match the one declared in MealHistoryDao.
		f.set(null, null);
	}

	static void idle() {
		// Runs every task queued on the main looper, so posted UI work and callbacks finish before
		// the assertions.
		shadowOf(Looper.getMainLooper()).idle();
	}

	File historyFile() {
		return new File(AppUtils.getFilePath(ctx, "quick_meals.json"));
	}

	/** Waits for the history's background save to write the file. */
	String savedHistory(String expected) throws Exception {
		String json = "";
		// Polls up to 100 times at 20 ms, about two seconds. It returns the last text read, which
		// may still lack the expected string, so callers assert on the result.
		for (int i = 0; i < 100 && !json.contains(expected); i++) {
			Thread.sleep(20);
			if (historyFile().exists())
				json = new String(Files.readAllBytes(historyFile().toPath()), "UTF-8");
		}
		return json;
	}

	static ArrayList<String> rows(ListView list) {
		ArrayList<String> names = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			names.add((String) list.getAdapter().getItem(i));
		return names;
	}

	/** The diary's journal, opened as its tab opens it. */
	DietLogActivity journal() {
		DietLogActivity log = Robolectric.buildActivity(DietLogActivity.class, new Intent(ctx, DietLogActivity.class))
				.setup().get();
		idle();
		return log;
	}

	/** The quick-add screen, opened by the journal's quick-add button. */
	QuickMealActivity quickAdd(DietLogActivity log) {
		log.findViewById(R.id.bt_quick_add_meal_id).performClick();
		ShadowActivity.IntentForResult started = shadowOf(log).getNextStartedActivityForResult();
		assertEquals(QuickMealActivity.class.getName(), started.intent.getComponent().getClassName());
		// A new quick meal is marked by event id "-1" and the Logged plan type's ordinal as its
		// mode. The journal's request code is asserted as sent.
		assertEquals("-1", started.intent.getStringExtra("event_id"));
		assertEquals(PlanType.Logged.ordinal(), started.intent.getIntExtra("event_mode", -1));
		assertEquals(7452, started.requestCode);
		QuickMealActivity quick = Robolectric.buildActivity(QuickMealActivity.class, started.intent).setup()
				.windowFocusChanged(true).get();
		idle();
		return quick;
	}

	/** Saves the quick meal, which closes the screen. */
	static void save(QuickMealActivity quick) {
		quick.findViewById(R.id.bt_save_quick_meal_id).performClick();
		idle();
		// A successful save finishes the screen; a refused save leaves it open.
		assertTrue(quick.isFinishing());
	}

	ArrayList<String> todaysJournal() {
		ArrayList<String> meals = new ArrayList<String>();
		for (DietItem i : DataFactory.loadLogSummary(Calendar.getInstance(), ctx).getItems())
			meals.add(i.getEntry().getTitle() + ":" + i.getEntry().getCalories());
		return meals;
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void aQuickMealLandsInTodaysJournalAndTheHistory() throws Exception {
		DietLogActivity log = journal();
		QuickMealActivity quick = quickAdd(log);
		((EditText) quick.findViewById(R.id.actv_food_description_id)).setText("Oatmeal");
		((EditText) quick.findViewById(R.id.et_calories_id)).setText("300");
		save(quick);

		assertEquals(Arrays.asList("Oatmeal:300"), todaysJournal());
		// A new journal is built to see the saved meal in its list, because the earlier journal
		// was built before the save.
		ListView list = (ListView) journal().findViewById(R.id.lv_planned_events_id);
		assertEquals(1, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("Oatmeal", ((TextView) row.findViewById(R.id.tv_list_row_title)).getText().toString());
		assertEquals(Arrays.asList("Oatmeal"), MealHistoryDao.getInstance(ctx).getNames());
		String json = savedHistory("Oatmeal");
		// The background save writes the name and calories as adjacent JSON fields.
		assertTrue(json, json.contains("\"meal_name\":\"Oatmeal\",\"calories\":300"));
	}

	@Test
	public void aMealPickedFromTheSuggestionsIsLoggedAgainAndKeptOnceInTheHistory() throws Exception {
		DietLogActivity log = journal();
		QuickMealActivity first = quickAdd(log);
		((EditText) first.findViewById(R.id.actv_food_description_id)).setText("Oatmeal");
		((EditText) first.findViewById(R.id.et_calories_id)).setText("300");
		save(first);

		QuickMealActivity again = quickAdd(log);
		AutoCompleteTextView name = (AutoCompleteTextView) again.findViewById(R.id.actv_food_description_id);
		name.requestFocus();
		name.setText("Oat");
		// Suggestions are filtered off the main thread. The loop sleeps and idles up to 50 times
		// at 20 ms until exactly one suggestion is present.
		for (int i = 0; i < 50 && name.getAdapter().getCount() != 1; i++) {
			Thread.sleep(20);
			idle();
		}
		assertEquals("the history suggests Oatmeal", "Oatmeal", name.getAdapter().getItem(0));
		// A tap on the suggestion: the box takes its text, then the box's item listener runs with the
		// drop-down list.
		ListView dropDown = new ListView(again);
		// The drop-down is built with the box's adapter, so the item listener reads the picked
		// item from it as a real tap would.
		dropDown.setAdapter(name.getAdapter());
		name.setText((String) dropDown.getItemAtPosition(0));
		name.getOnItemClickListener().onItemClick(dropDown, null, 0, 0);
		idle();
		assertEquals("Oatmeal", name.getText().toString());
		// Picking a meal from the history fills in the calories it was stored with.
		assertEquals("300", text(again, R.id.et_calories_id));
		((EditText) again.findViewById(R.id.et_calories_id)).setText("350");
		save(again);

		assertEquals(Arrays.asList("Oatmeal:300", "Oatmeal:350"), todaysJournal());
		assertEquals(2, ((ListView) journal().findViewById(R.id.lv_planned_events_id)).getAdapter().getCount());
		MealHistoryDao history = MealHistoryDao.getInstance(ctx);
		// The same name is logged twice but kept once in the history. The entry is updated to the
		// newer calories and points at a logged meal id.
		assertEquals(Arrays.asList("Oatmeal"), history.getNames());
		QuickMealDBItem item = history.getItem(0);
		assertEquals(350, item.calories);
		assertTrue("the history points at the meal just logged", item.meal_origin_id > 0);
	}

	@Test
	public void aMealDeletedFromTheHistoryIsNoLongerSuggested() throws Exception {
		FileWriter w = new FileWriter(historyFile());
		// The file is written before the screen opens. Because the instance was reset in @Before,
		// the store loads these two meals, each with origin -1.
		w.write("[{\"meal_name\":\"Toast\",\"calories\":120,\"meal_origin_id\":-1},"
				+ "{\"meal_name\":\"Oatmeal\",\"calories\":300,\"meal_origin_id\":-1}]");
		w.close();
		QuickMealActivity quick = quickAdd(journal());
		shadowOf(quick).clickMenuItem(R.id.btn_edit_history);
		Intent open = shadowOf(quick).getNextStartedActivity();
		assertEquals(EditQuickMealHistory.class.getName(), open.getComponent().getClassName());
		EditQuickMealHistory history = Robolectric.buildActivity(EditQuickMealHistory.class, open).setup().get();
		idle();
		assertEquals("Press and hold a meal to remove it from the list.",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		ListView list = (ListView) history.findViewById(R.id.lv_meals_history);
		// The list shows the two meals in a different order from the one the file stores them in.
		assertEquals(Arrays.asList("Oatmeal", "Toast"), rows(list));

		// A long press on row 0, Oatmeal, starts the action mode the screen keeps in mealsHolder.
		// Its delete item is then invoked through the callback.
		list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
		ActionMode mode = (ActionMode) history.mealsHolder;
		history.actionModeCallback.onActionItemClicked(mode, mode.getMenu().findItem(R.id.menu_delete));
		idle();

		assertEquals(Arrays.asList("Toast"), rows((ListView) history.findViewById(R.id.lv_meals_history)));
		assertEquals("Item was deleted", ShadowToast.getTextOfLatestToast());
		String json = savedHistory("Toast");
		// The file is rewritten without the deleted meal, and the store's name list agrees.
		assertTrue(json, json.contains("Toast") && !json.contains("Oatmeal"));
		assertEquals(Arrays.asList("Toast"), MealHistoryDao.getInstance(ctx).getMealNames());
	}

	@Test
	public void anEmptyMealIsRefusedAndStaysOpen() {
		QuickMealActivity quick = quickAdd(journal());
		// Nothing was entered, so the save is refused with a toast, the screen stays open and
		// nothing is logged.
		quick.findViewById(R.id.bt_save_quick_meal_id).performClick();
		idle();
		assertFalse(quick.isFinishing());
		assertEquals("Please enter a description, a photo or calories", ShadowToast.getTextOfLatestToast());
		assertEquals(new ArrayList<String>(), todaysJournal());
	}

	@Test
	public void theWidgetTipFollowsTheIntroductionOnTheNextVisit() {
		DietLogActivity log = journal();
		quickAdd(log);
		AlertDialog intro = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Quick add", shadowOf(intro).getTitle().toString());
		// Confirming the intro dialog lets the next visit show the widget tip instead.
		intro.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();

		quickAdd(log);
		AlertDialog tip = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Want to log even faster?", shadowOf(tip).getTitle().toString());
		quickAdd(log);
		// A third visit shows no new dialog, so the latest one is still the tip.
		assertEquals("shown once", tip, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void aScannedFoodIsLoggedAsAQuickMeal() throws Exception {
		// Starts FoodServer, the food lookup that the barcode scan queries in this test.
		FoodServer.start();
		QuickMealActivity quick = quickAdd(journal());
		OnlineFoodTest.scan(quick, "0123456789012");
		EditText name = (EditText) quick.findViewById(R.id.actv_food_description_id);
		// The lookup answers asynchronously. The loop waits up to 500 times at 10 ms, about five
		// seconds, for a name to arrive.
		for (int i = 0; i < 500 && name.getText().length() == 0; i++) {
			Thread.sleep(10);
			idle();
		}
		// The name is the product name with its brand in parentheses, and the product's calories
		// fill the calories field.
		assertEquals("Dark Chocolate Bar (Cocoa Lane)", name.getText().toString());
		assertEquals("218", text(quick, R.id.et_calories_id));
		save(quick);

		assertEquals(Arrays.asList("Dark Chocolate Bar (Cocoa Lane):218"), todaysJournal());
		assertEquals(Arrays.asList("Dark Chocolate Bar (Cocoa Lane)"), MealHistoryDao.getInstance(ctx).getNames());
	}
}
