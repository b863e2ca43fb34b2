/*
 * Handles the keyboard action on ActivityTracking's weight field. It reads the text and checks it
 * against Prefs' weight range. On success it hides the keyboard, cancels pending weightHandler
 * work, rounds the value to one decimal and swaps the edit field for the wheel text. The display
 * steps match GoalTextUpdater, but rounding here uses BigDecimal.valueOf.
 */
package com.mivatia.mydietcoachpro.activities;

import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.mivatia.mydietcoachprilib.R;
import com.mivatia.mydietcoachpro.infra.Prefs;
import com.mivatia.utils.AppUtils;

import java.math.BigDecimal;

class TrackingEditorActionListener implements TextView.OnEditorActionListener
{
   final ActivityTracking activity;

   TrackingEditorActionListener(ActivityTracking activityTracking)
   {
      activity = activityTracking;
   }

   @Override
   public boolean onEditorAction(TextView arg0, int actionId, KeyEvent event)
   {
      try
      {
         // Any of these IME actions, or an Enter key event, starts the update. The || chain reads
         // event only when no listed action matched, and a null event there throws, is logged, and
         // false is returned.
         if ((actionId == EditorInfo.IME_ACTION_GO) || (actionId == EditorInfo.IME_ACTION_DONE) || (actionId == EditorInfo.IME_ACTION_NEXT) || (actionId == EditorInfo.IME_ACTION_SEND) || (actionId == EditorInfo.IME_ACTION_SEARCH) || (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
         {
            String sText = ((EditText) activity.findViewById(R.id.tracker_weight)).getText().toString();
            double value = 0.0;
            try
            {
               // Text that cannot be parsed, or null text, leaves value at 0.0, which is then
               // range-checked like any other number.
               value = Double.parseDouble(sText);
            }
            catch (NumberFormatException nfe)
            {
            }
            catch (NullPointerException npe)
            {
            }
            // Out of range shows a toast but still returns true, so the action is consumed and
            // tracker_weight stays visible for another try.
            if (Prefs.isWeightOutOfRange(activity, (float) value))
            {
               String errorMessage = Prefs.getWeightRangeMessage(activity);
               AppUtils.showToast(activity, errorMessage, Gravity.CENTER, Toast.LENGTH_LONG, 0, 0, 0);
            }
            else
            {
               AppUtils.hideKeyboard(activity, (EditText) activity.findViewById(R.id.tracker_weight));

               // removeCallbacksAndMessages(null) drops every pending callback and message on
               // weightHandler, so nothing queued there runs after this commit.
               if (activity.weightHandler != null)
                  activity.weightHandler.removeCallbacksAndMessages(null);
               activity.findViewById(R.id.tracker_weight).setVisibility(View.GONE);
               ((EditText) activity.findViewById(R.id.tracker_weight)).removeTextChangedListener(activity.weightTextWatcher);

               // valueOf works from the double's decimal string, so 0.15 becomes 0.2 and 72.25
               // becomes 72.3.
               BigDecimal rounder = BigDecimal.valueOf(value);
               rounder = rounder.setScale(1, BigDecimal.ROUND_HALF_UP);
               double newValue = rounder.doubleValue();

               ((TextView) activity.findViewById(R.id.wheele_weight_text)).setText(newValue + "");

               ((EditText) activity.findViewById(R.id.tracker_weight)).setText(newValue + "");

               activity.findViewById(R.id.wheele_weight_text).setVisibility(View.VISIBLE);

               if (activity.findViewById(R.id.goal_phablets_tablets_area).getVisibility() != View.VISIBLE)
                  activity.findViewById(R.id.wheel_arrow_down).setVisibility(View.VISIBLE);

               // The listener is notified only for a positive rounded value, while the edited flag
               // is set for any accepted value.
               if (activity.weightListener != null && newValue > 0.0)
               {
                  activity.weightListener.onWeightChanged(activity, -1.0f, false);
               }
               activity.setWeightEdited(true);
            }

            // Returning true marks the action handled; false, reached on a non-matching action or
            // a failure, lets the framework apply its default.
            return true;
         }
      }
      catch (Exception ex)
      {
         AppUtils.logError(ex, "setTextWatcherForGoalText onEditorAction failed");
      }
      return false;
   }

}
