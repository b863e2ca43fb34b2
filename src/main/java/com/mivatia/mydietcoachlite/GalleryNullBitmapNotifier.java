/*
 * Posted by GalleryImageTask to the UI thread when no source produced a bitmap. It shows a long
 * toast and logs the failure.
 */
package com.mivatia.mydietcoachlite;

import android.widget.Toast;

import com.mivatia.mydietcoachprilib.R;
import com.mivatia.utils.AppUtils;

class GalleryNullBitmapNotifier implements Runnable {
	final GalleryImageTask task;

	GalleryNullBitmapNotifier(GalleryImageTask galleryImageTask) {
		task = galleryImageTask;
	}

	@Override
	public void run() {
		Toast.makeText(task.preview.getApplicationContext(), R.string.error_getting_image_from_gallery,
				Toast.LENGTH_LONG).show();
		AppUtils.logError(new Exception("bitmap out of image gallery is null"), "bitmap out of image gallery is null");

	}
}
