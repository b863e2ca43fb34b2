package com.mivatia.mydietcoachpro.activities;

import android.view.View;

/**
 * The chart's add button: each click opens the add dialog.
 */
class ChartRefreshClickListener implements View.OnClickListener
{
   final WeightChartActivity activity;

   ChartRefreshClickListener(WeightChartActivity weightChartActivity)
   {
      this.activity = weightChartActivity;
   }

   @Override
   public void onClick(View v)
   {
      activity.showAddWeightDialog();
   }
}
