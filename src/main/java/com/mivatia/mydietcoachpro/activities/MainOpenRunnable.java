/*
 * Opens the MainCategories screen from Main only while the owner Main, held by a weak reference,
 * has not been collected. Errors while opening are logged.
 */
package com.mivatia.mydietcoachpro.activities;

import com.mivatia.utils.AppUtils;

import java.lang.ref.WeakReference;

class MainOpenRunnable implements Runnable {

	final Main activity;

	public WeakReference<Main> activityRef;

	MainOpenRunnable(Main main, Main owner) {
		this.activity = main;
		activityRef = new WeakReference<Main>(owner);
	}

	@Override
	public void run() {
		try {
			if (activityRef.get() == null) {
				return;
			}

			MainCategories.open(
					activity);
		} catch (Exception e) {
			AppUtils.logError(e, "error opening main");
		}
	}
}
