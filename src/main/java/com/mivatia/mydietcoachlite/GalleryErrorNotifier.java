package com.mivatia.mydietcoachlite;

import android.widget.Toast;

import com.mivatia.mydietcoachprilib.R;

/**
 * Posted to the UI thread when the gallery's picture could not be read or saved: a long toast
 * (the task has logged it).
 */
class GalleryErrorNotifier implements Runnable {
	final GalleryImageTask task;

	GalleryErrorNotifier(GalleryImageTask galleryImageTask) {
		task = galleryImageTask;
	}

	@Override
	public void run() {
		Toast.makeText(task.preview.getApplicationContext(), R.string.error_getting_image_from_gallery,
				Toast.LENGTH_LONG).show();
	}
}
