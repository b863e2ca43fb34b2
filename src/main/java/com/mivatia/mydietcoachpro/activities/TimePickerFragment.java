package com.mivatia.mydietcoachpro.activities;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.format.DateFormat;
import android.view.ContextThemeWrapper;
import android.widget.TimePicker;

import com.mivatia.mydietcoachprilib.R;

import java.util.Calendar;

/**
 * Time picker that writes the chosen time into the activity's hour and minute fields and passes it
 * to the controller.
 */
public class TimePickerFragment extends DialogFragment
implements TimePickerDialog.OnTimeSetListener {
	
	EditEventActivity activity;
	/** Used by the system to restore the picker after a rotation; onCreateDialog takes the host. */
	public TimePickerFragment(){
	}
	public TimePickerFragment(EditEventActivity pActivity){
		activity = pActivity;
	}
	
    /**
     * The picker follows the device's 24-hour setting and opens on the current time, not the
     * event's time.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The host, also after a restore, which creates the picker without one
        activity = (EditEventActivity) getActivity();
        // Use the current time as the default values for the picker
        final Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
         
        //themed context for the picker
		ContextThemeWrapper themeWrapper = new ContextThemeWrapper(getActivity(), R.style.Theme_GeneralThemeForPicker);

        
        // Create a new instance of TimePickerDialog and return it
        return new TimePickerDialog(themeWrapper, this, hour, minute,
            DateFormat.is24HourFormat(getActivity()));
    }

	/**
	 * The activity fields are set first, so they already hold the new time when setTime runs.
	 */
	public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
		activity.hour = hourOfDay;
		activity.minute = minute;
		activity.getController().changeRange(activity, hourOfDay, minute);
	}
}
