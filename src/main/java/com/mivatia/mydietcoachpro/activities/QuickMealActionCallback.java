/*
 * Drives the contextual delete bar of the quick meal history screen. Creating the mode inflates
 * the delete menu and sets a dark status bar color on Lollipop and later. Pressing delete removes
 * the item at the position the long-click listener stored in deleteHintCount, rebuilds the list
 * adapter and ends the mode. Destroying the mode clears the stored mode and position and restores
 * the status bar color.
 */
package com.mivatia.mydietcoachpro.activities;

import android.support.v7.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ArrayAdapter;

import com.mivatia.mydietcoachpro.db.MealHistoryDao;
import com.mivatia.mydietcoachprilib.R;
import com.mivatia.utils.AppUtils;

class QuickMealActionCallback implements ActionMode.Callback {

	final EditQuickMealHistory history;

	QuickMealActionCallback(EditQuickMealHistory owner) {
		this.history = owner;
	}

	@Override
	public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
		if (item.getItemId() == R.id.menu_delete) {
			MealHistoryDao dao = MealHistoryDao.getInstance(history);

			// remove the selected item
			dao.removeItem(this.history.deleteHintCount, this.history);
			AppUtils.showToast(history,
					history.getString(R.string.item_was_deleted),
					17, 1, 0, 0, 0);
			// A freshly created adapter is set on the list so the deletion shows.
			ArrayAdapter adapter = history.createAdapter();
			history.mealsList.setAdapter(adapter);
			adapter.notifyDataSetChanged();

			mode.finish();
			return true;
		}
		return false;
	}

	@Override
	public boolean onCreateActionMode(ActionMode mode, Menu menu) {
		// get a handle to the "menu inflater"
		MenuInflater mnu = mode.getMenuInflater();
		// inflate the menu
		// this is for the sub-menu you get in the action bar
		mnu.inflate(R.menu.context_delete, menu);

		// set the status bar color
		if (AppUtils.isLollipopOrAbove()) {
			history.getWindow().setStatusBarColor(
					history.getResources().getColor(
							R.color.primary_material_dark));
		}

		return true;
	}

	@Override
	public void onDestroyActionMode(ActionMode mode) {
		history.mealsHolder = null;
		// -1 marks that no item is selected.
		history.deleteHintCount = -1;
		// reset the status bar color
		if (AppUtils.isLollipopOrAbove()) {
			history.getWindow().setStatusBarColor(
					history.getResources()
							.getColor(R.color.colorPrimaryDark));
		}
	}

	@Override
	public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
		// Returning false reports that the menu needed no update.
		return false;
	}

}
