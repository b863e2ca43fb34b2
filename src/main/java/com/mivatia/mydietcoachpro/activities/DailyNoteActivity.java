/*
 * Edits the free-text note for one day. onCreate reads the day from the note_date extra, loads any
 * stored note for that day through WeightDao into the text box, wires the save button and hides
 * the delete button. saveNote writes the trimmed text back under the same day and closes the
 * screen.
 */
package com.mivatia.mydietcoachpro.activities;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.calvitor.AndroidCompatibleActivityBase;
import com.mivatia.mydietcoachpro.controllers.AppNavigator;
import com.mivatia.mydietcoachpro.db.WeightDao;
import com.mivatia.mydietcoachprilib.R;
import com.mivatia.utils.AppUtils;
import com.mivatia.utils.FontUtils;

public class DailyNoteActivity extends AndroidCompatibleActivityBase {

	
	/**
	 * Set when a stored note was found and loaded into the box.
	 */
	boolean hasExistingNote=false;
	/**
	 * Day key for the note; it keeps its initial value when the intent carries no extras.
	 */
	String noteDate="";
	EditText noteTextBox = null;
	
	
	
	private void initNavigationDrawer(){
		AppNavigator.getInstance().openDefault(this);
		setNavigationDrawerListener(AppNavigator.getInstance());
		setupMenuSlider(-1, R.string.my_daily_note, R.string.my_daily_note, findViewById(R.id.drawer_layout),
				findViewById(R.id.list_slidermenu), findViewById(R.id.scrimInsetsFrameLayout));
	}
	
	@Override
	protected CharSequence getTitleText() {
		return getString(R.string.my_daily_note);
	}




	@Override
	public void onCreate(Bundle savedInstanceState) {
		try{
			super.onCreate(savedInstanceState);
			setContentView(R.layout.edit_note);
			
			initActionBar(getString(R.string.my_daily_note));	
			initCommonLayouts();
			
			final Typeface typeface = FontUtils.getTypeface(this);


			setAppFont(findViewById(R.id.ll_note_container),typeface);


			final Bundle b = getIntent().getExtras();
			if(b!=null){
				noteDate = b.getString("note_date");
			}


			noteTextBox = (EditText)findViewById(R.id.note_text_box);

			noteTextBox.setTypeface(typeface);
			noteTextBox.setOnKeyListener(new NoteKeyListener(this));

			Button delete = (Button)findViewById(R.id.bt_delete_event_id);
			// INVISIBLE rather than GONE keeps the button's space in the layout; a note is removed
			// by saving empty text instead.
			delete.setVisibility(View.INVISIBLE);

			final Button save = (Button)findViewById(R.id.bt_save_event_id);
			if(save!=null){
				save.setOnClickListener(new SaveNoteClickListener(this));
			}

			//check if note already exists

			WeightDao dao = new WeightDao(this);
			final String existingNote = dao.getNote(noteDate);
			// An empty result means no note is stored for the day, so the box stays empty and
			// hasExistingNote stays false.
			if(!existingNote.equals("")){
				hasExistingNote=true;
				noteTextBox.setText(existingNote);
			}
			
			initNavigationDrawer();
		}catch(Exception e){
			AppUtils.logError(e, "Failed to create note");
			
		}
	}

	/**
	 * Stores the note under its day and goes back; an empty note removes the day's note and is
	 * answered as cancelled, so the journal's note button turns green only for a note.
	 */
	void saveNote() {
		String note = noteTextBox.getText().toString().trim();
		new WeightDao(this).saveNote(noteDate, note);
		setResult(note.length() > 0 ? RESULT_OK : RESULT_CANCELED);
		finish();
	}
}
