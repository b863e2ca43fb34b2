/*
 * Handles the confirm click of WeightChartActivity's add-weight dialog. It checks the typed value,
 * passes it to a new DietLogController, then closes the dialog, and activity.shouldShowGoal()
 * decides which controller method runs.
 */
package com.mivatia.mydietcoachpro.activities;

import android.view.View;
import android.widget.EditText;

import com.mivatia.mydietcoachprilib.R;
import com.mivatia.mydietcoachpro.controllers.DietLogController;
import com.mivatia.mydietcoachpro.infra.DatabaseStatus;

class AddWeightClickListener implements View.OnClickListener
{
   final WeightChartActivity activity;

   AddWeightClickListener(WeightChartActivity weightChartActivity)
   {
      this.activity = weightChartActivity;
   }

   @Override
   public void onClick(View arg0)
   {
      EditText editText = (EditText) activity.editDialog.findViewById(R.id.et_add_weight_id);
      // Text that parses to zero or less is rejected: the message is shown and the dialog stays
      // open for correction.
      if (DatabaseStatus.parseFloatValue(editText.getText().toString()) <= 0)
      {
         activity.showMessage(activity.getInvalidWeightMessage());
      }
      else
      {
         DietLogController dlc = new DietLogController(activity.getApplicationContext());
         if (activity.shouldShowGoal())
         {
            // With the goal shown, the value is stored as a measurement together with the
            // activity's series offset.
            dlc.addMeasurement(activity.getApplicationContext(), activity, editText.getText().toString(), activity.getSeriesOffset());
         }
         else
         {
            dlc.addWeight(activity.getApplicationContext(), activity, editText.getText().toString());
         }
         activity.editDialog.cancel();
         // The notification only appears once the chart's values array exists and holds more than
         // one entry.
         if ((activity.values != null) && (activity.values.length > 1))
            activity.showNewUserNotification(14);

      }
   }
}
