/*
 * Logs an event when the cancel button of the licensing dialog is pressed. It does nothing else,
 * and the dialog itself is closed by the framework.
 */
package com.mivatia.mydietcoachpro.activities;

import android.content.DialogInterface;

import com.mivatia.utils.AppUtils;

class LicenseCancelListener implements DialogInterface.OnClickListener {
	final LicenseDialogRunnable runnable;
	LicenseCancelListener(LicenseDialogRunnable owner){
		this.runnable=owner;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		AppUtils.logEvent(
				"Licensing - dialog cancelled",
				runnable.categories);
	}

}
