/*
 * Opens MyDietCoachProPromActivity from the reminder screen through an explicit ACTION_VIEW
 * intent, then logs an event that names the press.
 */
package com.mivatia.mydietcoachpro.activities;

import android.content.Intent;
import android.view.View;

import com.mivatia.utils.AppUtils;

class ProInfoClickListener implements View.OnClickListener
{
   final ViewReminderActivity activity;

   ProInfoClickListener(ViewReminderActivity viewReminderActivity)
   {
      this.activity = viewReminderActivity;
   }

   @Override
   public void onClick(View v)
   {
      final Intent intent = new Intent(Intent.ACTION_VIEW);
      // Setting the class name makes the intent explicit, so only that activity receives it.
      intent.setClassName(v.getContext(), MyDietCoachProPromActivity.class.getName());
      activity.startActivity(intent);

      AppUtils.logEvent("View Reminder - Show Pro App Info Pressed", activity.getApplicationContext());
   }
}
