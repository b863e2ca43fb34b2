/*
 * Drives the diary home-screen widget through Robolectric's widget manager shadow: createWidget
 * places it and each getViewFor call returns the layout from the provider's latest update. Meals
 * are written straight to the data layer by logMeal, while the exercise goes through the real
 * editor opened by a widget tap. Both paths are checked against the widget's calories-left figure
 * and its last-entry row. The second test keeps the journal activity alive across the exercise
 * save, so the widget and the open list must both pick up the change.
 */
package com.mivatia.mydietcoachpro.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.mivatia.mydietcoachprilib.R;
import com.mivatia.mydietcoachpro.infra.DataFactory;
import com.mivatia.mydietcoachpro.infra.DatabaseStatus;
import com.mivatia.mydietcoachpro.infra.DiaryEntry;
import com.mivatia.mydietcoachpro.infra.EventReminder;
import com.mivatia.mydietcoachpro.infra.EventSource;
import com.mivatia.mydietcoachpro.infra.EventType;
import com.mivatia.mydietcoachpro.infra.PlanType;
import com.mivatia.mydietcoachpro.infra.RecurrenceType;
import com.mivatia.utils.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.Calendar;

/**
 * The diary widget, placed and updated as the home screen does.
 */
@RunWith(RobolectricTestRunner.class)
public class DiaryWidgetTest {
	final Context ctx = RuntimeEnvironment.getApplication();
	/**
	 * Shadow of the app's widget manager; it hosts the widgets created here and renders their
	 * current views.
	 */
	final ShadowAppWidgetManager home = shadowOf(AppWidgetManager.getInstance(ctx));

	/**
	 * Reads a TextView's text from a widget or screen view; the cast fails if the id names another
	 * kind of view.
	 */
	static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	/** Logs an eaten meal today at 12:30, as the meal editor stores it. */
	void logMeal(String title, int calories) {
		DiaryEntry meal = DataFactory.createEntry(EventType.eMeal);
		meal.setTitle(title);
		meal.setValue(calories);
		meal.setPlanType(PlanType.Logged);
		meal.getState().setSource(EventSource.AddedToLog);
		meal.getState().setLogged(true);
		// The reminder carries the meal's time of day; only hour and minute are changed, so the
		// date stays today's.
		EventReminder time = new EventReminder(meal);
		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, 12);
		c.set(Calendar.MINUTE, 30);
		time.setTime(c);
		time.setRecurrence(RecurrenceType.OneShot);
		meal.setReminder(time);
		// addEntry must report success, otherwise the test stops here before the widget is read.
		assertTrue(DataFactory.addEntry(null, meal, ctx));
		// The status update and the looper run let work queued by the save finish before the
		// caller reads the widget again.
		DatabaseStatus.update(ctx, null);
		EventEditorsTest.idle();
	}

	@Test
	public void theWidgetShowsTheCaloriesLeftAndTheLastMeal() {
		// The app is started before the widget is placed, so the first render already has the
		// 2000-calorie daily goal.
		StartTest.startApp();
		int id = home.createWidget(DiaryWidgetProvider.class, R.layout.diary_widget);
		View widget = home.getViewFor(id);
		assertEquals("the daily goal, nothing eaten yet", "2000", text(widget, R.id.tv_calories_left_text_id));
		assertEquals(View.GONE, widget.findViewById(R.id.ll_daily_event_row_id).getVisibility());

		logMeal("Pasta", 400);
		widget = home.getViewFor(id);
		// 400 calories eaten against the 2000 goal leave 2000 - 400 = 1600.
		assertEquals("1600", text(widget, R.id.tv_calories_left_text_id));
		assertEquals(View.VISIBLE, widget.findViewById(R.id.ll_daily_event_row_id).getVisibility());
		assertEquals("Pasta", text(widget, R.id.tv_list_row_title));
		assertEquals("400", text(widget, R.id.tv_list_row_calories));
		// The 12:30 set in logMeal appears in 12-hour form.
		assertEquals("12:30 PM", text(widget, R.id.tv_list_row_time));
	}

	/** Taps a widget button and gives the activity its PendingIntent starts on top (above the target's parents). */
	static Intent tap(View widget, int button) {
		widget.findViewById(button).performClick();
		// Keeps the first intent returned and drains the rest, so the next tap reads only the
		// activities it starts itself.
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null)
			;
		assertNotNull(started);
		// Each intent a tap starts must carry opened_from_widget set to true.
		assertTrue(started.getBooleanExtra("opened_from_widget", false));
		return started;
	}

	@Test
	public void theButtonsOpenTheJournalAndTheExerciseEditorWhoseSaveUpdatesBoth() {
		AppUtils.putBoolean(ctx, "diet_diary_opened", false);
		int id = home.createWidget(DiaryWidgetProvider.class, R.layout.diary_widget);
		Intent journalIntent = tap(home.getViewFor(id), R.id.tv_journal);
		// The journal intent is replayed into a real TabTitleActivity; its current tab must be the
		// diet log, still empty because nothing has been logged.
		TabTitleActivity diary = Robolectric.buildActivity(TabTitleActivity.class, journalIntent).setup().get();
		Activity journal = DiaryScreensTest.currentTab(diary);
		assertTrue(journal instanceof DietLogActivity);
		assertEquals(0, DiaryScreensTest.list(journal).getAdapter().getCount());

		Intent started = tap(home.getViewFor(id), R.id.bt_add_exercise_id);
		assertEquals(EditExerciseActivity.class.getName(), started.getComponent().getClassName());
		EditExerciseActivity editor = Robolectric.buildActivity(EditExerciseActivity.class, started).setup().get();
		EventEditorsTest.idle();
		EventEditorsTest.type(editor, R.id.actv_exercise_name_id, "Running");
		EventEditorsTest.type(editor, R.id.et_duration_id, "30");
		EventEditorsTest.click(editor, R.id.bt_save_event_id);
		EventEditorsTest.press(DialogInterface.BUTTON_POSITIVE); // Mark as done? Yes
		assertTrue(editor.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());

		View widget = home.getViewFor(id);
		assertEquals("Running", text(widget, R.id.tv_list_row_title));
		// Burned calories are added back to what is left: 2000 goal, nothing eaten, plus the 346
		// burned by the exercise gives 2346.
		assertEquals("2000 + 346 burned", "2346", text(widget, R.id.tv_calories_left_text_id));
		// This journal was built before the save and never restarted, so its single row shows that
		// it reloaded on the save's broadcast.
		assertEquals("the journal took the REFRESH", 1, DiaryScreensTest.list(journal).getAdapter().getCount());
	}
}
