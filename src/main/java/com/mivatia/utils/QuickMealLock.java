package com.mivatia.utils;

/**
 * Monitor for loading the quick meals once.
 */
public final class QuickMealLock {
	private QuickMealLock() {
	}
}
