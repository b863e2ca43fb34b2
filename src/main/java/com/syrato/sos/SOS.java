/*
 * Builds the hurdles list from the situations string array, one tappable row per entry, and wires
 * the shared-tips and upgrade buttons. Revealing the list and trying the overlay depend on the
 * window's enter transition. A listener reports when it starts, and a fallback posted on handler
 * counts it as aborted if it has not started within TRANSITION_WAIT. The shown flag lets that
 * reveal run only once, whichever path reaches it first, and onDestroy drops queued callbacks on
 * both handlers.
 */
package com.syrato.sos;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.transition.Transition;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivatia.utils.AppUtils;

/**
 * The hurdles screen: the situations that make dieting hard, each opening its coaching tips, and
 * the way to the tips other users share.
 */
public class SOS extends Activity {

	/** Time after which a transition that never started counts as aborted. */
	static final long TRANSITION_WAIT = 1000;

	boolean showOverlayPending = false;
	Handler animationHandler;
	View animationTarget;
	private boolean transitionStarted = false;
	private boolean shown = false;
	private final Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sos);
		AppUtils.trackScreen(this, "SOS");

		ViewGroup situations = (ViewGroup) findViewById(R.id.tl_sos_wrapper);
		CharSequence[] names = getResources().getTextArray(R.array.situations);
		LayoutInflater inflater = getLayoutInflater();
		SituationClickListener listener = new SituationClickListener(this);
		for (int i = 0; i < names.length; i++) {
			// The row is inflated against the container to get its layout params but is attached
			// only by addView below; its tag is its index in names, so the third situation carries
			// 2.
			View row = inflater.inflate(R.layout.tips_row_item, situations, false);
			((TextView) row.findViewById(R.id.tips_text)).setText(names[i]);
			row.findViewById(R.id.tips_image).setVisibility(View.GONE);
			row.setTag(i);
			row.setOnClickListener(listener);
			situations.addView(row);
		}
		findViewById(R.id.bt_shared_tips).setOnClickListener(new SharedTipsClickListener(this));
		findViewById(R.id.iv_upgrade_pro_id).setOnClickListener(new ProPromClickListener(this));

		animationTarget = situations;
		showOverlayPending = true;
		Transition enter = getWindow().getEnterTransition();
		if (enter != null) {
			enter.addListener(new SosTransitionListener(this));
			// Fallback: if no start was reported within 1000 ms, the list is revealed anyway
			// instead of waiting further.
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					if (!transitionStarted) {
						onEnterTransitionAborted();
					}
				}
			}, TRANSITION_WAIT);
		} else {
			onEnterTransitionAborted();
		}
	}

	void onEnterTransitionStarted() {
		transitionStarted = true;
		animationTarget.setVisibility(View.INVISIBLE);
	}

	/** Shows the screen without its animation and tries the overlay at once. */
	void onEnterTransitionAborted() {
		if (shown) {
			return;
		}
		shown = true;
		animationTarget.setVisibility(View.VISIBLE);
		if (showOverlayPending) {
			showOverlayPending = false;
			OverlayManager.tryShowOverlay(SOS.class.getName(), this);
		}
	}

	@Override
	protected void onDestroy() {
		handler.removeCallbacksAndMessages(null);
		if (animationHandler != null) {
			animationHandler.removeCallbacksAndMessages(null);
		}
		super.onDestroy();
	}
}
