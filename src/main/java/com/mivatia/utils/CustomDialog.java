/*
 * Rating dialog whose buttons all feed one answer to RateAppBase.onAnswer, together with the
 * listener stored by setRateResultListener. Subclasses that build their content in code use the
 * protected constructor, set the content, then call bindButtons, since findViewById only finds
 * views already in the content.
 */
package com.mivatia.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.mivatia.marketing_utils.RateAppBase;
import com.mivatia.marketing_utils.RateResultListener;
import com.mivatia.mydietcoachprilib.R;

/**
 * A rating dialog drawn from a layout. Its rate (rate_us_5 or rate_us_star), later (LaterButton)
 * and never buttons answer it; a layout may hold any of them.
 */
public class CustomDialog extends Dialog implements View.OnClickListener {

	private final Context owner;
	private RateResultListener listener;

	public CustomDialog(Context context, int layout) {
		this(context);
		setContentView(layout);
		bindButtons();
	}

	protected CustomDialog(Context context) {
		super(context);
		owner = context;
		// Must come before any content is set, because the platform refuses window feature
		// requests after setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	public void setRateResultListener(RateResultListener listener) {
		this.listener = listener;
	}

	protected void bindButtons() {
		for (int id : new int[] { R.id.rate_us_5, R.id.rate_us_star, R.id.LaterButton, R.id.never }) {
			View button = findViewById(id);
			if (button != null) {
				button.setOnClickListener(this);
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Any bound button other than later or never counts as rate, so rate_us_5 and rate_us_star
		// give the same answer.
		int answer = RateAppBase.ANSWER_RATE;
		if (v.getId() == R.id.LaterButton) {
			answer = RateAppBase.ANSWER_LATER;
		} else if (v.getId() == R.id.never) {
			answer = RateAppBase.ANSWER_NEVER;
		}
		dismiss();
		RateAppBase.onAnswer(owner, answer, listener);
	}
}
