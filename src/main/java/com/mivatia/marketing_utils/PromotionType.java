package com.mivatia.marketing_utils;

/**
 * The promotions the app shows.
 */
public enum PromotionType {
	diet_coach_promotion
}
