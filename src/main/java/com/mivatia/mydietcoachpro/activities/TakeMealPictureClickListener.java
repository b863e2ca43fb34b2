package com.mivatia.mydietcoachpro.activities;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;

import com.mivatia.utils.AppUtils;

/**
 * The meal picture button: starts the camera with request 8210, which onActivityResult handles.
 * (Minimal for the meal editor; the meal photo of issue 15 puts MealPictureClickListener here,
 * with the picture's file and its preview.)
 */
class TakeMealPictureClickListener implements OnClickListener {
	final EditFoodItemActivity200 activity;

	TakeMealPictureClickListener(EditFoodItemActivity200 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		try {
			activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 8210);
		} catch (Exception e) {
			AppUtils.logError(e, "taking picture failed");
		}
	}
}
