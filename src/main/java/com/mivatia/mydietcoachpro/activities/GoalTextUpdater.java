/*
 * A Runnable that takes the weight text captured at construction and rounds it to one decimal. If
 * Prefs accepts the result, it swaps GoalActivity's weight edit field for the wheel text and
 * notifies the weight listener. It changes views, so it must run on the UI thread.
 */
package com.mivatia.mydietcoachpro.activities;

import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.mivatia.mydietcoachprilib.R;
import com.mivatia.mydietcoachpro.infra.Prefs;
import com.mivatia.utils.AppUtils;

import java.math.BigDecimal;

class GoalTextUpdater implements Runnable
{
   final GoalActivity owner;
   private final CharSequence text;

   GoalTextUpdater(GoalActivity owner, CharSequence s)
   {
      this.owner = owner;
      this.text = s;
   }

   @Override
   public void run()
   {
      double value = 0.0;
      try
      {
         try
         {
            // Text that cannot be parsed, or null text, leaves value at 0.0, and 0.0 is then
            // range-checked like any other number.
            value = Double.parseDouble(text.toString());
         }
         catch (NumberFormatException nfe)
         {

         }
         catch (NullPointerException npe)
         {

         }
         double newValue = 0.0;
         // new BigDecimal(double) rounds the exact binary value, so 72.25 becomes 72.3 but 0.15,
         // stored as slightly less, becomes 0.1.
         BigDecimal rounder = new BigDecimal(value);
         rounder = rounder.setScale(1, BigDecimal.ROUND_HALF_UP);
         newValue = rounder.doubleValue();

         // An out-of-range value only shows a toast; the views and the edited flag stay unchanged.
         if (Prefs.isWeightOutOfRange(owner.activity, (float) newValue))
         {
            String errorMessage = Prefs.getWeightRangeMessage(owner.activity);
            AppUtils.showToast(owner.activity, errorMessage, Gravity.CENTER, Toast.LENGTH_LONG, 0, 0, 0);
         }
         else
         {

            // The watcher is removed before the setText calls below, so writing the rounded text
            // does not reach weightTextWatcher again.
            owner.activity.findViewById(R.id.tracker_weight).setVisibility(View.GONE);
            ((EditText) owner.activity.findViewById(R.id.tracker_weight)).removeTextChangedListener(owner.activity.weightTextWatcher);
            ((TextView) owner.activity.findViewById(R.id.wheele_weight_text)).setText(newValue + "");

            ((EditText) owner.activity.findViewById(R.id.tracker_weight)).setText(newValue + "");

            owner.activity.findViewById(R.id.wheele_weight_text).setVisibility(View.VISIBLE);

            // The down arrow is shown only while goal_phablets_tablets_area is not visible.
            if (owner.activity.findViewById(R.id.goal_phablets_tablets_area).getVisibility() != View.VISIBLE)
               owner.activity.findViewById(R.id.wheel_arrow_down).setVisibility(View.VISIBLE);

            // The listener is notified only for a positive rounded value, while the edited flag is
            // set for any accepted value.
            if (owner.activity.weightListener != null && newValue > 0.0)
            {
               owner.activity.weightListener.onWeightChanged(owner.activity, -1.0f, false);
            }
            owner.activity.setWeightEdited(true);
         }
      }
      catch (Exception ex)
      {
         // Any failure is logged and run ends without rethrowing.
         AppUtils.logError(ex, "setTextWatcherForGoalText -run failed");
      }

   }
}
