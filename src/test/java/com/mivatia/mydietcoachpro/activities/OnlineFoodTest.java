/*
 * Drives the meal editor opened from the journal against a FoodServer started for each test. It
 * covers online text search and its failure messages, sharing of typed-in foods under the stored
 * SharingMode, the prompts that change that mode, and barcode lookup through a simulated scanner
 * result. Network work runs off the main thread, so waitFor polls a condition with real sleeps and
 * looper idles. The server records the foods shared with it and how often each is picked, and the
 * tests read these back through getSharedFoods and getPopularity. After every test the server is
 * marked up again, since some tests take it down.
 */
package com.mivatia.mydietcoachpro.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.mivatia.mydietcoachprilib.R;
import com.mivatia.mydietcoachpro.infra.Prefs;
import com.mivatia.mydietcoachpro.interfaces.SharingMode;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import foodservice.FoodServer;

/**
 * Online food search, barcode lookup and food sharing in the meal editor, opened from the
 * journal, against the food service stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineFoodTest {
	/**
	 * Application context for preferences and system services.
	 */
	final Context ctx = RuntimeEnvironment.getApplication();
	/**
	 * Tests mark it down to provoke errors and read back what it recorded.
	 */
	FoodServer server;

	@Before
	public void startService() throws Exception {
		server = FoodServer.start();
		// The hint shown after the first typed-in food is another job's.
		Prefs.setSharingMode(ctx, SharingMode.eAlwaysAsk);
	}

	/**
	 * Marks the server up after every test, including a failed one that left it down.
	 */
	@After
	public void serviceUp() {
		server.setDown(false);
	}

	/**
	 * Advances the paused main looper by 50 ms of virtual time, running what is due within it.
	 */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
	}

	/**
	 * Up to 1000 rounds of a 10 ms real sleep plus an idle, about 10 s of real time; the condition
	 * is checked once more at the end, so one that turned true in the last round still passes.
	 */
	static void waitFor(BooleanSupplier done) throws Exception {
		for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			idle();
		}
		assertTrue(done.getAsBoolean());
	}

	/** The meal editor as the journal's add-meal button opens it. */
	EditMealActivity openMeal() {
		// Goes through the journal's add-meal button, so the editor gets the same intent extras
		// the app gives it.
		DietLogActivity log = Robolectric.buildActivity(DietLogActivity.class, new Intent(ctx, DietLogActivity.class))
				.setup().get();
		idle();
		log.findViewById(R.id.bt_add_meal_id).performClick();
		Intent i = shadowOf(log).getNextStartedActivityForResult().intent;
		EditMealActivity a = Robolectric.buildActivity(EditMealActivity.class, i).setup().get();
		idle();
		return a;
	}

	static AutoCompleteTextView food(Activity a) {
		return (AutoCompleteTextView) a.findViewById(R.id.actv_food_description_id);
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static String serving(Activity a) {
		// The spinner's selected item is the serving label as a String.
		return (String) ((Spinner) a.findViewById(R.id.sp_servings_id)).getSelectedItem();
	}

	/** Types the term, presses the search button and waits for the answer. */
	static void search(EditMealActivity a, String term) throws Exception {
		// Clears toasts first so the wait sees only this search's toast; it ends on the results
		// adapter replacing the field's, a toast, or the sharing prompt showing.
		ShadowToast.reset();
		food(a).setText(term);
		a.findViewById(R.id.ib_fatsecret_search).performClick();
		waitFor(() -> food(a).getAdapter() instanceof FoodResultsAdapter || ShadowToast.getTextOfLatestToast() != null
				|| (shown(FoodItemsDialog.class) != null && shown(FoodItemsDialog.class).isShowing()));
	}

	static View row(AutoCompleteTextView field, int position) {
		// Builds a row straight from the adapter with a throwaway parent, without laying out the
		// popup.
		return field.getAdapter().getView(position, null, new ListView(field.getContext()));
	}

	static void pick(AutoCompleteTextView field, int position) {
		// The list holds the field's adapter, so the parent handed to the listener carries the
		// clicked items; position is passed as the id too.
		ListView list = new ListView(field.getContext());
		list.setAdapter(field.getAdapter());
		field.getOnItemClickListener().onItemClick(list, null, position, position);
	}

	/** Types a food by hand (Enter), gives its calories and adds it to the meal. */
	static void addTypedFood(EditMealActivity a, String name, String calories) {
		food(a).setText(name);
		// Only a key-down Enter is sent; it enters the typed text as a food of its own rather than
		// as a search result.
		food(a).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		idle();
		((EditText) a.findViewById(R.id.et_calories_id)).setText(calories);
		a.findViewById(R.id.bt_add_food_item_id).performClick();
		idle();
	}

	/** The last shown dialog of the kind, or null. */
	static <T extends Dialog> T shown(Class<T> kind) {
		// Scans from the newest shown dialog back, so the latest of the kind wins; dialogs already
		// dismissed stay in this list, which is why callers check isShowing.
		List<Dialog> dialogs = ShadowDialog.getShownDialogs();
		for (int i = dialogs.size() - 1; i >= 0; i--) {
			if (kind.isInstance(dialogs.get(i))) {
				return kind.cast(dialogs.get(i));
			}
		}
		return null;
	}

	JSONObject sharedFood(String name) {
		// First recorded food with this exact name, or null when there is none.
		for (JSONObject food : server.getSharedFoods()) {
			if (food.optString("name").equals(name)) {
				return food;
			}
		}
		return null;
	}

	@Test
	public void searchAppleOnlineAndAddAResultToTheMeal() throws Exception {
		EditMealActivity a = openMeal();
		search(a, "apple");
		AutoCompleteTextView field = food(a);
		assertTrue(field.isPopupShowing());
		// Four positions, with food rows starting at 1, so row 1 is "Apple" and row 3 "Apple Pie".
		assertEquals(4, field.getAdapter().getCount());
		View first = row(field, 1);
		assertEquals("Apple", ((TextView) first.findViewById(R.id.text1)).getText().toString());
		assertEquals("Per 1 medium (182 g) - Calories: 95kcal | Fat: 0.31g | Carbs: 25.13g | Protein: 0.47g",
				((TextView) first.findViewById(R.id.tv_food_description)).getText().toString());
		assertEquals("Apple Pie", ((TextView) row(field, 3).findViewById(R.id.text1)).getText().toString());

		// Picking row 1 fills the editor asynchronously; once the name lands, the serving, an
		// amount of 1.0 and 95 calories match the food's first serving.
		pick(field, 1);
		waitFor(() -> "Apple".equals(field.getText().toString()));
		assertEquals("1 medium (182 g)", serving(a));
		assertEquals("1.0", text(a, R.id.et_amount_id));
		assertEquals("95", text(a, R.id.et_calories_id));

		// Adding puts a single item in the meal, so the total equals that item's 95 calories.
		a.findViewById(R.id.bt_add_food_item_id).performClick();
		idle();
		ListView items = (ListView) a.findViewById(R.id.lv_planned_events_id);
		assertEquals(1, items.getAdapter().getCount());
		View item = items.getAdapter().getView(0, null, items);
		assertEquals("Apple", ((TextView) item.findViewById(R.id.tv_list_row_item_description)).getText().toString());
		assertEquals("95", text(a, R.id.et_total_calories_id));
	}

	@Test
	public void searchNeedsThreeLettersAConnectionAndAnAnsweringService() throws Exception {
		EditMealActivity a = openMeal();
		// The toast shows the surrounding spaces do not count toward the three-letter minimum.
		search(a, " ap ");
		assertEquals("Type at least three letters of the food to search", ShadowToast.getTextOfLatestToast());

		// The server answers, but with no match for "quinoa".
		search(a, "quinoa");
		assertEquals("The food was not found", ShadowToast.getTextOfLatestToast());

		// A server that does not answer gives the generic error; it is brought back up so only the
		// missing network is at fault in the next case.
		server.setDown(true);
		search(a, "banana");
		assertEquals("An error occurred, please try again later", ShadowToast.getTextOfLatestToast());
		server.setDown(false);

		ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network the offline check gives its own message.
		shadowOf(cm).setActiveNetworkInfo(null);
		search(a, "banana");
		assertEquals("You are not online, the search cannot be done", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void sharedResultsAreShownOnceAcceptedAndAPickIsCounted() throws Exception {
		EditMealActivity a = openMeal();
		// In eAlways mode the typed food goes to the server without a prompt; its food_id is kept
		// to check the pick count, and the mode goes back to eAlwaysAsk so the second editor asks.
		Prefs.setSharingMode(ctx, SharingMode.eAlways);
		addTypedFood(a, "Grandma's plum cake", "350");
		waitFor(() -> sharedFood("Grandma's plum cake") != null);
		long id = sharedFood("Grandma's plum cake").getLong("food_id");
		Prefs.setSharingMode(ctx, SharingMode.eAlwaysAsk);

		EditMealActivity b = openMeal();
		search(b, "plum cake");
		// In eAlwaysAsk a search that finds shared foods first shows a FoodItemsDialog; OK shows
		// them under a "Shared by users" header at row 0 and leaves the stored mode as it was.
		Dialog ask = shown(FoodItemsDialog.class);
		assertTrue(ask.isShowing());
		ask.findViewById(R.id.bt_ok).performClick();
		idle();
		AutoCompleteTextView field = food(b);
		assertTrue(field.isPopupShowing());
		assertEquals("Shared by users", ((TextView) row(field, 0)).getText().toString());
		View shared = row(field, 1);
		assertEquals("Grandma's plum cake", ((TextView) shared.findViewById(R.id.text1)).getText().toString());
		assertEquals("350 calories per 1 serving",
				((TextView) shared.findViewById(R.id.tv_food_description)).getText().toString());
		assertEquals(SharingMode.eAlwaysAsk, Prefs.getSharingMode(ctx));

		// Picking the shared food fills its name and calories and reports the pick, which the
		// server counts as a popularity of 1.
		pick(field, 1);
		idle();
		assertEquals("Grandma's plum cake", field.getText().toString());
		assertEquals("350", text(b, R.id.et_calories_id));
		waitFor(() -> server.getPopularity(id) == 1);

		// The next search asks again; ticking never-share and cancelling shows no results and
		// stores eNever.
		search(b, "plum cake");
		ask = shown(FoodItemsDialog.class);
		assertTrue(ask.isShowing());
		((CheckBox) ask.findViewById(R.id.cb_never_share)).performClick();
		ask.findViewById(R.id.overlay_cancel).performClick();
		idle();
		assertFalse(food(b).getAdapter() instanceof FoodResultsAdapter);
		assertEquals(SharingMode.eNever, Prefs.getSharingMode(ctx));
	}

	@Test
	public void aTypedFoodIsSharedAsTheStoredModeSays() throws Exception {
		// In eAlwaysAsk, adding a typed food opens a FoodItemOverlay; OK shares it with one
		// serving named "serving" of 410 calories and the language "en", and the mode stays
		// eAlwaysAsk.
		EditMealActivity a = openMeal();
		addTypedFood(a, "Aunt's lentil stew", "410");
		Dialog ask = shown(FoodItemOverlay.class);
		assertTrue(ask.isShowing());
		ask.findViewById(R.id.bt_ok).performClick();
		waitFor(() -> sharedFood("Aunt's lentil stew") != null);
		JSONObject stew = sharedFood("Aunt's lentil stew");
		assertEquals("serving", stew.getJSONArray("servings").getJSONObject(0).getString("name"));
		assertEquals(410, stew.getJSONArray("servings").getJSONObject(0).getInt("calories"));
		assertEquals("en", stew.getString("local"));
		assertEquals(SharingMode.eAlwaysAsk, Prefs.getSharingMode(ctx));

		// A fresh overlay opens for the next food. Ticking always then never leaves always
		// unchecked, and cancelling with never ticked stores eNever.
		addTypedFood(a, "Uncle's bean soup", "230");
		assertFalse(ask.isShowing());
		ask = shown(FoodItemOverlay.class);
		assertTrue(ask.isShowing());
		((CheckBox) ask.findViewById(R.id.cb_always_share)).performClick();
		((CheckBox) ask.findViewById(R.id.cb_never_share)).performClick();
		assertFalse(((CheckBox) ask.findViewById(R.id.cb_always_share)).isChecked());
		ask.findViewById(R.id.overlay_cancel).performClick();
		assertEquals(SharingMode.eNever, Prefs.getSharingMode(ctx));

		// In eNever no overlay opens: the latest one is still the dismissed overlay from before.
		addTypedFood(a, "Cousin's rice salad", "300");
		assertFalse(ask.isShowing());
		assertEquals(ask, shown(FoodItemOverlay.class));

		// Back in eAlways the pea soup is shared; only after it has arrived are the two foods
		// added in the other modes checked as absent from the server.
		Prefs.setSharingMode(ctx, SharingMode.eAlways);
		addTypedFood(a, "Sister's pea soup", "180");
		waitFor(() -> sharedFood("Sister's pea soup") != null);
		assertNull(sharedFood("Uncle's bean soup"));
		assertNull(sharedFood("Cousin's rice salad"));
	}

	/** Makes the scanner app known, presses Scan and answers the scan as Android hands it back. */
	static void scan(EditFoodItemActivity a, String code) {
		// A resolve info for the scan action makes the package manager report a scanner app, so
		// the Scan button finds one to start.
		Intent scanner = new Intent("com.google.zxing.client.android.SCAN").addCategory(Intent.CATEGORY_DEFAULT);
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new ActivityInfo();
		info.activityInfo.packageName = "com.google.zxing.client.android";
		info.activityInfo.name = "com.google.zxing.client.android.CaptureActivity";
		shadowOf(a.getPackageManager()).addResolveInfoForIntent(scanner, info);
		ShadowToast.reset();
		a.findViewById(R.id.bt_scan).performClick();
		ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(49374, started.requestCode);
		// The answer carries the code and its EAN_13 format as extras.
		Intent result = new Intent().putExtra("SCAN_RESULT", code).putExtra("SCAN_RESULT_FORMAT", "EAN_13");
		shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, result);
	}

	@Test
	public void aScannedBarcodeFillsTheFoodFromTheServiceThenFromTheDiary() throws Exception {
		// The first scan is filled from the service; with the server down, a second editor still
		// fills the same food without a wait, from the diary.
		EditMealActivity a = openMeal();
		scan(a, "0123456789012");
		waitFor(() -> food(a).getText().length() > 0);
		assertEquals("Dark Chocolate Bar (Cocoa Lane)", food(a).getText().toString());
		assertEquals("1 bar (40 g)", serving(a));
		assertEquals("218", text(a, R.id.et_calories_id));

		server.setDown(true);
		EditMealActivity b = openMeal();
		scan(b, "0123456789012");
		idle();
		assertEquals("Dark Chocolate Bar (Cocoa Lane)", food(b).getText().toString());
		assertEquals("218", text(b, R.id.et_calories_id));
	}

	@Test
	public void anUnknownEmptyOrUnansweredBarcodeIsReported() throws Exception {
		EditMealActivity a = openMeal();
		// A well-formed code the server does not know gives not-found.
		scan(a, "4006381333931");
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("The food was not found", ShadowToast.getTextOfLatestToast());

		// An empty code gives a barcode error and leaves no food selected and the field empty.
		scan(a, "");
		Thread.sleep(300);
		idle();
		assertEquals("Error in the barcode", ShadowToast.getTextOfLatestToast());
		assertNull(a.getSelectedFood());
		assertEquals("", food(a).getText().toString());

		// With the server down, an unknown code gives the generic error.
		server.setDown(true);
		scan(a, "5000000000021");
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("An error occurred, please try again later", ShadowToast.getTextOfLatestToast());
	}
}
