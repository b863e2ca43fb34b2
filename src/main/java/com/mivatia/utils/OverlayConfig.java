package com.mivatia.utils;

/**
 * The intro overlay a screen registers for itself: its layout, the screen's class name and title.
 */
public class OverlayConfig {
	private static final OverlayConfig instance = new OverlayConfig();
	private int layout;
	private String activityName;
	private String title;

	public static OverlayConfig getInstance() {
		return instance;
	}

	public void setLayout(int layout) {
		this.layout = layout;
	}

	public void setActivityName(String activityName) {
		this.activityName = activityName;
	}

	public String getActivityName() {
		return activityName;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}
}
