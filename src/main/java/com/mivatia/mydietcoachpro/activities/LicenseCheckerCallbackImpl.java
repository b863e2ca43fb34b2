/*
 * Receives license check results for MainCategories. An allowed result does nothing, and an
 * application error is logged with its code. A denial is logged and shows the licensing dialog,
 * which offers a retry only when the policy reason is RETRY. Each callback returns early if the
 * activity is finishing.
 */
package com.mivatia.mydietcoachpro.activities;

import com.google.android.vending.licensing.LicenseCheckerCallback;
import com.google.android.vending.licensing.Policy;
import com.mivatia.utils.AppUtils;

class LicenseCheckerCallbackImpl implements LicenseCheckerCallback {

	final MainCategories activity;
	
	LicenseCheckerCallbackImpl(MainCategories owner) {
		this.activity = owner;
	}

	@Override
	public void allow(int reason) {

		if (activity.isFinishing()) {
			return;
		}
	}

	@Override
	public void applicationError(int errorCode) {

		if (activity.isFinishing()) {
			return;
		}

		AppUtils.logEvent(
				"licensing error code " + String.valueOf(errorCode),
				activity.getApplicationContext());
	}

	@Override
	public void dontAllow(int reason) {

		try {
			if (activity.isFinishing()) {
				return;
			}

			AppUtils.logEvent(
					"Licensing - Application is not licenesed policy reason: "
							+ String.valueOf(reason), activity);

			activity.showLicensingDialog(reason == Policy.RETRY);

		} catch (Exception e) {
			AppUtils.logError(e,
					"Licensing - not allow callback failed");
		}
	}
}
