package com.mivatia.utils;

import android.app.Activity;
import android.content.Context;

import com.android.vending.billing.PlayBilling;

/**
 * The app's purchase state: isPro tells whether the pro upgrade is bought, as in-app billing
 * answers it each time the settings are fetched.
 */
public class AppSettings {

	static final String PRO_SKU = "pro_upgrade";

	private static final AppSettings instance = new AppSettings();

	public boolean isPro;

	private AppSettings() {
	}

	public static AppSettings getInstance(Context context) {
		instance.isPro = PlayBilling.isPurchased(context, PRO_SKU);
		return instance;
	}

	/** Asks billing to buy the upgrade; true when it is owned afterwards. */
	public boolean purchasePro(Activity activity) {
		isPro = PlayBilling.purchase(activity, PRO_SKU);
		return isPro;
	}
}
