/*
 * Loads the meal picture from activity.mealPicturePath on a background thread. Back on the UI
 * thread it sets the bitmap on the take-picture button and sets hasMealPicture. A null or empty
 * path, a failed load or running out of memory yields null, and then nothing is shown; running out
 * of memory also posts a toast through MemoryWarningRunnable.
 */
package com.mivatia.mydietcoachpro.activities;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.mivatia.utils.AppUtils;
import com.mivatia.utils.BitmapLoader;

class MealPictureLoadTask extends AsyncTask {

    final EditFoodItemActivity activity;

    MealPictureLoadTask(EditFoodItemActivity activity) {
        super();
        this.activity = activity;
    }

    protected Bitmap decodeMealPicture(Void... params) {
        try {
            if (activity.mealPicturePath != null) {
                if (activity.mealPicturePath.length() != 0) {
                    return BitmapLoader.loadBitmap(activity.mealPicturePath);
                }
            }
        } catch (Exception e) {
            AppUtils.logError(e, "Taking meal picture failed");
        } catch (OutOfMemoryError e) {
            AppUtils.logError(e, "Taking meal picture failed");
            // The warning goes through runOnUiThread because the toast cannot be shown from this
            // worker thread.
            activity.runOnUiThread(new MemoryWarningRunnable(this));
        }
        return null;
    }

    @Override
    protected Object doInBackground(Object... arg0) {
        return decodeMealPicture();
    }

    @Override
    protected void onPostExecute(Object param) {
        showMealPicture((Bitmap) param);
    }

    protected void showMealPicture(Bitmap param) {
        // hasMealPicture is only set here, never cleared. TakeMealPictureClickListener uses it to
        // open the preview instead of the camera.
        if (param != null) {
            activity.getTakePictureButton().setImageBitmap(param);
            activity.hasMealPicture = true;
        }
    }
}
