/*
 * Handles taps on the meal picture button. With a picture already loaded, it opens
 * MealPicturePreview with the picture path. Otherwise it creates a new image path, keeps it in
 * lastPicturePath and through AppUtils.putString under last_path, and starts the camera with that
 * path as the output. Both are started for a result with request code 8210.
 */
package com.mivatia.mydietcoachpro.activities;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;

import com.inspiredapp.imagegallery.ImageFileUtils;
import com.mivatia.utils.AppUtils;

class TakeMealPictureClickListener implements OnClickListener {

    final EditFoodItemActivity activity;

    TakeMealPictureClickListener(EditFoodItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // An existing meal picture opens in a larger preview; otherwise the camera is started
        if (activity.hasMealPicture) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setClassName(activity.getApplicationContext(),
                    MealPicturePreview.class.getName());
            Bundle b = new Bundle();
            b.putString("meal_picture_path",
                    activity.mealPicturePath);
            intent.putExtras(b);
            activity.startActivityForResult(intent,
                    8210);
        } else {
            Intent imageCaptureIntent = new Intent(
                    MediaStore.ACTION_IMAGE_CAPTURE);
            try {
                // The path is recorded before the camera starts, so it is known when the result
                // comes back.
                activity.lastPicturePath = ImageFileUtils.createImagePath(activity.getApplicationContext());
                imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        ImageFileUtils.getOutputUri(activity, activity.lastPicturePath));
                AppUtils.putString(activity.getApplicationContext(),
                        "last_path", activity.lastPicturePath);
                activity.startActivityForResult(imageCaptureIntent,
                        8210);
            } catch (Exception e) {
                AppUtils.logError(e, "taking picture failed");
            }
        }
    }

}
