package com.mivatia.utils;

/**
 * Monitor for loading the reminder catalogues once.
 */
public final class ReminderLock {
	private ReminderLock() {
	}
}
