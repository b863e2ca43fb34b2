package com.syrato.sos;

/**
 * One screen's intro overlay and its counters (see OverlayManager).
 */
class OverlayEntry {
	String className;
	int timesToDisplay = 0;
	// A screen with no default shows every attempt rather than dividing by zero.
	int displayInterval = 1;
	int layoutId;
	int timesWatched = 0;
	int displayAttempts = 0;
	boolean doNotShowAgain = false;
}
