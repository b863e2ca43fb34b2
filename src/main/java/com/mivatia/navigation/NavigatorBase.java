package com.mivatia.navigation;

import android.content.Context;

/**
 * Holds the app's one navigator and the screen that hosts its drawer: each screen records itself
 * through openDefault (or initialize) before it hands the navigator to its drawer.
 */
public abstract class NavigatorBase {

	protected static Navigator instance;

	protected Context appContext;

	public static Navigator getCurrent() {
		return instance;
	}

	public static Navigator getInstance() {
		return getCurrent();
	}

	/** Records the given screen as the host of the navigator made so far. */
	public static void initialize(Context context) {
		if (instance instanceof NavigatorBase) {
			((NavigatorBase) instance).openDefaultScreen(context);
		}
	}

	/** The drawer's routes start from the screen recorded here. */
	protected void openDefaultScreen(Context context) {
		appContext = context;
	}
}
