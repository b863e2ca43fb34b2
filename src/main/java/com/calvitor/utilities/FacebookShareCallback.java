/*
 * Receives the share dialog's outcome for a FacebookShare activity and finishes that activity on
 * every outcome: success is also logged as an analytics event, cancel only to the log, and an
 * error first posts a toast to the UI thread.
 */
package com.calvitor.utilities;

import android.util.Log;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.mivatia.utils.AppUtils;

class FacebookShareCallback implements FacebookCallback<Sharer.Result> {
	final FacebookShare share;

	FacebookShareCallback(FacebookShare share) {
		this.share = share;
	}

	private void showErrorAndFinish() {
		// ToastErrorRunnable reaches the activity through this callback's share field.
		this.share.runOnUiThread(new ToastErrorRunnable(this));
		this.share.finish();
	}

	public void onShareSucceeded(Sharer.Result result) {

		Log.d("facebook", "succeeded");
		AppUtils.logEvent("Facebook - Shared Succeeded", this.share);
		this.share.finish();
	}

	@Override
	public void onCancel() {
		Log.d("facebook", "cancelled");
		this.share.finish();
	}

	@Override
	public void onError(FacebookException error) {

		Log.d("facebook", "error");
		showErrorAndFinish();
	}

	@Override
	public void onSuccess(Sharer.Result pResult) {
		onShareSucceeded(pResult);
	}
}
