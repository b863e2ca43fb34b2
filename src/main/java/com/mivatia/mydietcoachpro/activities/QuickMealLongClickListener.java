/*
 * On a long press in the quick meal list, records the pressed position and starts the delete
 * action mode, keeping the returned mode on the history screen.
 */
package com.mivatia.mydietcoachpro.activities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemLongClickListener;

class QuickMealLongClickListener implements OnItemLongClickListener {

	final EditQuickMealHistory history;

	QuickMealLongClickListener(EditQuickMealHistory owner) {
		this.history = owner;
	}
	
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
			long id) {
		// selected item
		history.deleteHintCount = position;

		// start support mode (action bar)
		history.mealsHolder = history.startSupportActionMode(history.actionModeCallback);

		// Returning false leaves the long press unconsumed.
		return false;
	}
}
