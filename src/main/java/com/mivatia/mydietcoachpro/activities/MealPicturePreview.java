/*
 * Shows a meal photo whose path arrives in the "meal_picture_path" intent extra, decoded through
 * BitmapLoader. The change-picture button gets an ImageCaptureClickListener. When request 8210
 * returns RESULT_OK, this screen finishes with RESULT_OK and puts picturePath back under the same
 * extra key. Exceptions and out-of-memory errors are caught at the inner and outer levels; each is
 * logged, and memory failures also show toasts.
 */
package com.mivatia.mydietcoachpro.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.mivatia.utils.AppUtils;
import com.mivatia.utils.BitmapLoader;
import com.mivatia.utils.FontUtils;
import com.mivatia.mydietcoachprilib.R;

import com.calvitor.utilities.ActivityTracker;

public class MealPicturePreview extends Activity {
String picturePath;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Any other result code or request code is ignored, and the preview stays open.
		if(resultCode == Activity.RESULT_OK)
			switch(requestCode)
			{
				// result of the picture change request
				case 8210:
				{
				     getIntent();
				     Intent resultIntent = new Intent();
				     // picturePath is assigned only in onCreate in this class, so this is the path
				     // the screen was opened with.
				     resultIntent.putExtra("meal_picture_path", picturePath);
				     setResult(Activity.RESULT_OK,resultIntent);
				     finish();
					break;
				}
			}
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.meal_picture_preview);
		Typeface tf = FontUtils.getTypeface(this);
		Button changePictureButton = (Button) findViewById(R.id.changePictureButton);

		ImageView preview = (ImageView) findViewById(R.id.iv_meal_picture_id);
		// Without the image view, no image is loaded and only a toast is shown; the button is
		// still set up below.
		if (preview != null) {

			try {

				Bundle extras = getIntent().getExtras();
				 // With no extras, the path is "". With extras but no such key, Bundle.getString
				 // yields null. Either value goes to loadBitmap unchanged.
				 picturePath = extras == null ? "" : extras
						.getString("meal_picture_path");
				Bitmap image = null;

					image = BitmapLoader.loadBitmap(this, picturePath, true);

				// A null bitmap leaves the view as laid out, with no message.
				if (image != null) {
					preview.setImageBitmap(image);
				}
				
			} catch (Exception e) {
				AppUtils.logError(e,
						getString(R.string.meal_preview_image_failed));
			} catch (OutOfMemoryError e) {
				Toast.makeText(
						getApplicationContext(),
						R.string.your_device_does_not_have_enough_free_memory_to_display_the_image,
						1000).show();
				AppUtils.logError(e, getString(R.string.not_enough_memory_to_load_meal_image));
				
				Toast.makeText(
						getApplicationContext(),
						R.string.your_device_is_running_out_of_free_memory_please_restart_the_application_or_kill_other_applications,
						3000).show();
			}

		} else {
			Toast.makeText(
	                getApplicationContext(),
	                R.string.motivational_image_is_not_available_please_make_a_new_one_using_the_change_photo_button,
	                1).show();
	
		
		}

		
		// Looked up a second time; if the button is missing, no listener is attached and no error
		// is raised.
		changePictureButton = (Button) findViewById(R.id.changePictureButton);
		if (changePictureButton != null) {

			changePictureButton.setTypeface(tf);
			changePictureButton
					.setOnClickListener(new ImageCaptureClickListener(this));

		}
		}
	catch(Exception e)
		{
			AppUtils.logError(e, "preview meal photo failed");
		}
	catch(OutOfMemoryError e)
		{
		AppUtils.logError(e, "preview meal photo failed - out of memory");
		Toast.makeText(
                getApplicationContext(),
                R.string.your_device_is_running_out_of_free_memory_please_restart_the_application_or_kill_other_applications,
                3000).show();
		}

		ActivityTracker.track(getClass());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		try {			
			AppUtils.unbindDrawables(findViewById(R.id.lo_screen_wrapper_id));
		} catch (Exception e) {
			if(AppUtils.isDebug()){
				AppUtils.logError(e, "unbind drawables failed");
			}
		}
		
		// Garbage collection runs after the drawables are unbound and before the activity is
		// tracked.
		System.gc();
		System.runFinalization();
		System.gc();
		ActivityTracker.track(getClass());
	}

}
