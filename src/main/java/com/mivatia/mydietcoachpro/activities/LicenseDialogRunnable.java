/*
 * Builds and shows the licensing dialog on the MainCategories screen. In retry mode the message
 * and positive button offer another check; otherwise they offer a purchase, and a cancel button is
 * always added. The positive button's listener gets the same retry choice, so its action matches
 * its label. Any failure to show the dialog is logged.
 */
package com.mivatia.mydietcoachpro.activities;

import android.app.AlertDialog;

import com.mivatia.mydietcoachprilib.R;
import com.mivatia.utils.AppUtils;

class LicenseDialogRunnable implements Runnable {

	private final boolean retry;
	final MainCategories categories; 
	LicenseDialogRunnable(MainCategories owner, boolean shouldRetry) {
		retry = shouldRetry;
		this.categories = owner;
	}

	@Override
	public void run() {
		try {
			boolean canRetry = this.retry;

			new AlertDialog.Builder(categories)
					.setTitle(R.string.unlicensed_dialog_title)
					.setMessage(
							canRetry ? R.string.unlicensed_dialog_retry_body
									: R.string.unlicensed_dialog_body)
					.setPositiveButton(
							canRetry ? R.string.retry_button
									: R.string.buy_button,
							new LicenseDialogClickListener(this, canRetry))
					.setNegativeButton(R.string.cancel, new LicenseCancelListener(this)).create().show();


		} catch (Exception e) {
			AppUtils.logError(e,
					"Failed to present licensing dialog");
		}
	}
}
