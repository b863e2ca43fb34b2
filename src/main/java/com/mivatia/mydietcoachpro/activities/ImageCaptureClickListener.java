/*
 * Starts the device camera for a new meal picture. It creates the target file, stores its path on
 * the MealPicturePreview and asks the camera to write the picture there, using request code 8210.
 * If no camera app resolves the intent, a toast says so instead.
 */
package com.mivatia.mydietcoachpro.activities;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.inspiredapp.imagegallery.GalleryUtils;
import com.inspiredapp.imagegallery.ImageFileUtils;
import com.mivatia.mydietcoachprilib.R;
import com.mivatia.utils.AppUtils;

class ImageCaptureClickListener implements OnClickListener {

	final MealPicturePreview preview;
	
	ImageCaptureClickListener(MealPicturePreview owner) {
		this.preview =owner;
	}

	@Override
	public void onClick(View view) {

		// launch camera
		Intent intent = new Intent(
				MediaStore.ACTION_IMAGE_CAPTURE);

		try {
			// create file for picture
			String  _picturePath = GalleryUtils.createPictureFile(preview.getApplicationContext());
			// The path is stored before the camera is checked, so it is set even when no camera
			// app is found.
			preview.picturePath=_picturePath;

			intent.putExtra(MediaStore.EXTRA_OUTPUT,
					ImageFileUtils.getOutputUri(preview, _picturePath));

			// start camera activity
			if (intent.resolveActivity(preview
					.getPackageManager()) != null) {

				preview.startActivityForResult(
						intent, 8210);

			} else {
				// app_not_exist
				Toast.makeText(
						preview,
						R.string.app_is_not_available,
						Toast.LENGTH_LONG).show();

			}
		} catch (Exception e) {
			AppUtils.logError(e,
					"taking picture failed");
		}
	}
}
