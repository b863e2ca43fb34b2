/*
 * Tab-hosting base activity that builds a navigation drawer and forwards drawer-related lifecycle,
 * back and menu events to a drawer toggle. setupMenuSlider reads title and icon arrays from
 * resources and assembles the item list according to tablet and two-sided-navigation checks. It
 * then wires one adapter as both the list's adapter and its click listener, and creates one of two
 * toggle classes chosen by SDK level. Later callbacks test the same SDK level to pick which toggle
 * to consult, and skip it when it is null. Gamification callbacks are empty defaults.
 */
package com.calvitor;

import android.app.TabActivity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.calvitor.listeners.GamificationListener;
import com.calvitor.views.LevelDialog;
import com.calvitor.views.RewardDialog;
import com.mivatia.challenges.CustomTypefaceSpan;
import com.mivatia.navigation.NavigationDrawerAdapter;
import com.mivatia.navigation.NavigationItem;
import com.mivatia.navigation.Navigator;
import com.mivatia.utils.AppUtils;

import java.util.ArrayList;

@SuppressWarnings("deprecation")
public abstract class GamifiedTabActivity extends TabActivity implements GamificationListener {

	private String[] navItemTitles;
	private TypedArray navIcons, navActiveIcons;
	private DrawerLayout drawerLayout;
    /**
     * Read by isDrawerOpen, onBackPressed and onStop; setupMenuSlider resets it to false, and its
     * package access lets other classes in this package set it.
     */
    boolean drawerOpen;
	private ListView drawerList;
	protected ActionBarDrawerToggle drawerToggle;
    protected android.support.v4.app.ActionBarDrawerToggle legacyDrawerToggle;
	private ArrayList<NavigationItem> navItems;
	private NavigationDrawerAdapter navAdapter;
	/**
	 * The adapter receives this value when setupMenuSlider runs, so setNavigationListener must be
	 * called before that for the adapter to get it.
	 */
	private Navigator navigationListener;


    /**
     * selected_index goes to the adapter, and txt_open and txt_close go to the toggle.
     * drawerContent may be null. Only Resources.NotFoundException is caught, so other exceptions
     * propagate.
     */
    public void setupMenuSlider(int selected_index, int txt_close, int txt_open, View drawerView,
                                View drawerList, View drawerContent) {
		try {

			navItemTitles = getResources().getStringArray(R.array.nav_drawer_items);
			navIcons = getResources().obtainTypedArray(R.array.nav_drawer_icons);

			navActiveIcons = getResources().obtainTypedArray(R.array.nav_drawer_active_icons);

			drawerLayout = (DrawerLayout) drawerView;
			drawerLayout.setStatusBarBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
			this.drawerList = (ListView)drawerList;

			navItems = new ArrayList<NavigationItem>();

            // Items are added in a fixed display order that does not follow array indices. On a
            // phone without two-sided navigation the list uses indices 0, 1, 3, 4, 5, 6, 7, 8, 9,
            // 10, which is ten items. On a tablet with two-sided navigation it uses 0, 11, 12, 1,
            // 2, 3, 4, 5, 6, 7, 13, 9, 10, which is thirteen items, so the arrays need at least
            // fourteen entries there. A missing icon yields -1.
            navItems.add(new NavigationItem(navItemTitles[0], navIcons.getResourceId(0, -1),
                    navActiveIcons.getResourceId(0, -1), false));

            if (AppUtils.isTablet(getApplicationContext())) {
                navItems.add(new NavigationItem(navItemTitles[11], navIcons.getResourceId(11, -1),
                        navActiveIcons.getResourceId(11, -1), false));
                navItems.add(new NavigationItem(navItemTitles[12], navIcons.getResourceId(12, -1),
                        navActiveIcons.getResourceId(12, -1), true));
            }

            navItems.add(new NavigationItem(navItemTitles[1], navIcons.getResourceId(1, -1),
                    navActiveIcons.getResourceId(1, -1), false));

			if(AppUtils.isTwoSidesNavigation(this)) {
				navItems.add(new NavigationItem(navItemTitles[2], navIcons.getResourceId(2, -1),
						navActiveIcons.getResourceId(2, -1), false));
			}

            navItems.add(new NavigationItem(navItemTitles[3], navIcons.getResourceId(3, -1),
                    navActiveIcons.getResourceId(3, -1), false));

            navItems.add(new NavigationItem(navItemTitles[4], navIcons.getResourceId(4, -1),
                    navActiveIcons.getResourceId(4, -1), false));

            navItems.add(new NavigationItem(navItemTitles[5], navIcons.getResourceId(5, -1),
                    navActiveIcons.getResourceId(5, -1), false));

            navItems.add(new NavigationItem(navItemTitles[6], navIcons.getResourceId(6, -1),
                    navActiveIcons.getResourceId(6, -1), false));
            navItems.add(new NavigationItem(navItemTitles[7], navIcons.getResourceId(7, -1),
                    navActiveIcons.getResourceId(7, -1), false));
            // In this slot, tablets show index 13 in place of index 8.
            if (AppUtils.isTablet(getApplicationContext())) {
                navItems.add(new NavigationItem(navItemTitles[13], navIcons.getResourceId(13, -1),
                        navActiveIcons.getResourceId(13, -1), true));
            } else {
                navItems.add(new NavigationItem(navItemTitles[8], navIcons.getResourceId(8, -1),
                        navActiveIcons.getResourceId(8, -1), true));
            }

            navItems.add(new NavigationItem(navItemTitles[9], navIcons.getResourceId(9, -1),
                    navActiveIcons.getResourceId(9, -1), false));

            navItems.add(new NavigationItem(navItemTitles[10], navIcons.getResourceId(10, -1),
                    navActiveIcons.getResourceId(10, -1), true));

			// Recycled only after their last getResourceId call. Keep these after every read of
			// navIcons and navActiveIcons.
			navIcons.recycle();
			navActiveIcons.recycle();
			// The two-sided check is evaluated again here, and the adapter's last argument is its
			// inverse.
			boolean isTwoSidesNavigation = false;
			if(AppUtils.isTwoSidesNavigation(this))
				isTwoSidesNavigation = true;
			if(isTwoSidesNavigation) {
				navAdapter = new NavigationDrawerAdapter(navItems, selected_index, AppUtils.isTablet(this), navigationListener, false);
			} else {
				navAdapter = new NavigationDrawerAdapter(navItems, selected_index, AppUtils.isTablet(this), navigationListener,true);
			}
			this.drawerList.setAdapter(navAdapter);
			this.drawerList.setOnItemClickListener(navAdapter);
			// on tablet set a larger width for the menu side
			if(AppUtils.getScreenWidthDp(this) >= 600f) {
				// The 600dp test uses density-independent width. The list, and drawerContent if
				// given, both get the drawer_tablet_width dimension converted to pixels.
				ViewGroup.LayoutParams params = this.drawerList.getLayoutParams();
				params.width = getResources().getDimensionPixelSize(R.dimen.drawer_tablet_width);
				this.drawerList.setLayoutParams(params);
				if(drawerContent != null) {
					ViewGroup.LayoutParams dc_params = drawerContent.getLayoutParams();
					dc_params.width = getResources().getDimensionPixelSize(R.dimen.drawer_tablet_width);
					drawerContent.setLayoutParams(dc_params);
				}
			}
			drawerOpen = false;

			// This lookup by id replaces the drawerView reference cast above. The toggle below
			// attaches to this looked-up layout, while the status bar colour was set on the
			// passed-in one.
			drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

			// Only one toggle field is assigned, depending on SDK level, and the other stays null;
			// later callbacks test the same condition and rely on that.
			if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				getActionBar().setDisplayHomeAsUpEnabled(true);
	        // LOLLIPOP Android 5.0.x(API 21) uses a different drawer toggle
				drawerToggle = new ModernDrawerToggle(this, this, drawerLayout,
						txt_open, txt_close);

				drawerLayout.setDrawerListener(drawerToggle);
			} else {
				legacyDrawerToggle = new LegacyDrawerToggle(this, this, drawerLayout,
						R.drawable.nav_drawer_icon, txt_open, txt_close);

				drawerLayout.setDrawerListener(legacyDrawerToggle);
			}

		} catch (Resources.NotFoundException e) {
			AppUtils.logError(e,"gamifiedtabactivity - setupMenuSlider failed");
		}
	}

	protected boolean isDrawerOpen() {
		return drawerOpen;
	}

	protected void setNavigationListener(Navigator listener) {
		navigationListener = listener;
	}

	protected void closeDrawer() {
		// drawerLayout is set only by setupMenuSlider, so this requires that call to have run.
		drawerLayout.closeDrawers();
	}

	@Override
	public void onBackPressed() {
		// While the drawer is flagged open, back closes it instead of leaving the activity.
		if(!isDrawerOpen()) {
			super.onBackPressed();
		} else {
			closeDrawer();
		}
	}

	protected void initActionBar(String title) {
		try {
			// Any failure in this block, including a null action bar, is logged rather than
			// thrown.
			getActionBar().setTitle(title);
			getActionBar().setIcon(R.drawable.ic_logo_purple);
			getActionBar().setDisplayUseLogoEnabled(false);
			if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				getActionBar().setDisplayHomeAsUpEnabled(true);
			} else {
				getActionBar().setDisplayHomeAsUpEnabled(true);
			}
			// Set a custom font to the title
			if(!AppUtils.useDefaultFont()) {
				// The span runs from 0 to the title's length, so every character gets the custom
				// typeface.
				Spannable spannableTitle = new SpannableString(title);
				spannableTitle.setSpan(new CustomTypefaceSpan(this, "fonts/MuseoSansRounded-300.otf"),
						0, spannableTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				getActionBar().setTitle(spannableTitle);
			} else {
				getActionBar().setTitle(title);
			}
		} catch(Exception e) {
			AppUtils.logError(e,"gamifiedtabactivity - initActionBar failed");
		}

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		try {
			if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				// Only the toggle matching this SDK level was created, so only that one is
				// forwarded.
				if (drawerToggle!=null) drawerToggle.onConfigurationChanged(newConfig);
			} else {
				if (legacyDrawerToggle!=null) legacyDrawerToggle.onConfigurationChanged(newConfig);
			}
		} catch(Exception e) {
			AppUtils.logError(e,"gamifiedtabactivity - onConfigurationChanged failed");
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// drawerList is set only by setupMenuSlider; detaching the adapter drops the list's
		// reference to it.
		drawerList.setAdapter(null);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// res stays false when no toggle exists or the toggle throws, so the item is then reported
		// as unhandled.
		boolean res = false;
		try {
			if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				if(drawerToggle != null) {
					res = drawerToggle.onOptionsItemSelected(item);
				}
			} else {
				if(legacyDrawerToggle != null) {
					res = legacyDrawerToggle.onOptionsItemSelected(item);
				}
			}
		} catch (Exception e) {
			AppUtils.logError(e,"gamifiedtabactivity - onOptionsItemSelected failed");
		}
        return res;
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Sync the toggle state after onRestoreInstanceState has occurred.
		try {
			if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				if(drawerToggle != null) {
					// syncState is skipped when setupMenuSlider has not created a toggle yet.
					drawerToggle.syncState();
				}
			} else {
				if(legacyDrawerToggle != null) {
					legacyDrawerToggle.syncState();
				}
			}

		} catch(Exception e) {
			AppUtils.logError(e, "gamifiedtabactivity - onPostCreate failed");
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// An open drawer is closed when the activity stops, so it is not left open on return.
		if(drawerOpen) {
			closeDrawer();
		}
	}

	/**
	 * These are empty defaults for the gamification callbacks, and subclasses override the ones
	 * they use.
	 */
	@Override
	public void showPopup(RewardDialog d) {
		// dummy method, override in your activity
	}

	@Override
	public void showPopup(LevelDialog d) {
		// dummy method, override in your activity
	}

	@Override
	public void updatePoints() {
		// dummy method, override in your activity
	}

	@Override
	public void addGotRewardHeader(View v) {
		// dummy method, override in your activity
	}

}
