/*
 * Shows a long toast telling the user that free memory is running out. MealPictureLoadTask posts
 * it to the UI thread after an OutOfMemoryError, and it reaches the activity through that task's
 * activity field.
 */
package com.mivatia.mydietcoachpro.activities;

import android.widget.Toast;

import com.mivatia.mydietcoachprilib.R;

class MemoryWarningRunnable implements Runnable {

    final MealPictureLoadTask task;

    MemoryWarningRunnable(MealPictureLoadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        Toast.makeText(
                task.activity.getApplicationContext(),
                R.string.your_device_is_running_out_of_free_memory_please_restart_the_application_or_kill_other_applications,
                Toast.LENGTH_LONG).show();
    }

}
