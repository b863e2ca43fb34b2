package com.mivatia.navigation;

import android.app.Activity;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

/**
 * The drawer toggle for platforms before the material action bar, drawing the given drawer icon;
 * keeps its host's open flag current.
 */
@SuppressWarnings("deprecation")
public class DrawerToggleCompat extends ActionBarDrawerToggle {

	private final NavigationDrawerActivityBase host;

	public DrawerToggleCompat(NavigationDrawerActivityBase host, Activity activity, DrawerLayout drawerLayout,
			int drawerImageRes, int openRes, int closeRes) {
		super(activity, drawerLayout, drawerImageRes, openRes, closeRes);
		this.host = host;
	}

	@Override
	public void onDrawerOpened(View drawerView) {
		super.onDrawerOpened(drawerView);
		setDrawerOpened(true);
	}

	@Override
	public void onDrawerClosed(View drawerView) {
		super.onDrawerClosed(drawerView);
		setDrawerOpened(false);
	}

	/** A toggle of another kind of host overrides this to set that host's flag. */
	protected void setDrawerOpened(boolean opened) {
		host.drawerOpened = opened;
	}
}
