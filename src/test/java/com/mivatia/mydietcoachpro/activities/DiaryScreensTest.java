/*
 * Exercises the diary's journal (DietLogActivity) and plan (DietPlanActivity) screens, reached
 * from the home button, the drawer, the tabs and a notification reply. Entries are created through
 * DataFactory, each screen is built with Robolectric, and the main looper is idled so posted work
 * has run before views are read. Editors are started for result: a test captures the intent,
 * builds the editor from it, acts on it, and hands the editor's result back with receiveResult,
 * which is when the journal or plan reloads. Calorie figures follow one rule throughout: calories
 * left = budget - consumed + burned, with a budget of 2000 when no weight has been entered.
 */
package com.mivatia.mydietcoachpro.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.calvitor.managers.PointsManager;
import com.mivatia.mydietcoachprilib.R;
import com.mivatia.mydietcoachpro.controllers.AppNavigator;
import com.mivatia.mydietcoachpro.controllers.DietEventsController;
import com.mivatia.mydietcoachpro.infra.DataFactory;
import com.mivatia.mydietcoachpro.infra.DiaryEntry;
import com.mivatia.mydietcoachpro.infra.EventReminder;
import com.mivatia.mydietcoachpro.infra.EventType;
import com.mivatia.mydietcoachpro.infra.MealEntry;
import com.mivatia.mydietcoachpro.infra.PlanType;
import com.mivatia.mydietcoachpro.infra.Prefs;
import com.mivatia.mydietcoachpro.infra.RecurrenceType;
import com.mivatia.navigation.NavigationDrawerAdapter;
import com.mivatia.utils.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** The diary's plan and journal screens, opened as the home button, the drawer and the tabs open them. */
@RunWith(RobolectricTestRunner.class)
public class DiaryScreensTest {
	/**
	 * The application context. Every entry and preference in these tests is stored through it.
	 */
	final Context ctx = RuntimeEnvironment.getApplication();

	/**
	 * Runs before each test. While diet_diary_opened is true the journal shows its first-visit
	 * intro, so clearing it keeps the intro out of every test but the one that sets it back to
	 * true.
	 */
	@Before
	public void introSeen() {
		AppUtils.putBoolean(ctx, "diet_diary_opened", false);
	}

	/**
	 * Runs every task already due on the main looper. Without it, work the screens post during
	 * setup or after a click would not have run when the views are read.
	 */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Text is trimmed of surrounding whitespace before comparison.
	 */
	static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString().trim();
	}

	/**
	 * Searches from the decor view, so any view in the activity's window is found by id.
	 */
	static String text(Activity a, int id) {
		return text(a.getWindow().getDecorView(), id);
	}

	/**
	 * The journal and the plan share this list id. Each fetch measures the list and lays it out in
	 * a 1000 by 2000 box, so it has a size before rows are read or clicked.
	 */
	static ListView list(Activity a) {
		ListView list = (ListView) a.findViewById(R.id.lv_planned_events_id);
		list.measure(0, 0);
		list.layout(0, 0, 1000, 2000);
		return list;
	}

	/**
	 * Returns a new view from the adapter rather than one from the list, so the row reflects the
	 * current data. Its buttons still act on the screen, as the done-button tests show.
	 */
	static View row(Activity a, int position) {
		ListView list = list(a);
		return list.getAdapter().getView(position, null, list);
	}

	/** A planned meal every day at the current time. */
	DiaryEntry planMeal(String title, int calories) {
		return plan(EventType.eMeal, title, calories);
	}

	/**
	 * Builds a Planned entry with the title and value, gives it a reminder at the current time
	 * that repeats every day, and stores it with no log summary. Because it recurs daily, it lists
	 * on today and on later days, for example two days ahead in the next-day test.
	 */
	DiaryEntry plan(EventType type, String title, int calories) {
		DiaryEntry e = DataFactory.createEntry(type);
		e.setTitle(title);
		e.setValue(calories);
		e.setPlanType(PlanType.Planned);
		EventReminder r = new EventReminder(e);
		r.setTime(Calendar.getInstance());
		r.setRecurrence(RecurrenceType.EveryDay);
		e.setReminder(r);
		DataFactory.addEntry(null, e, ctx);
		return e;
	}

	/** The journal tab, started with the intent TabTitleActivity gives it. */
	DietLogActivity journal() {
		// Built with a plain intent carrying no extras, which opens the journal on today.
		DietLogActivity log = Robolectric.buildActivity(DietLogActivity.class, new Intent(ctx, DietLogActivity.class))
				.setup().get();
		idle();
		return log;
	}

	/**
	 * Fails at once if the captured intent does not name TabTitleActivity, then builds the diary
	 * from it.
	 */
	TabTitleActivity diary(Intent intent) {
		assertEquals(TabTitleActivity.class.getName(), intent.getComponent().getClassName());
		TabTitleActivity diary = Robolectric.buildActivity(TabTitleActivity.class, intent).setup().get();
		idle();
		return diary;
	}

	/** The screen the diary's current tab holds, started with the tab's intent. */
	static Activity currentTab(TabTitleActivity diary) {
		// The TabHost shadow keeps each tab's content intent, and the current tab's screen is
		// built as its own activity from that intent. Any intent that does not name
		// DietLogActivity is taken to be the plan.
		ShadowTabHost.ShadowTabSpec spec = Shadow.extract(((ShadowTabHost) Shadow.extract(diary.getTabHost())).getCurrentTabSpec());
		Intent intent = spec.getContentAsIntent();
		Class<? extends Activity> screen = intent.getComponent().getClassName().equals(DietLogActivity.class.getName())
				? DietLogActivity.class : DietPlanActivity.class;
		Activity tab = Robolectric.buildActivity(screen, intent).setup().get();
		idle();
		return tab;
	}

	@Test
	public void homeButtonOpensTheJournalAndTheDrawerOpensThePlanOrTheJournal() {
		// StartTest.startApp returns the home screen after the app's normal start.
		MainCategories home = StartTest.startApp();
		home.findViewById(R.id.btn_diary).performClick();
		TabTitleActivity diary = diary(shadowOf(home).getNextStartedActivity());
		// The home button opens the diary on its "log" tab, which holds the journal.
		assertEquals("log", diary.getTabHost().getCurrentTabTag());
		Activity journal = currentTab(diary);
		assertTrue(journal instanceof DietLogActivity);
		assertEquals("My journal", text(journal, R.id.tv_diet_plan_list_title_id));

		// openDiary starts a new diary with diary_tab_choice 0, which opens on the plan tab, and
		// PROFILE_VIEWED is set along the way.
		AppNavigator.getInstance().openDiary(diary);
		Intent toPlan = shadowOf(diary).getNextStartedActivity();
		assertEquals(0, toPlan.getLongExtra("diary_tab_choice", -1));
		TabTitleActivity plan = diary(toPlan);
		assertTrue(currentTab(plan) instanceof DietPlanActivity);
		assertTrue(AppUtils.getBoolean(ctx, "PROFILE_VIEWED", false));

		ListView drawer = (ListView) plan.findViewById(R.id.list_slidermenu);
		((NavigationDrawerAdapter) drawer.getAdapter()).onItemClick(drawer, null, 2, 2);
		// Drawer row 2, clicked through the adapter's own listener, leads back to a diary on the
		// log tab.
		TabTitleActivity again = diary(shadowOf(plan).getNextStartedActivity());
		assertEquals("log", again.getTabHost().getCurrentTabTag());
	}

	@Test
	public void theJournalShowsTheDayAndItsTotals() {
		planMeal("Salad", 400);
		MealEntry lunch = (MealEntry) DataFactory.createEntry(EventType.eMeal);
		lunch.setTitle("Lunch");
		lunch.setValue(600);
		lunch.carbs = 3.5f;
		lunch.setPlanType(PlanType.Logged);
		// Marked as logged both by its plan type and by its state.
		lunch.getState().setLogged(true);
		lunch.setReminder(new EventReminder(lunch));
		lunch.getReminder().setTime(Calendar.getInstance());
		DataFactory.addEntry(null, lunch, ctx);
		// The last-weight field is expected to show this goal weight as "65.0".
		Prefs.setGoalWeight(65f, ctx);

		DietLogActivity log = journal();
		Calendar today = Calendar.getInstance();
		String[] days = log.getResources().getStringArray(R.array.days_of_week);
		// DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 gives a zero-based index into
		// days_of_week.
		assertEquals(AppUtils.formatDate(today, ctx) + ", " + days[today.get(Calendar.DAY_OF_WEEK) - 1],
				text(log, R.id.tv_diet_plan_date));
		// Two rows, because the planned salad is listed alongside the logged lunch.
		assertEquals(2, list(log).getAdapter().getCount());
		assertEquals("600", text(log, R.id.tv_calories_consumed_text_id));
		assertEquals("0", text(log, R.id.tv_calories_burned_text_id));
		// Only the logged lunch counts, and the planned salad does not: 2000 - 600 + 0 = 1400.
		assertEquals("1400", text(log, R.id.tv_calories_left_text_id));
		// A carbs value of 3.5 is shown with two decimals.
		assertEquals("3.50", text(log, R.id.tv_carbs));
		assertEquals("65.0", text(log, R.id.tv_last_weight_text_id));
	}

	@Test
	public void nextAndPreviousDayMoveByOneDayFromTheShownDay() {
		planMeal("Oats", 300);
		DietLogActivity log = journal();
		Calendar today = Calendar.getInstance();
		// Two clicks move from today to the day after tomorrow. The daily Oats plan still gives
		// one row there.
		log.findViewById(R.id.bt_next_day_id).performClick();
		log.findViewById(R.id.bt_next_day_id).performClick();
		Calendar day = (Calendar) today.clone();
		day.add(Calendar.DAY_OF_MONTH, 2);
		assertTrue(text(log, R.id.tv_diet_plan_date).startsWith(AppUtils.formatDate(day, ctx)));
		assertEquals(1, list(log).getAdapter().getCount());

		for (int i = 0; i < 3; i++)
			log.findViewById(R.id.bt_prev_day_id).performClick();
		// Three previous-day clicks from +2 land on yesterday, since 2 - 3 = -1.
		day.add(Calendar.DAY_OF_MONTH, -3);
		assertTrue(text(log, R.id.tv_diet_plan_date).startsWith(AppUtils.formatDate(day, ctx)));
	}

	@Test
	public void addButtonsOpenTheEditorsAndTheDayReloadsOnReturn() {
		DietLogActivity log = journal();
		log.findViewById(R.id.bt_add_meal_id).performClick();
		Intent meal = shadowOf(log).getNextStartedActivityForResult().intent;
		assertEquals("com.mivatia.mydietcoachpro.activities.EditMealActivity", meal.getComponent().getClassName());
		// A new meal carries event_id "-1" and opens in Logged mode, compared by the enum's
		// ordinal.
		assertEquals("-1", meal.getStringExtra("event_id"));
		assertEquals(PlanType.Logged.ordinal(), meal.getIntExtra("event_mode", -1));

		log.findViewById(R.id.bt_add_general_event_id).performClick();
		Intent general = shadowOf(log).getNextStartedActivityForResult().intent;
		assertEquals(EditGeneralEventActivity.class.getName(), general.getComponent().getClassName());

		addRunning(log);
		// Thirty minutes of running burns 346. Because 346 is at least 250, the done exercise
		// earns 25 points rather than 10.
		assertEquals("346", text(log, R.id.tv_calories_burned_text_id));
		assertEquals("the editor's achievement reaches the open journal", 25, PointsManager.getInstance(ctx).getPoints());
	}

	/** Adds 30 minutes of running, marked done, through the journal's exercise editor. */
	static void addRunning(DietLogActivity log) {
		log.findViewById(R.id.bt_add_exercise_id).performClick();
		// Captures and removes the next started-for-result entry. 7452 is the request code checked
		// for both the exercise editor and quick add.
		ShadowActivityResult started = new ShadowActivityResult(log);
		assertEquals(EditExerciseActivity.class.getName(), started.intent.getComponent().getClassName());
		assertEquals(7452, started.requestCode);
		EditExerciseActivity editor = Robolectric.buildActivity(EditExerciseActivity.class, started.intent).setup().get();
		idle();
		((EditText) editor.findViewById(R.id.actv_exercise_name_id)).setText("Running");
		((EditText) editor.findViewById(R.id.et_duration_id)).setText("30");
		editor.findViewById(R.id.bt_save_event_id).performClick();
		idle();
		// Saving shows a dialog, and its positive button has to be pressed before the editor
		// finishes.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(editor.isFinishing());
		// The editor was built separately, so its result is passed to the journal's
		// onActivityResult by hand, and the journal then reloads to one row.
		shadowOf(log).receiveResult(started.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
		assertEquals(1, list(log).getAdapter().getCount());
		assertEquals("Running", text(row(log, 0), R.id.tv_list_row_title));
	}

	@Test
	public void anExerciseAddedAfterAWeightOnTheChartsTabShowsInTheOpenJournal() {
		DietLogActivity log = journal();
		// A weight of 70 is entered on the charts tab before the run is added, so the open
		// journal's calories left of 2356 reflects both that weight and the 346 burned.
		WeightChartTest.add(WeightChartTest.openCharts(), "70");
		addRunning(log);
		assertEquals("2356", text(log, R.id.tv_calories_left_text_id));
	}

	/** Opens the plan's first row in the general event editor and applies the scope picked after the action. */
	void editFirstRow(DietPlanActivity plan, String newTitle, int action) {
		// The row is opened in the general event editor through EventEditorsTest.
		EditGeneralEventActivity editor = EventEditorsTest.openFirstRow(plan);
		// A null title leaves the entry's title unchanged.
		if (newTitle != null)
			((EditText) editor.findViewById(R.id.et_enter_own_title_id)).setText(newTitle);
		editor.findViewById(action).performClick();
		idle();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // just this one
		idle();
		// The plan receives the editor's result and reloads its shown day.
		shadowOf(plan).receiveResult(editor.getIntent(), shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
	}

	@Test
	public void thePlanShowsAJustTodayDeleteAndAJustThisOneChangeOnReturn() {
		plan(EventType.eGeneral, "Walk", 0);
		DietPlanActivity plan = Robolectric.buildActivity(DietPlanActivity.class, new Intent(ctx, DietPlanActivity.class)).setup().get();
		idle();
		// Deleting the daily Walk for "just this one" removes it from today only.
		editFirstRow(plan, null, R.id.bt_delete_event_id);
		assertEquals(0, list(plan).getAdapter().getCount());

		plan.findViewById(R.id.bt_next_day_id).performClick();
		// The Walk still lists on tomorrow, and renaming it for just that occurrence changes only
		// that day's row.
		editFirstRow(plan, "Long walk", R.id.bt_save_event_id);
		assertEquals(1, list(plan).getAdapter().getCount());
		assertEquals("Long walk", text(row(plan, 0), R.id.tv_list_row_title));
		plan.findViewById(R.id.bt_prev_day_id).performClick(); // the plan's shared day is today again for the other tests
	}

	/** The next activity started for result: its intent and request code. */
	static class ShadowActivityResult {
		final Intent intent;
		final int requestCode;

		ShadowActivityResult(Activity a) {
			// Each call removes the entry it reads, so two instances read two successive starts.
			org.robolectric.shadows.ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
			intent = r.intent;
			requestCode = r.requestCode;
		}
	}

	@Test
	public void aTappedEntryOpensItsEditorAndMarkingItDoneCountsIt() {
		planMeal("Salad", 400);
		DietLogActivity log = journal();
		// Nothing is logged yet, so the full 2000 is left. A planned meal alone does not reduce
		// it.
		assertEquals("2000", text(log, R.id.tv_calories_left_text_id));
		View r = row(log, 0);
		assertEquals("Salad", text(r, R.id.tv_list_row_title));
		r.performClick();
		Intent edit = shadowOf(log).getNextStartedActivity();
		assertEquals("com.mivatia.mydietcoachpro.activities.EditMealActivity", edit.getComponent().getClassName());
		// The editor receives the same id that the row shows in tv_event_id.
		assertEquals(text(r, R.id.tv_event_id), edit.getStringExtra("event_id"));

		// Done logs the planned 400: consumed becomes 400, left becomes 2000 - 400 = 1600, and the
		// button label changes to Undo.
		r.findViewById(R.id.bt_set_event_done_id).performClick();
		assertEquals("400", text(log, R.id.tv_calories_consumed_text_id));
		assertEquals("1600", text(log, R.id.tv_calories_left_text_id));
		assertEquals("Undo", text(row(log, 0), R.id.bt_set_event_done_id));
		// The row is rebuilt so that its current label is read. Undo brings calories left back to
		// 2000.
		row(log, 0).findViewById(R.id.bt_set_event_done_id).performClick();
		assertEquals("2000", text(log, R.id.tv_calories_left_text_id));

		// Built with no intent. The plan still lists the salad, shows 400 to consume, and opens
		// its rows in Planned mode.
		DietPlanActivity plan = Robolectric.buildActivity(DietPlanActivity.class).setup().get();
		idle();
		assertEquals(1, list(plan).getAdapter().getCount());
		assertEquals("400", text(plan, R.id.tv_calories_to_consume_text_id));
		row(plan, 0).performClick();
		Intent planned = shadowOf(plan).getNextStartedActivity();
		assertEquals(PlanType.Planned.ordinal(), planned.getIntExtra("event_mode", -1));
	}

	DiaryEntry exercise(int calories, int hour) {
		DiaryEntry e = DataFactory.createEntry(EventType.eExercise);
		e.setTitle("Swim");
		e.setValue(calories);
		e.setPlanType(PlanType.Logged);
		e.setReminder(new EventReminder(e));
		Calendar at = Calendar.getInstance();
		// The hours set the row order: the 8 o'clock entry is row 0 and the 9 o'clock entry is row
		// 1.
		at.set(Calendar.HOUR_OF_DAY, hour);
		e.getReminder().setTime(at);
		DataFactory.addEntry(null, e, ctx);
		return e;
	}

	@Test
	public void anExerciseDoneEarnsAchievement12From250CaloriesElse11() {
		// 249 is one below the 250 threshold, so marking it done gives 10 points. The 250 entry
		// gives 25 more, 35 in all, and burned becomes 249 + 250 = 499.
		exercise(249, 8);
		exercise(250, 9);
		DietLogActivity log = journal();
		PointsManager points = PointsManager.getInstance(ctx);
		row(log, 0).findViewById(R.id.bt_set_event_done_id).performClick();
		idle();
		assertEquals(10, points.getPoints());
		row(log, 1).findViewById(R.id.bt_set_event_done_id).performClick();
		idle();
		assertEquals(10 + 25, points.getPoints());
		assertEquals("499", text(log, R.id.tv_calories_burned_text_id));
	}

	@Test
	public void waterCupsAreAddedTheEighthEarnsAchievement25AndOneIsRemoved() {
		DietLogActivity log = journal();
		LinearLayout glasses = (LinearLayout) log.findViewById(R.id.ll_water_id);
		// Seven cups add seven glasses but earn no points. The eighth cup earns 15.
		for (int i = 0; i < 7; i++)
			log.findViewById(R.id.bt_add_water_event_id).performClick();
		idle();
		assertEquals(7, glasses.getChildCount());
		assertEquals(0, PointsManager.getInstance(ctx).getPoints());
		log.findViewById(R.id.bt_add_water_event_id).performClick();
		idle();
		assertEquals(8, glasses.getChildCount());
		assertEquals(15, PointsManager.getInstance(ctx).getPoints());

		// Tapping a glass asks whether to remove it. Confirming drops both the shown glasses and
		// today's stored cup count from 8 to 7.
		glasses.getChildAt(0).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(7, glasses.getChildCount());
		assertEquals(7, DataFactory.getWaterCupCount(DataFactory.loadLogSummary(Calendar.getInstance(), ctx), ctx));
	}

	@Test
	public void glassesStopAtFifteenTheToastShowsTwiceAndCupsGoToTheShownDay() {
		DietLogActivity log = journal();
		// Moves to tomorrow first, so the cups are stored for the shown day rather than for today.
		log.findViewById(R.id.bt_next_day_id).performClick();
		for (int i = 0; i < 16; i++)
			log.findViewById(R.id.bt_add_water_event_id).performClick();
		idle();
		// The view stops at 15 glasses, while all 16 cups are still stored for tomorrow, as the
		// count below shows.
		assertEquals(15, ((LinearLayout) log.findViewById(R.id.ll_water_id)).getChildCount());
		assertEquals(2, ShadowToast.shownToastCount());
		Calendar tomorrow = Calendar.getInstance();
		tomorrow.add(Calendar.DAY_OF_MONTH, 1);
		assertEquals(16, DataFactory.getWaterCupCount(DataFactory.loadLogSummary(tomorrow, ctx), ctx));
		assertEquals(0, DataFactory.getWaterCupCount(DataFactory.loadLogSummary(Calendar.getInstance(), ctx), ctx));
		log.findViewById(R.id.bt_prev_day_id).performClick();
		// Today has no cups, so its glass row is hidden.
		assertEquals(View.GONE, log.findViewById(R.id.ll_water_id).getVisibility());
	}

	@Test
	public void thePlanShowsAOneTimeEntryOnItsDayOnly() {
		DiaryEntry dinner = planMeal("Dinner", 700);
		// Changed to a one-time entry and saved again, so it lists on today only.
		dinner.getReminder().setRecurrence(RecurrenceType.OneShot);
		dinner.save(ctx);
		DietPlanActivity plan = Robolectric.buildActivity(DietPlanActivity.class, new Intent(ctx, DietPlanActivity.class)).setup().get();
		idle();
		assertEquals("Dinner", text(row(plan, 0), R.id.tv_list_row_title));
		plan.findViewById(R.id.bt_next_day_id).performClick();
		assertEquals(0, list(plan).getAdapter().getCount());
		plan.findViewById(R.id.bt_prev_day_id).performClick();
		assertEquals(1, list(plan).getAdapter().getCount());

		// The menu's settings item starts SettingsActivity.
		shadowOf(plan).clickMenuItem(R.id.menu_settings);
		assertEquals(SettingsActivity.class.getName(), shadowOf(plan).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void quickAddOpensTheQuickMealScreenAndTheMealCountsOnReturn() {
		DietLogActivity log = journal();
		log.findViewById(R.id.bt_quick_add_meal_id).performClick();
		ShadowActivityResult started = new ShadowActivityResult(log);
		assertEquals("com.mivatia.mydietcoachpro.activities.QuickMealActivity", started.intent.getComponent().getClassName());
		assertEquals("-1", started.intent.getStringExtra("event_id"));
		assertEquals(1, started.intent.getIntExtra("event_mode", -1));
		assertEquals(7452, started.requestCode);
		QuickMealActivity quick = Robolectric.buildActivity(QuickMealActivity.class, started.intent).setup().get();
		idle();
		((EditText) quick.findViewById(R.id.actv_food_description_id)).setText("Muffin");
		((EditText) quick.findViewById(R.id.et_calories_id)).setText("350");
		QuickMealTest.save(quick);
		shadowOf(log).receiveResult(started.intent, shadowOf(quick).getResultCode(), shadowOf(quick).getResultIntent());
		assertEquals("350", text(log, R.id.tv_calories_consumed_text_id));
		assertEquals("1650", text(log, R.id.tv_calories_left_text_id));
	}

	@Test
	public void aVoiceReplyIsLoggedAsAMealOnce() {
		String key = ctx.getString(R.string.extra_voice_reply2);
		Intent reply = new Intent(ctx, TabTitleActivity.class);
		android.os.Bundle said = new android.os.Bundle();
		said.putCharSequence(key, "about 450 calories");
		// addResultsToIntent puts the reply text into the diary intent under the key, as a
		// notification reply would.
		android.app.RemoteInput.addResultsToIntent(new android.app.RemoteInput[] { new android.app.RemoteInput.Builder(key).build() }, reply, said);
		DietLogActivity log = (DietLogActivity) currentTab(diary(reply));
		// The stored reply under this key reads back empty, not as the "x" default, so the stored
		// value was written as empty text.
		assertEquals("", AppUtils.getString(ctx, ctx.getString(R.string.extra_voice_reply2), "x"));
		// The value 450 taken from "about 450 calories" is logged as consumed, with a title built
		// from the current time.
		assertEquals("450", text(log, R.id.tv_calories_consumed_text_id));
		assertEquals(String.format(ctx.getString(R.string.meal_time_logged), AppUtils.formatTime(Calendar.getInstance(), ctx)),
				text(row(log, 0), R.id.tv_list_row_title));
		// Opening the journal again must not log the reply a second time, so today still holds one
		// item.
		journal();
		assertEquals(1, DataFactory.loadLogSummary(Calendar.getInstance(), ctx).getItems().size());
	}

	@Test
	public void theNoteButtonWritesTheDaysNoteAndTurnsGreenForTextOnly() {
		DietLogActivity log = journal();
		// A note of just a space keeps the white button. Real text turns it green.
		assertEquals(R.drawable.btn_note_white_selector, writeNote(log, " "));
		assertEquals(R.drawable.btn_note_green, writeNote(log, "Walked to work"));
		log.findViewById(R.id.iv_daily_note).performClick();
		ShadowActivityResult open = new ShadowActivityResult(log);
		DailyNoteActivity again = Robolectric.buildActivity(DailyNoteActivity.class, open.intent).setup().get();
		assertEquals("Walked to work", text(again, R.id.note_text_box));
	}

	/** Saves the text through the note button's screen; answers the note button's image. */
	static int writeNote(DietLogActivity log, String text) {
		log.findViewById(R.id.iv_daily_note).performClick();
		ShadowActivityResult open = new ShadowActivityResult(log);
		// The note screen uses request code 9034, which differs from the editors' 7452.
		assertEquals(9034, open.requestCode);
		DailyNoteActivity note = Robolectric.buildActivity(DailyNoteActivity.class, open.intent).setup().get();
		((EditText) note.findViewById(R.id.note_text_box)).setText(text);
		note.findViewById(R.id.bt_save_event_id).performClick();
		assertTrue(note.isFinishing());
		shadowOf(log).receiveResult(open.intent, shadowOf(note).getResultCode(), shadowOf(note).getResultIntent());
		// getCreatedFromResId gives the drawable resource that the button's current image was
		// created from.
		return shadowOf(((android.widget.ImageButton) log.findViewById(R.id.iv_daily_note)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void theFirstVisitShowsTheIntroThenTheDisclaimersWhichATouchCloses() {
		AppUtils.putBoolean(ctx, "diet_diary_opened", true);
		DietLogActivity log = journal();
		AlertDialog intro = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(intro.isShowing());
		// Showing the intro clears the first-visit flag, so the intro does not appear again.
		assertFalse(AppUtils.getBoolean(ctx, "diet_diary_opened", true));
		intro.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		View disclaimers = log.findViewById(R.id.rl_diet_diary_disclaimers);
		assertEquals(View.VISIBLE, disclaimers.getVisibility());
		// A single ACTION_UP event at (0, 0) is enough to hide the disclaimers.
		disclaimers.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 0, 0, 0));
		idle();
		assertEquals(View.GONE, disclaimers.getVisibility());
	}

	/**
	 * Counts receivers registered on the application for the refresh action, whichever activity
	 * registered them.
	 */
	static int refreshReceivers() {
		int n = 0;
		for (ShadowApplication.Wrapper w : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers())
			if (w.intentFilter.hasAction("com.mivatia.mydietcoachprolib.broadcast.REFRESH"))
				n++;
		return n;
	}

	@Test
	public void aRotatedJournalKeepsOneRefreshReceiver() {
		ActivityController<DietLogActivity> c = Robolectric.buildActivity(DietLogActivity.class, new Intent(ctx, DietLogActivity.class)).setup();
		int before = refreshReceivers();
		// recreate destroys and rebuilds the journal. An unchanged count means the old receiver
		// was unregistered when the new one was registered.
		c.recreate();
		assertEquals(before, refreshReceivers());
	}

	@Test
	public void aRefreshBroadcastReloadsTheJournal() {
		DietLogActivity log = journal();
		assertEquals(0, list(log).getAdapter().getCount());
		MealEntry snack = (MealEntry) DataFactory.createEntry(EventType.eMeal);
		snack.setTitle("Apple");
		snack.setValue(80);
		snack.setPlanType(PlanType.Logged);
		snack.getState().setLogged(true);
		snack.setReminder(new EventReminder(snack));
		snack.getReminder().setTime(Calendar.getInstance());
		// Added through the controller's log summary, not through the journal, so only the
		// broadcast makes the open journal reload.
		DataFactory.addEntry(DietEventsController.getLogSummary(ctx), snack, ctx);
		// setPackage restricts delivery to this app's own receivers.
		ctx.sendBroadcast(new Intent("com.mivatia.mydietcoachprolib.broadcast.REFRESH").setPackage(ctx.getPackageName()));
		idle();
		assertEquals(1, list(log).getAdapter().getCount());
		assertEquals("80", text(log, R.id.tv_calories_consumed_text_id));
	}
}
