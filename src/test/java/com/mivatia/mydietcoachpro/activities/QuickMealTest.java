package com.mivatia.mydietcoachpro.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.view.ActionMode;
import android.widget.ListView;
import android.widget.TextView;

import com.mivatia.mydietcoachprilib.R;
import com.mivatia.mydietcoachpro.db.MealHistoryDao;
import com.mivatia.utils.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

/** Quick meals: the quick-add screen as the diary opens it, and the history screen. */
@RunWith(RobolectricTestRunner.class)
public class QuickMealTest {
	final Context ctx = RuntimeEnvironment.getApplication();

	/** The history store is a process-wide singleton: each test starts it from its own file. */
	@Before
	public void freshHistory() throws Exception {
		Field f = MealHistoryDao.class.getDeclaredField("instance");
		f.setAccessible(true);
		f.set(null, null);
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	File historyFile() {
		return new File(AppUtils.getFilePath(ctx, "quick_meals.json"));
	}

	/** Waits for the history's background save to write the file. */
	String savedHistory(String expected) throws Exception {
		String json = "";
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

	@Test
	public void longPressAndDeleteRemovesAMealFromTheHistory() throws Exception {
		FileWriter w = new FileWriter(historyFile());
		w.write("[{\"meal_name\":\"Toast\",\"calories\":120,\"meal_origin_id\":-1},"
				+ "{\"meal_name\":\"Oatmeal\",\"calories\":300,\"meal_origin_id\":-1}]");
		w.close();
		EditQuickMealHistory history = Robolectric.buildActivity(EditQuickMealHistory.class).setup().get();
		idle();
		ListView list = (ListView) history.findViewById(R.id.lv_meals_history);
		assertEquals(Arrays.asList("Oatmeal", "Toast"), rows(list));

		list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
		ActionMode mode = (ActionMode) history.mealsHolder;
		history.actionModeCallback.onActionItemClicked(mode, mode.getMenu().findItem(R.id.menu_delete));
		idle();

		assertEquals(Arrays.asList("Toast"), rows((ListView) history.findViewById(R.id.lv_meals_history)));
		assertEquals("Item was deleted", ShadowToast.getTextOfLatestToast());
		String json = savedHistory("Toast");
		assertTrue(json, json.contains("Toast") && !json.contains("Oatmeal"));
	}
}
