/*
 * Builds the chart's context menu from the point currently selected in chartView. The series of
 * that point chooses between the goal menu and the weight menu.
 */
package com.mivatia.mydietcoachpro.activities;

import android.view.ContextMenu;
import android.view.View;

import com.mivatia.mydietcoachprilib.R;
import com.mivatia.utils.AppUtils;

import org.achartengine.model.SeriesSelection;

class ChartContextMenuListener implements View.OnCreateContextMenuListener
{
   final WeightChartActivity activity;

   ChartContextMenuListener(WeightChartActivity weightChartActivity)
   {
      this.activity = weightChartActivity;
   }

   @Override
   public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo)
   {
      try
      {
         SeriesSelection series = activity.chartView.getCurrentSeriesAndPoint();
         // With no selected point nothing is inflated, so the menu stays empty.
         if (series != null)
         {
            // Series index 1 gets the goal editing menu and any other index gets the weight
            // editing menu. Both headers read the value cast to float plus the unit, so 72.5 shows
            // as "72.5 " followed by getWeightUnit().
            if (series.getSeriesIndex() == 1)
            {
               activity.getMenuInflater().inflate(R.menu.edit_goal_context_menu, menu);
               menu.setHeaderTitle(String.valueOf((float) series.getValue()) + " " + activity.getWeightUnit());
            }
            else
            {
               activity.getMenuInflater().inflate(R.menu.edit_weight_context_menu, menu);
               menu.setHeaderTitle(String.valueOf((float) series.getValue()) + " " + activity.getWeightUnit());
            }
         }
      }
      catch (Exception e)
      {
         // Any failure is logged and swallowed, leaving whatever was inflated so far.
         AppUtils.logError(e, "weight chart context menu failed");
      }
   }
}
