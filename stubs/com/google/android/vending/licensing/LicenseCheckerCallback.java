package com.google.android.vending.licensing;

/**
 * Stand-in for Google Play licensing's callback, which is not served here.
 */
public interface LicenseCheckerCallback {

	void allow(int reason);

	void dontAllow(int reason);

	void applicationError(int errorCode);
}
