package com.mivatia.utils;

/**
 * What SettingsFragment asks of the activity that holds it.
 */
public interface SettingsCallbacks {
	void closeSettings();
	void hideSettingsFragment(boolean bShowDefaultScreen);
}
