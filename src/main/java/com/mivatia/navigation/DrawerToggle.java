package com.mivatia.navigation;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.View;

/**
 * The drawer toggle of the action bar's home button; keeps its host's open flag current.
 */
public class DrawerToggle extends ActionBarDrawerToggle {

	private final NavigationDrawerActivityBase host;

	public DrawerToggle(NavigationDrawerActivityBase host, Activity activity, DrawerLayout drawerLayout,
			int openRes, int closeRes) {
		super(activity, drawerLayout, openRes, closeRes);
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
