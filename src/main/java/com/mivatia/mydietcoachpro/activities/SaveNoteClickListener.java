/*
 * Saves the daily note when its save button is tapped, through the same saveNote that Enter in the
 * note calls.
 */
package com.mivatia.mydietcoachpro.activities;

import android.view.View;
import android.view.View.OnClickListener;

class SaveNoteClickListener implements OnClickListener {
	final DailyNoteActivity activity;

	SaveNoteClickListener(DailyNoteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.saveNote();
	}
}
