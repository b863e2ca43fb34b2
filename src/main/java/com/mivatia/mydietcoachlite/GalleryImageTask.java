/*
 * Loads an image picked from the gallery on a background thread, saves a copy to a destination
 * path at quality 100, and shows it in the preview activity. The source is tried in order: the
 * path from preview.getRealPathFromUri, then AppUtils.getPathFromContentUri, then decoding the
 * content stream with the MediaStore orientation. Failures post notifier runnables to the UI
 * thread. imagePath is set in decodeImage and read by showImage in onPostExecute.
 */
package com.mivatia.mydietcoachlite;

import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.inspiredapp.imagegallery.ImageGalleryManager;
import com.mivatia.utils.AppUtils;
import com.mivatia.utils.BitmapLoader;

import java.io.InputStream;

class GalleryImageTask extends AsyncTask<Object, Void, Bitmap> {
	String imagePath;
	final MyPicturesPreview preview;

	GalleryImageTask(MyPicturesPreview myPicturesPreview) {
		this.preview = myPicturesPreview;
	}

	/**
	 * params[0] is the destination path as a String and params[1] is the source Uri. It returns
	 * the bitmap, or null when the task is cancelled after decoding or when nothing could be
	 * decoded.
	 */
	protected Bitmap decodeImage(Object... params) {
		Bitmap bmp = null;
		imagePath = (String) params[0];
		Uri imageUri = (Uri) params[1];
		try {
			ContentResolver contentResolver = preview.getContentResolver();

			int orientation = 0;
			// orientation stays 0 when the Uri is null, when the query throws, or when the query
			// does not return exactly one row.
			if (imageUri != null) {
				Cursor cursor = null;
				try {
					//  Determine the camera image orientation
					cursor = contentResolver.query(imageUri,
							new String[] { MediaStore.Images.ImageColumns.ORIENTATION }, null,
							null, null);
					if (cursor != null && cursor.getCount() == 1) {
						cursor.moveToFirst();
						orientation = cursor.getInt(0);
					}
					if (cursor != null) {
						cursor.close();
					}
				}
				catch (Exception e) {
					AppUtils.logError(e, "failed to get media orientation");
				}

			}

			// An empty result here skips the first loader and also skips the second lookup, which
			// only runs on null. For example, "" leaves bmp null, so decoding falls through to the
			// content stream.
			String pathFromUri = preview.getRealPathFromUri(imageUri);
			if (pathFromUri != null && !pathFromUri.equals("")) {
				bmp = BitmapLoader.loadBitmap(preview, pathFromUri, true);
			}
			if (pathFromUri == null) {
				pathFromUri = AppUtils.getPathFromContentUri(preview, imageUri);
				if (pathFromUri != null && !pathFromUri.equals("")) {
					bmp = BitmapLoader.loadBitmap(preview, pathFromUri, true);
				}
			}
			// Only the stream fallback passes the orientation from MediaStore to the decoder. The
			// path loaders receive true instead.
			if (bmp == null) {
				InputStream imageStream =
						contentResolver.openInputStream(Uri.parse(imageUri.toString()));
				bmp = BitmapLoader.decodeStream(imageStream, orientation, preview);
			}
			if (bmp != null) {
				// An empty destination path is only logged; the save below still runs with it.
				if (imagePath == null || imagePath.length() == 0) {
					AppUtils.logError(new Exception("path for image gallery is not valid"), "path for image gallery is not valid");
				}
				// Cancellation is checked only after decoding, so a cancelled task still does the
				// full decode before the bitmap is recycled.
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
			else {
				// No source produced a bitmap, so the user is notified and null is returned.
				preview.runOnUiThread(new GalleryNullBitmapNotifier(this));
			}
		}

		catch (OutOfMemoryError o) {
			AppUtils.logError(o, "Failure getting image from gallery - no memory");
			preview.runOnUiThread(new GalleryOutOfMemoryNotifier(this));
		}
		catch (Exception e) {
			AppUtils.logError(e, "Failure getting image from gallery, general exception");
			preview.runOnUiThread(new GalleryErrorNotifier(this));

		}
		// Reached after a failure. If the save threw after decoding succeeded, bmp is non-null, so
		// the image is still shown even though the error notice was posted.
		return bmp;
	}

	protected void showImage(Bitmap result) {
		if (preview.progressDialog != null) {
			preview.progressDialog.dismiss();
		}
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
		return decodeImage(params);
	}

	@Override
	protected void onPostExecute(Bitmap result) {
		showImage(result);
	}
}
