/*
 * Checks that DailyNoteActivity stores a note under the day key given in its note_date extra and
 * shows it again when a later activity opens for the same day. Either the save button or an Enter
 * key press saves the note and finishes the screen, and WeightDao reads notes back by day key.
 */
package com.mivatia.mydietcoachpro.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;

import com.mivatia.mydietcoachprilib.R;
import com.mivatia.mydietcoachpro.db.WeightDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DailyNoteTest {

	/** The intent the journal's note button builds (DietLogActivity.onNoteClicked). */
	static Intent noteFor(String day) {
		// ACTION_VIEW with an explicit class name, so the note screen is addressed directly rather
		// than resolved by action.
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setClassName("com.syrato.sos", DailyNoteActivity.class.getName());
		// The day key under which the note is saved and loaded.
		intent.putExtra("note_date", day);
		return intent;
	}

	@Test
	public void aNoteIsSavedForItsDayAndReadBack() {
		DailyNoteActivity note = Robolectric.buildActivity(DailyNoteActivity.class, noteFor("05032024")).setup().get();
		EditText box = (EditText) note.findViewById(R.id.note_text_box);
		assertEquals("", box.getText().toString());
		// The trailing space does not come back on read-back, so the saved text is trimmed.
		box.setText("Walked to work ");
		note.findViewById(R.id.bt_save_event_id).performClick();
		assertTrue(note.isFinishing());
		// Saving ends the screen with RESULT_OK, which is the result its caller receives.
		assertEquals(Activity.RESULT_OK, shadowOf(note).getResultCode());

		DailyNoteActivity again = Robolectric.buildActivity(DailyNoteActivity.class, noteFor("05032024")).setup().get();
		assertEquals("Walked to work", ((EditText) again.findViewById(R.id.note_text_box)).getText().toString());
		// A day with no saved note reads back as an empty string, not null.
		assertEquals("", new WeightDao(again).getNote("06032024"));
	}

	@Test
	public void enterSavesTheNote() {
		DailyNoteActivity note = Robolectric.buildActivity(DailyNoteActivity.class, noteFor("07032024")).setup().get();
		EditText box = (EditText) note.findViewById(R.id.note_text_box);
		box.setText("Slept well");
		// Both the down and up Enter events are sent, and this key pair alone saves the note,
		// without a click on the save button.
		box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
		assertTrue(note.isFinishing());
		assertEquals("Slept well", new WeightDao(note).getNote("07032024"));
	}
}
