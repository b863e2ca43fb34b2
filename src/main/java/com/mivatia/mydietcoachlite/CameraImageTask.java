/*
 * Loads a camera photo from a file path on a background thread, writes it back to the same path at
 * quality 100, and then shows it in the preview activity on the UI thread. doInBackground hands
 * off to decodeCameraImage and onPostExecute to showCameraImage. imagePath is set in the first
 * step and read in the second. Both steps dismiss the preview's progress dialog when there is one.
 */
package com.mivatia.mydietcoachlite;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.inspiredapp.imagegallery.ImageGalleryManager;
import com.mivatia.utils.AppUtils;
import com.mivatia.utils.BitmapLoader;

class CameraImageTask extends AsyncTask<Object, Void, Bitmap> {
	/**
	 * Set on the background thread from params[0] and read later on the UI thread by
	 * showCameraImage.
	 */
	String imagePath;
	final MyPicturesPreview preview;

	CameraImageTask(MyPicturesPreview myPicturesPreview) {
		this.preview = myPicturesPreview;
	}

	/**
	 * params[0] must be the String path. The loaded bitmap is returned, or null if the task was
	 * cancelled after loading, because the bitmap is then recycled. If loading throws, bmp stays
	 * null.
	 */
	protected Bitmap decodeCameraImage(Object... params) {
		Bitmap bmp = null;
		imagePath = (String) params[0];
		try {
			bmp = BitmapLoader.loadBitmap(preview, imagePath, true);
			try {
				if (!isCancelled()) {
					BitmapLoader.saveBitmap(preview, 
							bmp, 
							100,  
							imagePath);
					return bmp;
				}
				else {
					bmp.recycle();
					return null;
				}
			}
			catch (Exception e1) {
				// Only the save failed here, so the bitmap that was already loaded is still
				// returned at the end.
				AppUtils.logError(e1, "Failed to save image in a smaller resolution");
			}
		}
		catch (Exception e) {
			AppUtils.logError(e, "Failure getting image from camera");
		}
		catch (OutOfMemoryError o) {
			AppUtils.logError(o, "Failure getting image from camera - no memory");
			// The out-of-memory notice is posted to the UI thread because this method runs on the
			// background thread.
			preview.runOnUiThread(new CameraOutOfMemoryNotifier(this));
		}
		finally {
			if (preview.progressDialog != null) {
				preview.progressDialog.dismiss();
			}
		}
		return bmp;
	}

	protected void showCameraImage(Bitmap result) {
		if (preview.progressDialog != null) {
			preview.progressDialog.dismiss();
		}
		// Only a non-null bitmap from a task that was not cancelled is added to the gallery and
		// shown. Buttons are then switched with (false, true).
		if (result != null && !isCancelled()) {
			ImageGalleryManager.addImage(
					preview.getApplicationContext(), 
					imagePath);
			preview.setImage(result, imagePath);
			preview.updateButtons(false, true);
		}
	}

	@Override
	protected Bitmap doInBackground(Object... params) {
		return decodeCameraImage(params);
	}

	@Override
	protected void onPostExecute(Bitmap result) {
		showCameraImage(result);
	}
}
