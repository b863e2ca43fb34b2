package com.calvitor;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.mivatia.utils.AppUtils;

/**
 * Puts the got-reward header on top of the screen's root view; a tap on it takes it away.
 */
public class AddHeaderTask implements Runnable {
	private final ViewGroup root;
	private final View header;
	private final Activity activity;

	public AddHeaderTask(ViewGroup root, View header, Activity activity) {
		this.root = root;
		this.header = header;
		this.activity = activity;
	}

	@Override
	public void run() {
		if (root == null || activity.isFinishing()) {
			AppUtils.logEvent("got reward header - no root to add it to", activity);
			return;
		}
		if (header.getParent() != null) {
			((ViewGroup) header.getParent()).removeView(header);
		}
		root.addView(header);
		header.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				root.removeView(header);
			}
		});
	}
}
