/*
 * Lists the names of saved meals from MealHistoryDao in a ListView. Long presses go to
 * QuickMealLongClickListener, and an action-mode callback bound to this activity is exposed as a
 * public field. On creation the screen also shows a how-to-delete alert, counting its showings in
 * a stored int.
 */
package com.mivatia.mydietcoachpro.activities;

import android.os.Bundle;
import android.support.v7.view.ActionMode;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.calvitor.AndroidCompatibleActivityBase;
import com.mivatia.mydietcoachpro.controllers.AppNavigator;
import com.mivatia.mydietcoachpro.db.MealHistoryDao;
import com.mivatia.utils.AppUtils;
import com.mivatia.mydietcoachprilib.R;

import java.util.ArrayList;

public class EditQuickMealHistory extends AndroidCompatibleActivityBase {

	public ActionMode.Callback actionModeCallback = new QuickMealActionCallback(
			this);
	int deleteHintCount = -1;
	Object mealsHolder;
	ListView mealsList = null;

	/**
	 * Reads the names again on every call, so a fresh adapter reflects what the DAO stores at that
	 * moment.
	 */
	final ArrayAdapter<String> createAdapter() {
		MealHistoryDao mealsDao = MealHistoryDao.getInstance(this);
		ArrayList<String> items = mealsDao.getNames();
		return new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, items);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			setContentView(R.layout.edit_meals_history);
			initActionBar(getString(R.string.edit_meals_history));
			mealsList = (ListView) findViewById(R.id.lv_meals_history);
			ArrayAdapter<String> adapter = createAdapter();
			mealsList.setAdapter(adapter);
			mealsList
					.setOnItemLongClickListener(new QuickMealLongClickListener(
							this));

			setupNavigation();
			// 147 is the only id showDeleteHint handles; any other id does nothing.
			showDeleteHint(147);
		} catch (Exception e) {
			AppUtils.logError(e, "failed to init edit quick meal history screen");
		}
	}

	private void setupNavigation() {
		AppNavigator.getInstance().openDefault(this);
		setNavigationDrawerListener(AppNavigator.getInstance());
		setupMenuSlider(-1,
				R.string.edit_meals_history,
				R.string.edit_meals_history,

				findViewById(R.id.drawer_layout),
				findViewById(R.id.list_slidermenu),
				findViewById(R.id.scrimInsetsFrameLayout));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Returns true for every item, but only the home item finishes the screen.
		if (item.getItemId() == android.R.id.home) {
			finish();
		}
		return true;
	}

	private void showDeleteHint(int id) {
		switch (id) {
		// how-to-delete hint, shown at most twice
		case 147: {
			try {
				int triesCount = AppUtils.getInt(getApplicationContext(),
						"edit_meals_history_how_to_delete", 0);
				// Trace: a stored 0 shows the alert and stores 1; a stored 1 shows it and stores
				// 2; from 2 onward no alert appears. Any failure is silently ignored.
				if (triesCount < 2) {
					AppUtils.showAlert(this,
							getString(R.string.removing_an_item),
							getString(R.string.remove_item_message));
					AppUtils.putInt(getApplicationContext(),
							"edit_meals_history_how_to_delete", ++triesCount);
				}
			} catch (Exception ex) {
			}
		}
		}
	}

}
