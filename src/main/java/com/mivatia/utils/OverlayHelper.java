package com.mivatia.utils;

/**
 * Holds the help overlay to show next: its layout and the key it is remembered by.
 */
public class OverlayHelper {
	private static final OverlayHelper instance = new OverlayHelper();
	private int overlayLayout;
	private String overlayKey;

	public static OverlayHelper getInstance() {
		return instance;
	}

	public void setOverlayLayout(int layout) {
		overlayLayout = layout;
	}

	public int getOverlayLayout() {
		return overlayLayout;
	}

	public void setOverlayKey(String key) {
		overlayKey = key;
	}

	public String getOverlayKey() {
		return overlayKey;
	}
}
