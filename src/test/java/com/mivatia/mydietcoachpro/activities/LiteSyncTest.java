/*
 * Leaves files where the lite version kept its data, plus a points value in preferences, starts
 * the app, and checks what the start brought over. Weights come from weights.json, clothes from
 * clothes.json and a level from the stored points, and SYNCH_WEIGHTS_FINISHED is set afterwards. A
 * second start with a longer weights file checks that nothing is imported twice, and a truncated
 * file checks that a failed weight import still lets the points and the finish flag go through.
 */
package com.mivatia.mydietcoachpro.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;

import com.calvitor.managers.PointsManager;
import com.calvitor.utilities.ClothStorage;
import com.mivatia.mydietcoachpro.db.WeightDao;
import com.mivatia.mydietcoachpro.infra.WeightEntry;
import com.mivatia.utils.AppUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The home screen brings over once what the lite version left: its weights, the points' level and
 * its clothes.
 */
@RunWith(RobolectricTestRunner.class)
public class LiteSyncTest {

	private Context app;
	private File liteFolder;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		// The lite folder sits in external storage; mkdirs lets each test write into it.
		liteFolder = new File(Environment.getExternalStorageDirectory(), "myDiectCoachFiles");
		liteFolder.mkdirs();
	}

	private void leave(String name, String content) throws Exception {
		Files.write(new File(liteFolder, name).toPath(), content.getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * Builds one weight record as JSON, its date written as separate calendar fields at 08:00 on
	 * the given day.
	 */
	private static String weight(int day, float value) {
		return "{\"date\":{\"year\":2024,\"month\":2,\"dayOfMonth\":" + day
				+ ",\"hourOfDay\":8,\"minute\":0,\"second\":0},\"value\":" + value + "}";
	}

	@Test
	public void liteWeightsPointsAndClothesComeOverOnce() throws Exception {
		leave("weights.json", "[" + weight(3, 82.5f) + "," + weight(10, 81.0f) + "]");
		leave("clothes.json", "[{\"clothName\":\"455\",\"clothUrl\":\"http://images.cdn.example/rewards/big/ext/455_big_l.jpg\"}]");
		AppUtils.putInt(app, PointsManager.POINTS_KEY, 250);

		StartTest.startApp();

		List<WeightEntry> weights = new WeightDao(app).getWeights(-1);
		assertEquals(2, weights.size());
		// Weights come back in stored order: the 82.5 of day 3 first, the day-10 one second.
		assertEquals(82.5f, weights.get(0).getValue(), 0.001f);
		assertEquals(10, weights.get(1).getDate().get(Calendar.DAY_OF_MONTH));
		// A level of 3 is expected from 250 points; the default of 1 would mean no level was
		// written.
		assertEquals(3, AppUtils.getInt(app, PointsManager.LEVEL_KEY, 1));
		assertEquals("455", ClothStorage.getClothes(app).get(0).getClothName());
		assertTrue(AppUtils.getBoolean(app, "SYNCH_WEIGHTS_FINISHED", false));

		// a later start brings nothing over again
		leave("weights.json", "[" + weight(3, 82.5f) + "," + weight(10, 81.0f) + "," + weight(17, 80.0f) + "]");
		StartTest.startApp();
		assertEquals(2, new WeightDao(app).getWeights(-1).size());
	}

	@Test
	public void aBrokenWeightsFileStillBringsThePointsAndFinishes() throws Exception {
		leave("weights.json", "[{\"date\":");
		AppUtils.putInt(app, PointsManager.POINTS_KEY, 120);

		StartTest.startApp();

		// The truncated JSON yields no weights, yet 120 points still give level 2.
		assertEquals(0, new WeightDao(app).getWeights(-1).size());
		assertEquals(2, AppUtils.getInt(app, PointsManager.LEVEL_KEY, 1));
		assertTrue(AppUtils.getBoolean(app, "SYNCH_WEIGHTS_FINISHED", false));
	}
}
