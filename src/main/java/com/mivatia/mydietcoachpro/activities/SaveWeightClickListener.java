/*
 * Confirm handler for the dialog that edits a weight on a chosen day. It checks the typed value,
 * picks one of three DietLogController calls, reports a false result, and closes the dialog.
 */
package com.mivatia.mydietcoachpro.activities;

import android.view.View;
import android.widget.EditText;

import com.mivatia.mydietcoachprilib.R;
import com.mivatia.mydietcoachpro.controllers.DietLogController;
import com.mivatia.mydietcoachpro.infra.DatabaseStatus;

import java.util.Calendar;
import java.util.Date;

/**
 * Saves a weight for a fixed date. editMode (the goal's point was tapped) sets the goal; otherwise
 * the day's entry is saved, with the series offset when the goal is shown.
 */
class SaveWeightClickListener implements View.OnClickListener
{
   /**
    * The day being edited is fixed at construction and converted to a fresh Calendar on every
    * click.
    */
   private final Date date;
   private final boolean editMode;
   final WeightChartActivity activity;

   SaveWeightClickListener(WeightChartActivity weightChartActivity, Date date, boolean editMode)
   {
      this.activity = weightChartActivity;
      this.date = date;
      this.editMode = editMode;
   }

   @Override
   public void onClick(View arg0)
   {
      EditText editText = (EditText) activity.editDialog.findViewById(R.id.et_add_weight_id);
      // Zero or negative values keep the dialog open and show the invalid-measurement string.
      if (DatabaseStatus.parseFloatValue(editText.getText().toString()) <= 0)
      {
         activity.showMessage(activity.getString(R.string.measurement_is_not_valid));
      }
      else
      {
         DietLogController dlc = new DietLogController(activity.getApplicationContext());
         // Each branch assigns result; a false return from the controller triggers showUpdateError
         // before the dialog closes.
         boolean result = false;
         Calendar cal = Calendar.getInstance();
         cal.setTime(date);
         if (editMode)
         {
            result = dlc.setGoalWeight(activity.getApplicationContext(), activity, editText.getText().toString(), cal);
         }
         else
         {
            if (activity.shouldShowGoal())
            {
               result = dlc.addMeasurementOnDate(activity.getApplicationContext(), activity, editText.getText().toString(), cal, activity.getSeriesOffset());
            }
            else
            {
               result = dlc.addWeightOnDate(activity.getApplicationContext(), activity, editText.getText().toString(), cal);
            }
         }
         if (!result)
         {
            activity.showUpdateError();
         }
         // Once the value is valid, the dialog is cancelled after the save attempt whether it
         // succeeded or not.
         activity.editDialog.cancel();
      }
   }
}
