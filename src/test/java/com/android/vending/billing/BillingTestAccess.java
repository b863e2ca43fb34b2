package com.android.vending.billing;

/**
 * Test-only switch of the billing stand-in: the one place that may make it answer paid.
 */
public final class BillingTestAccess {

	public static void setPaid(boolean paid) {
		PlayBilling.paid = paid;
	}
}
