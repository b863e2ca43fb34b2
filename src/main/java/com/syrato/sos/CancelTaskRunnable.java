package com.syrato.sos;

import android.os.AsyncTask;

import com.mivatia.utils.AppUtils;

/**
 * Cancels the background download task if it has not finished yet
 */
class CancelTaskRunnable implements Runnable {

	final SharedTipsActivity activity;

	CancelTaskRunnable(SharedTipsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			// cancel(false) does not interrupt a running doInBackground. It only marks the task
			// cancelled.
			if (activity.downloadTask != null)
				if (activity.downloadTask.getStatus() != AsyncTask.Status.FINISHED)
					activity.downloadTask.cancel(false);
		} catch (Exception e) {
			AppUtils.logError(e, "timeout error");
		}
	}

}
