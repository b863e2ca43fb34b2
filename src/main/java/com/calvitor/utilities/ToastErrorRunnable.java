/*
 * Shows the generic error toast for a failed share, using the application context of the
 * callback's activity, and logs the failure instead of throwing if the toast cannot be shown.
 */
package com.calvitor.utilities;

import android.widget.Toast;

import com.calvitor.R;
import com.mivatia.utils.AppUtils;

class ToastErrorRunnable implements Runnable {
	final FacebookShareCallback callback;

	ToastErrorRunnable(FacebookShareCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		try {
			Toast.makeText(
					this.callback.share.getApplicationContext(),
					R.string.an_error_occurred_please_try_again_later,
					Toast.LENGTH_LONG).show();
		} catch (Exception e) {
			AppUtils.logError(e,
					"failed to toast authentication error");
		}
	}
}
