package com.mivatia.mydietcoachlite;

import android.widget.Toast;

import com.mivatia.mydietcoachprilib.R;

/**
 * Posted to the UI thread when the device ran out of memory reading the picture: a long toast
 * (the task has logged it).
 */
class CameraOutOfMemoryNotifier implements Runnable {
	final CameraImageTask task;

	CameraOutOfMemoryNotifier(CameraImageTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		Toast.makeText(task.preview.getApplicationContext(),
				R.string.error_getting_image_not_enough_free_memory_on_device, Toast.LENGTH_LONG).show();
	}
}
