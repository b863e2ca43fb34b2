package com.mivatia.utils;

import android.content.Context;

/**
 * Sharing with the fitness service. No fitness service is reachable in this build, so sharing is
 * never enabled.
 */
public class GoogleFitBaseIntegrator {

	public static boolean isEnabled(Context context) {
		return false;
	}
}
