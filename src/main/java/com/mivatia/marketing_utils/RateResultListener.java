package com.mivatia.marketing_utils;

/**
 * Told the answer to the rating dialog: true when the user chose to rate the app.
 */
public interface RateResultListener {

	void onRateResult(boolean rated);
}
