/*
 * Opens the activity's context menu for the clicked view only while the chart has a selected
 * point; otherwise the click does nothing.
 */
package com.mivatia.mydietcoachpro.activities;

import android.view.View;

class ChartMenuClickListener implements View.OnClickListener
{
   final WeightChartActivity activity;

   ChartMenuClickListener(WeightChartActivity weightChartActivity)
   {
      this.activity = weightChartActivity;
   }

   @Override
   public void onClick(View view)
   {
      if ((activity.chartView.getCurrentSeriesAndPoint() != null))
         activity.openContextMenu(view);
   }
}
