package com.mivatia.navigation;

/**
 * One drawer entry: its title, its icons and whether a divider follows it.
 */
public class NavigationItem {

	private final String title;
	private final int iconRes;
	private final int activeIconRes;
	private final boolean divider;

	public NavigationItem(String title, int iconRes, int activeIconRes, boolean hasDivider) {
		this.title = title;
		this.iconRes = iconRes;
		this.activeIconRes = activeIconRes;
		this.divider = hasDivider;
	}

	public String getTitle() {
		return title;
	}

	public int getIconRes() {
		return iconRes;
	}

	public int getActiveIconRes() {
		return activeIconRes;
	}

	public boolean hasDivider() {
		return divider;
	}
}
