package com.mivatia.marketing_utils;

/**
 * Told how a promotion ended: true when the offer was taken.
 */
public interface MarketingListener {

	void onPromotionResult(boolean result);
}
