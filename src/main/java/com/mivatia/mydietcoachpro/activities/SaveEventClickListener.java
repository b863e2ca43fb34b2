/*
 * Save button handler that hides the keyboard, logs a "Save Event Pressed" event and then asks the
 * controller to saveChanges.
 */
package com.mivatia.mydietcoachpro.activities;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import com.mivatia.utils.AppUtils;

class SaveEventClickListener implements OnClickListener {
		
		final EditEventActivity activity;
		/**
		 * Used only for its window token when hiding the keyboard.
		 */
		private final Button button;
		SaveEventClickListener(EditEventActivity pActivity, Button pEditButton){
			activity = pActivity;
			button = pEditButton;
		}
		
		public void onClick(View v) 
		{
			try
			{
				//hide keyboard
				InputMethodManager mgr = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			    mgr.hideSoftInputFromWindow(button.getWindowToken(), 0);
	                        
                AppUtils.logEvent("Save Event Pressed", activity);
			}
			catch(Exception e)
			{
                // A failure while hiding the keyboard or logging is printed and does not stop the
                // save below, which runs in every case.
                e.printStackTrace();
			}

			activity.getController().saveChanges(activity, activity.getApplicationContext());
		}
	}
