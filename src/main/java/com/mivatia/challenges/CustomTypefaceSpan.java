/*
 * A text span that sets a typeface, loaded from an asset path, on the paint used both to measure
 * and to draw the text, so widths match what is drawn. Fonts are cached per path across all spans.
 */
package com.mivatia.challenges;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws the spanned text in a font of the app's assets, as the action bar titles do.
 */
public class CustomTypefaceSpan extends MetricAffectingSpan {

	/**
	 * Shared by every instance and guarded by its own lock, so each asset path is loaded once per
	 * process.
	 */
	private static final Map<String, Typeface> cache = new HashMap<String, Typeface>();

	private final Typeface typeface;

	public CustomTypefaceSpan(Context context, String assetPath) {
		synchronized (cache) {
			Typeface font = cache.get(assetPath);
			if (font == null) {
				font = Typeface.createFromAsset(context.getApplicationContext().getAssets(), assetPath);
				cache.put(assetPath, font);
			}
			typeface = font;
		}
	}

	@Override
	public void updateMeasureState(TextPaint paint) {
		apply(paint);
	}

	@Override
	public void updateDrawState(TextPaint paint) {
		apply(paint);
	}

	private void apply(Paint paint) {
		paint.setTypeface(typeface);
		// Adds subpixel positioning while keeping the paint's other flags.
		paint.setFlags(paint.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
	}
}
