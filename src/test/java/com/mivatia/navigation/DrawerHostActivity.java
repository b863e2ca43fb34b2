/*
 * Test activity that builds a drawer screen in code: a DrawerLayout holding a plain content view
 * and the inflated drawer layout. It then sets the action bar, opens the default route and
 * installs the drawer listener and slider. Tests set the static navigator before building it to
 * record routes; when it is null, the app's AppNavigator handles taps.
 */
package com.mivatia.navigation;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvitor.AndroidCompatibleActivityBase;
import com.mivatia.mydietcoachprilib.R;
import com.mivatia.mydietcoachpro.controllers.AppNavigator;

/** A screen on the drawer base, built as the app's screens build theirs, with the settings row selected. */
public class DrawerHostActivity extends AndroidCompatibleActivityBase {

	/**
	 * Read only in onCreate, so it must be set before the activity is built and cleared after each
	 * test, as NavigationDrawerTest does.
	 */
	static Navigator navigator;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DrawerLayout drawer = new DrawerLayout(this);
		// The id lets setupMenuSlider's caller and the tests find this layout through
		// findViewById.
		drawer.setId(R.id.drawer_layout);
		TextView content = new TextView(this);
		content.setText("content");
		drawer.addView(content, new DrawerLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// With attachToRoot true the drawer layout's views are added into the DrawerLayout after
		// the content view.
		getLayoutInflater().inflate(R.layout.dumb_drawer, drawer, true);
		setContentView(drawer);
		initActionBar("Drawer host");
		AppNavigator.getInstance().openDefault(this);
		setNavigationDrawerListener(navigator != null ? navigator : AppNavigator.getInstance());
		// The lookups come after setContentView, so the drawer, list and frame from the inflated
		// layout already exist.
		setupMenuSlider(12, R.string.app_name, R.string.app_name, findViewById(R.id.drawer_layout),
				findViewById(R.id.list_slidermenu), findViewById(R.id.scrimInsetsFrameLayout));
	}
}
