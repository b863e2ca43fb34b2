package com.flurry.android;

import android.content.Context;

/**
 * Stand-in for Flurry analytics, which is not served here: it records nothing.
 */
public final class FlurryAgent {

	public static void onEndSession(Context context) {
	}

	public static void onPageView() {
	}
}
