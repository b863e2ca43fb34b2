/*
 * Caches the regular typeface in a static field on first use and derives the bold one from it on
 * each call.
 */
package com.mivatia.utils;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The app's typefaces, read once from its assets.
 */
public class FontUtils {

	public static final String REGULAR_FONT = "fonts/MuseoSansRounded-300.otf";

	private static Typeface regular;

	public static Typeface getTypeface(Context context) {
		if (regular == null) {
			regular = Typeface.createFromAsset(context.getAssets(), REGULAR_FONT);
		}
		return regular;
	}

	public static Typeface getBoldTypeface(Context context) {
		// A new bold Typeface is made on every call; only the regular one is cached.
		return Typeface.create(getTypeface(context), Typeface.BOLD);
	}
}
