/*
 * Turns Enter in the daily note into a save.
 */
package com.mivatia.mydietcoachpro.activities;

import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnKeyListener;

/**
 * Enter in the note saves it.
 */
class NoteKeyListener implements OnKeyListener {
	final DailyNoteActivity activity;

	NoteKeyListener(DailyNoteActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(View view, int keyCode, KeyEvent event) {
		// Any other key returns false, so ordinary typing reaches the field as usual.
		if (keyCode != KeyEvent.KEYCODE_ENTER)
			return false;
		// Both the down and up Enter events are consumed, so no newline is typed, but saveNote
		// runs once, on release.
		if (event.getAction() == KeyEvent.ACTION_UP)
			activity.saveNote();
		return true;
	}
}
