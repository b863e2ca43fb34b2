package com.mivatia.marketing_utils;

import android.content.Context;

import com.mivatia.utils.AppUtils;

import java.util.Random;

/**
 * Which promotion variant this install sees: drawn once, then kept.
 */
public class MarketingUtils {

	static final String KEY_PROMOTION_VARIANT = "promotion_variant_a";

	/** True for the first variant (layout my_diet_coach_pro_promotion), false for the second. */
	public static boolean shouldShowPromotion(Context context) {
		if (!AppUtils.getPreferences(context).contains(KEY_PROMOTION_VARIANT)) {
			AppUtils.putBoolean(context, KEY_PROMOTION_VARIANT, new Random().nextBoolean());
		}
		return AppUtils.getBoolean(context, KEY_PROMOTION_VARIANT, true);
	}
}
