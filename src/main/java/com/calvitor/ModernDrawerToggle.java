package com.calvitor;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;

import com.mivatia.navigation.DrawerToggle;

/**
 * The tab screens' drawer toggle: the drawer base's toggle, keeping GamifiedTabActivity's open flag.
 */
public class ModernDrawerToggle extends DrawerToggle {

	private final GamifiedTabActivity host;

	public ModernDrawerToggle(Activity activity, GamifiedTabActivity host, DrawerLayout drawerLayout,
			int openRes, int closeRes) {
		super(null, activity, drawerLayout, openRes, closeRes);
		this.host = host;
	}

	@Override
	protected void setDrawerOpened(boolean opened) {
		host.drawerOpen = opened;
	}
}
