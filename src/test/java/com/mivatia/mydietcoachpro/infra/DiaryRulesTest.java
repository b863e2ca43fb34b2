/*
 * Checks the diary's rules on entries written through DataFactory: how planned entries repeat, how
 * a day's log copies the plan, how water cups and weights are kept per day, and how numbers are
 * read from text. plan builds a Planned entry with a reminder time and recurrence, then stores it.
 * loadPlanSummary and loadLogSummary return one day's items, and titles reduces them to a list of
 * titles to compare.
 */
package com.mivatia.mydietcoachpro.infra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.mivatia.mydietcoachpro.db.WeightDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class DiaryRulesTest {
	/**
	 * Application context used by every storage call, so all entries land in the same storage
	 * within a test.
	 */
	final Context ctx = RuntimeEnvironment.getApplication();

	static Calendar day(int y, int m, int d, int h) {
		Calendar c = Calendar.getInstance();
		// clear drops the fields of the current time, so minutes, seconds and milliseconds are
		// zero and equal arguments give equal instants; months count from 0, as the Calendar
		// constants do.
		c.clear();
		c.set(y, m, d, h, 0);
		return c;
	}

	DiaryEntry plan(EventType type, String title, int calories, Calendar at, RecurrenceType rec) {
		DiaryEntry e = DataFactory.createEntry(type);
		e.setTitle(title);
		e.setValue(calories);
		e.setPlanType(PlanType.Planned);
		EventReminder r = new EventReminder(e);
		r.setTime(at);
		r.setRecurrence(rec);
		e.setReminder(r);
		DataFactory.addEntry(null, e, ctx);
		return e;
	}

	static ArrayList<String> titles(ActivityState s) {
		ArrayList<String> t = new ArrayList<String>();
		// Titles keep the summary's order, so each expected string also fixes the order of the
		// loaded items.
		for (DietItem i : s.getItems())
			t.add(i.getEntry().getTitle());
		return t;
	}

	@Test
	public void planRepeatsByItsRuleAndAOneDayCopyStandsInForIt() {
		Calendar mon = day(2024, Calendar.JANUARY, 1, 8);
		DiaryEntry daily = plan(EventType.eMeal, "Oats", 300, mon, RecurrenceType.EveryDay);
		plan(EventType.eExercise, "Run", 400, day(2024, Calendar.JANUARY, 1, 18), RecurrenceType.EveryWeek);
		plan(EventType.eGeneral, "Once", 0, day(2024, Calendar.JANUARY, 2, 12), RecurrenceType.OneShot);

		// On the first day the daily and weekly plans appear, the one-shot appears only on the
		// next day, seven days on daily and weekly appear again, and the day before the first
		// shows nothing.
		assertEquals("[Oats, Run]", titles(DataFactory.loadPlanSummary(mon, ctx)).toString());
		DietPlanState tue = DataFactory.loadPlanSummary(day(2024, Calendar.JANUARY, 2, 0), ctx);
		assertEquals("[Oats, Once]", titles(tue).toString());
		assertEquals("[Oats, Run]", titles(DataFactory.loadPlanSummary(day(2024, Calendar.JANUARY, 8, 0), ctx)).toString());
		assertEquals("[]", titles(DataFactory.loadPlanSummary(day(2023, Calendar.DECEMBER, 31, 0), ctx)).toString());
		// The second day's meal calories count only Oats' 300: Once is a general entry worth 0 and
		// Run is exercise.
		assertEquals(300, tue.getMealCalories());

		DiaryEntry copy = daily.copy();
		// The origin id ties the copy to the daily plan; as a one-shot on the third day it
		// replaces Oats that day only, and on the fourth day Oats returns.
		copy.setOriginId(daily.getId());
		copy.setTitle("Eggs");
		copy.getReminder().setRecurrence(RecurrenceType.OneShot);
		copy.getReminder().setTime(day(2024, Calendar.JANUARY, 3, 9));
		DataFactory.addEntry(null, copy, ctx);
		assertEquals("[Eggs]", titles(DataFactory.loadPlanSummary(day(2024, Calendar.JANUARY, 3, 0), ctx)).toString());
		assertEquals("[Oats]", titles(DataFactory.loadPlanSummary(day(2024, Calendar.JANUARY, 4, 0), ctx)).toString());
	}

	@Test
	public void logCopiesThePlanOnceAndMarkingDoneCountsAndHidesItFromThePlan() {
		Calendar d = day(2024, Calendar.MARCH, 5, 0);
		plan(EventType.eMeal, "Lunch", 600, day(2024, Calendar.MARCH, 1, 13), RecurrenceType.EveryDay);
		plan(EventType.eExercise, "Swim", 300, day(2024, Calendar.MARCH, 5, 7), RecurrenceType.OneShot);

		DietLogState log = DataFactory.loadLogSummary(d, ctx);
		assertEquals(2, log.getItems().size());
		// Nothing is marked done yet, so the 2000 left is untouched by the plan items copied into
		// the log.
		assertEquals(2000, log.getCaloriesLeft(ctx));
		// Loading the same day again still gives two items, so the plan is copied into the log
		// once per day, not on each load.
		assertEquals(2, DataFactory.loadLogSummary(d, ctx).getItems().size());

		for (DietItem item : log.getItems()) {
			// Each log item is found again as a Logged entry by id and must report that it came
			// from the plan.
			DiaryEntry e = DataFactory.findEntry(PlanType.Logged, item.getEntry().getId(), ctx);
			assertEquals(EventSource.BasedOnPlan, e.getState().getSource());
			e.getState().setLogged(true);
			e.save(ctx);
		}
		log = DataFactory.loadLogSummary(d, ctx);
		assertEquals(600, log.getTotals().calories);
		assertEquals(300, log.getCaloriesBurned());
		// Worked: 2000 - 600 eaten + 300 burned = 1700 left.
		assertEquals(2000 - 600 + 300, log.getCaloriesLeft(ctx));
		for (DietItem item : DataFactory.loadPlanSummary(d, ctx).getItems())
			assertTrue(item.getEntry().isCompleted());
		// The daily Lunch is completed only on the day it was logged; the next day's copy is not.
		assertFalse(DataFactory.loadPlanSummary(day(2024, Calendar.MARCH, 6, 0), ctx).getItems().get(0).getEntry().isCompleted());

		DataFactory.deleteEntry(log, log.getItems().get(0).getEntry(), ctx);
		assertEquals(1, DataFactory.loadLogSummary(d, ctx).getItems().size());
	}

	@Test
	public void waterCupsCountPerDayAndRemoveOneAtATime() {
		Calendar d = day(2024, Calendar.MAY, 10, 9);
		DietLogState log = DataFactory.loadLogSummary(d, ctx);
		for (int i = 0; i < 3; i++) {
			DiaryEntry cup = DataFactory.createEntry(EventType.eWater);
			cup.setPlanType(PlanType.Logged);
			cup.getReminder().setTime(d);
			DataFactory.addEntry(log, cup, ctx);
		}
		// Cups are counted by getWaterCupCount and never appear as log items; the following day
		// has no water.
		assertEquals(3, DataFactory.getWaterCupCount(log, ctx));
		assertTrue(log.getItems().isEmpty());
		assertFalse(WaterUtils.hasWater(day(2024, Calendar.MAY, 11, 9), ctx));
		// removeCup returns the cups left: 3 becomes 2, 1, 0, and at zero it stays 0.
		assertEquals(2, WaterUtils.removeCup(d, ctx));
		assertEquals(1, WaterUtils.removeCup(d, ctx));
		assertEquals(0, WaterUtils.removeCup(d, ctx));
		assertEquals(0, WaterUtils.removeCup(d, ctx));
	}

	@Test
	public void aDayKeepsOneWeightAndNotesReadBackByDay() {
		WeightDao dao = new WeightDao(ctx);
		WeightEntry w = new WeightEntry();
		w.setDate(day(2024, Calendar.JUNE, 1, 8));
		w.setValue(80f);
		assertTrue(dao.insertOnDate(w));
		WeightEntry later = new WeightEntry();
		later.setDate(day(2024, Calendar.JUNE, 1, 20));
		later.setValue(79.5f);
		// A second weight on the same day replaces the first, leaving one row that reads 79.5.
		assertTrue(dao.insertOnDate(later));
		assertEquals(1, dao.getWeights(-1).size());
		assertEquals(79.5f, dao.getWeights(-1).get(0).getValue(), 0.001);
		// Measurements of type 0 stay empty, since weights are kept apart from them.
		assertTrue(dao.getMeasurements(-1, 0).isEmpty());

		// A day without a note reads as an empty string, and saving an empty string clears an
		// existing note.
		assertEquals("", dao.getNote("01062024"));
		dao.saveNote("01062024", "Felt good");
		assertEquals("Felt good", dao.getNote("01062024"));
		dao.saveNote("01062024", "");
		assertEquals("", dao.getNote("01062024"));
	}

	@Test
	public void numbersAreReadFromTypedOrSpokenText() {
		// parseIntValue takes the digits out of surrounding words and gives 0 when there are none;
		// parseFloatValue accepts a comma as decimal separator, so "72,5" gives 72.5.
		assertEquals(450, DatabaseStatus.parseIntValue("about 450 calories"));
		assertEquals(0, DatabaseStatus.parseIntValue("soup"));
		assertEquals(72.5f, DatabaseStatus.parseFloatValue("72,5"), 0.001);
	}
}
