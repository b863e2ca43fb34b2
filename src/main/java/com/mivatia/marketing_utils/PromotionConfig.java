package com.mivatia.marketing_utils;

/**
 * How a promotion is shown: a closable promotion hides itself when cancelled, otherwise its
 * screen closes.
 */
public class PromotionConfig {

	public boolean closable = true;
	public PromotionType type = PromotionType.diet_coach_promotion;
}
