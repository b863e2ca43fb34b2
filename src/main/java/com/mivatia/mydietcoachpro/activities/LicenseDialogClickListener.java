/*
 * Handles the positive button of the licensing dialog. In retry mode it runs the license check on
 * MainCategories again. Otherwise it opens the app's store listing, built from the package name,
 * or shows a toast if nothing can handle that link. Both paths log which choice was made.
 */
package com.mivatia.mydietcoachpro.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.mivatia.mydietcoachprilib.R;
import com.mivatia.utils.AppUtils;

class LicenseDialogClickListener implements DialogInterface.OnClickListener {


	boolean retry = false;
	final LicenseDialogRunnable runnable;
	LicenseDialogClickListener(LicenseDialogRunnable owner, boolean value){
		this.runnable = owner;
		retry = value;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// retry is fixed at construction and matches the button label the dialog showed.
		if (retry) {
			runnable.categories.retryLicenseCheck();
			AppUtils.logEvent(
					"Licensing - dialog retry pressed",
					runnable.categories);
		} else {
			// start market intent
			Intent marketIntent = new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("http://market.android.com/details?id="
							+ runnable.categories.getPackageName()));

			// make sure market app is available
			if (marketIntent
					.resolveActivity(runnable.categories
							.getPackageManager()) != null) {
				runnable.categories.startActivity(marketIntent);
			} else {

				// app_not_exist
				Toast.makeText(
						runnable.categories,
						R.string.app_is_not_available,
						Toast.LENGTH_LONG).show();

			}

			AppUtils.logEvent(
					"Licensing - buy from market pressed",
					runnable.categories);
		}
	}
}
