package com.calvitor;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;

import com.mivatia.navigation.DrawerToggleCompat;

/**
 * The tab screens' drawer toggle before the material action bar: the drawer base's compat toggle,
 * keeping GamifiedTabActivity's open flag.
 */
public class LegacyDrawerToggle extends DrawerToggleCompat {

	private final GamifiedTabActivity host;

	public LegacyDrawerToggle(Activity activity, GamifiedTabActivity host, DrawerLayout drawerLayout,
			int drawerImageRes, int openRes, int closeRes) {
		super(null, activity, drawerLayout, drawerImageRes, openRes, closeRes);
		this.host = host;
	}

	@Override
	protected void setDrawerOpened(boolean opened) {
		host.drawerOpen = opened;
	}
}
