package com.android.vending.billing;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for Google Play in-app billing, which is not served here: the service is there, but
 * nothing is ever bought. Every purchase check answers unpaid and every purchase ends unpaid.
 */
public final class PlayBilling {

	/** Only the tests' own code, in this package, sets this. */
	static boolean paid;

	private PlayBilling() {
	}

	public static boolean isAvailable(Context context) {
		return true;
	}

	public static boolean isPurchased(Context context, String sku) {
		return paid;
	}

	/** Opens no purchase flow; answers whether the item is owned afterwards. */
	public static boolean purchase(Activity activity, String sku) {
		return paid;
	}
}
