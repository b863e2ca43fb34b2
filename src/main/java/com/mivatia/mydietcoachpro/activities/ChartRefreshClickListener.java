package com.mivatia.mydietcoachpro.activities;

import android.view.View;

/**
 * Each click reloads the chart data from the activity.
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
      activity.reloadData();
   }
}
