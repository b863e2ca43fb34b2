package com.facebook;

import android.content.Context;

/**
 * Stand-in for the Facebook SDK's entry point (the SDK is not served here): it keeps the
 * application context and needs no app id or login.
 */
public final class FacebookSdk {
	private static Context applicationContext;

	private FacebookSdk() {
	}

	public static synchronized void sdkInitialize(Context context) {
		applicationContext = context.getApplicationContext();
	}

	public static synchronized boolean isInitialized() {
		return applicationContext != null;
	}
}
