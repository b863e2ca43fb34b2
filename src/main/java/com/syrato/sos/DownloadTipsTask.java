/*
 * Downloads the latest shared tips off the UI thread through the activity's tips manager. Back on
 * the UI thread, it dismisses the progress dialog and either redisplays the tips or shows an error
 * toast. Cancellation takes that same finishing path with a false result.
 */
package com.syrato.sos;

import android.os.AsyncTask;
import android.widget.Toast;

import com.mivatia.utils.AppUtils;

class DownloadTipsTask extends AsyncTask<Object, Object, Boolean> {
	
	final SharedTipsActivity activity;
	private boolean running = false;
	
	DownloadTipsTask(SharedTipsActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Boolean doInBackground(Object... arg0) {
		boolean downloadedLatest = false;
		try {
			// onCancelled resets this flag before finishing.
			running = true;
			downloadedLatest = activity.tipsManager.downloadAndUpdateLatestTips(activity.getApplicationContext());
		} catch (Exception e) {
			downloadedLatest = false;
			AppUtils.logError(e, "Failure uploading latest tips");
		}
		return downloadedLatest;

	}

	protected void onDownloadFinished(Boolean result) {
		boolean success = false;

		try {
			if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
				activity.progressDialog.dismiss();
			}

			// Success needs both a true result and an uncancelled run; a cancel always ends in the
			// toast.
			if (result && running) {
				activity.displayTips();
				success = true;
			}

		} catch (Exception e) {
			AppUtils.logError(e, "Failure posting latest tips");
		}
		if (!success) {
			Toast.makeText(activity.getApplicationContext(), R.string.a_problem_occured_please_try_again_later,
					Toast.LENGTH_LONG).show();
		}
	}
	
	@Override
    protected void onCancelled() {
		running=false;
		// The false result alone would already force the error toast.
		onDownloadFinished(false);
    }	

	@Override
	protected void onPostExecute(Boolean result) {
		onDownloadFinished(result);
	}
}
