/*
 * Dismisses the weight chart's disclaimer on the first touch of any kind. It clears the overlay
 * background, hides the three disclaimer panels and stores a flag recording that the disclaimer
 * was seen.
 */
package com.mivatia.mydietcoachpro.activities;

import android.view.MotionEvent;
import android.view.View;

import com.mivatia.mydietcoachprilib.R;
import com.mivatia.utils.AppUtils;

class WeightDisclaimerTouchListener implements View.OnTouchListener
{
   final WeightChartActivity activity;

   WeightDisclaimerTouchListener(WeightChartActivity weightChartActivity)
   {
      this.activity = weightChartActivity;
   }

   @Override
   public boolean onTouch(View arg0, MotionEvent arg1)
   {
      activity.disclaimersView.setBackgroundColor(android.graphics.Color.TRANSPARENT);
      activity.findViewById(R.id.ll_add_disclaimer).setVisibility(View.GONE);
      activity.findViewById(R.id.ll_edit_disclaimer).setVisibility(View.GONE);
      activity.findViewById(R.id.ll_more_measurements).setVisibility(View.GONE);
      AppUtils.putBoolean(activity.getApplicationContext(), "Weight_Disclaimer_viewed", true);
      // Returning false leaves the touch unconsumed, so the same event still reaches the view's
      // other handlers.
      return false;
   }
}
