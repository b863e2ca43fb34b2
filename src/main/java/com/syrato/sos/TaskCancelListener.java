/*
 * When the progress dialog is cancelled, asks the activity's download task to cancel without
 * interrupting its thread.
 */
package com.syrato.sos;

import android.content.DialogInterface;

class TaskCancelListener implements DialogInterface.OnCancelListener {
	final SharedTipsActivity activity;

	TaskCancelListener(SharedTipsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		activity.downloadTask.cancel(false);
	}
}
