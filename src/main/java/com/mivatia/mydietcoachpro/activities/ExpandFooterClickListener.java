/*
 * Toggles the nutrients panel between visible and gone on each click, gives the optional separator
 * the same state, and then re-lays out the footer.
 */
package com.mivatia.mydietcoachpro.activities;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.LinearLayout;

/**
 * Shows or hides the day's nutrients above the journal's footer.
 */
class ExpandFooterClickListener implements OnClickListener {
	final DailyEventsActivity activity;
	final LinearLayout nutrients;
	final ImageButton expand;
	final LinearLayout footer;
	final View separator;

	ExpandFooterClickListener(DailyEventsActivity activity, LinearLayout nutrients, ImageButton expand,
			LinearLayout footer, View separator) {
		this.activity = activity;
		this.nutrients = nutrients;
		this.expand = expand;
		this.footer = footer;
		this.separator = separator;
	}

	@Override
	public void onClick(View view) {
		// Anything but VISIBLE, INVISIBLE included, counts as hidden, so a click sets VISIBLE or
		// GONE.
		int shown = nutrients.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
		nutrients.setVisibility(shown);
		// A null separator is allowed; only the panel toggles then.
		if (separator != null)
			separator.setVisibility(shown);
		footer.requestLayout();
	}
}
