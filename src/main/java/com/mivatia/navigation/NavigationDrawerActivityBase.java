/*
 * Base activity that builds the navigation drawer for its subclasses. setupMenuSlider reads the
 * title and icon arrays, assembles the row list with device-dependent entries, hands it to a
 * NavigationDrawerAdapter and creates one of two drawer toggles, chosen by SDK level. The
 * lifecycle overrides forward configuration changes, state syncs and menu presses to whichever
 * toggle exists. A subclass must call setNavigationDrawerListener before setupMenuSlider, because
 * the adapter keeps the listener it was built with. onDestroy releases the adapter and drops the
 * references, while Back and onStop close an open drawer.
 */
package com.mivatia.navigation;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.mivatia.utils.AppUtils;
import com.inspiredapss.utils.R;

import java.util.ArrayList;

public class NavigationDrawerActivityBase extends AppCompatActivity
{
    /**
     * Package-private, so other classes in this package can update it; within this class it is
     * only ever reset to false, in setupMenuSlider, and read by isDrawerOpened, onBackPressed and
     * onStop.
     */
    boolean drawerOpened;
    /**
     * Created only from ICE_CREAM_SANDWICH on and stays null on older versions.
     */
    protected ActionBarDrawerToggle mDrawerToggle;
    /**
     * Used only below ICE_CREAM_SANDWICH, so at most one of the two toggle fields is non-null
     * after setup.
     */
    protected android.support.v4.app.ActionBarDrawerToggle mDrawerToggleCompat;
    private String[] navMenuTitles;
    /**
     * Recycled at the end of setupMenuSlider, so these arrays must not be read after that;
     * onDestroy only drops the references.
     */
    private TypedArray navMenuIcons;
    private TypedArray navMenuActiveIcons;
    private ListView mDrawerList;
    /**
     * The same list object goes to the adapter, so its order is the row order: adapter row n shows
     * element n-1.
     */
    private ArrayList<NavigationItem> navDrawerItems;
    private NavigationDrawerAdapter adapter;
    private DrawerLayout mDrawerLayout;

    /**
     * Null until setNavigationDrawerListener runs, and cleared in onDestroy.
     */
    private Navigator listener;

    protected boolean isDrawerOpened()
    {
        return drawerOpened;
    }

    /**
     * Must come before setupMenuSlider: the adapter stores the reference when it is constructed,
     * so a later call does not change where existing rows send their clicks.
     */
    protected void setNavigationDrawerListener(Navigator l)
    {
        listener = l;
    }

    /**
     * A null layout, before setup or after onDestroy, makes this a no-op, and any exception is
     * only logged.
     */
    protected void closeDrawer()
    {
        try
        {
            if (mDrawerLayout != null)
                mDrawerLayout.closeDrawers();
        }
        catch (Exception e)
        {
            AppUtils.logError(e, "NavigationDrawerActivityBase - closeDrawer - failed");
        }
    }

    /**
     * Looks up the platform dimension by name; getIdentifier returns 0 when no such resource
     * exists, and the method then returns 0.
     */
    public int getStatusBarHeight()
    {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");

        if (resourceId > 0)
            result = getResources().getDimensionPixelSize(resourceId);

        return result;
    }

    /**
     * selectedIndex is the row to highlight, counted in the full numbering that includes entry 2,
     * and -1 means none. The open and close string resources reach the toggle with open first,
     * although this signature lists close first. drawerLayoutView must be a DrawerLayout,
     * drawerListView a ListView, and secondaryListView may be null.
     */
    public void setupMenuSlider(int selectedIndex, int closeRes, int openRes, View drawerLayoutView, View drawerListView, View secondaryListView)
    {
        try
        {
            navMenuTitles = getResources().getStringArray(R.array.nav_drawer_items);
            navMenuIcons = getResources().obtainTypedArray(R.array.nav_drawer_icons);
            navMenuActiveIcons = getResources().obtainTypedArray(R.array.nav_drawer_active_icons);
            mDrawerLayout = (DrawerLayout) drawerLayoutView;
            // The status bar colour goes on the passed view; the layout field is reassigned
            // further down.
            mDrawerLayout.setStatusBarBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));

            mDrawerList = (ListView) drawerListView;

            // Built anew on each call, so calling setupMenuSlider again replaces the rows instead
            // of appending to them.
            navDrawerItems = new ArrayList<NavigationItem>();

            // Entry 0 is always the first row.
            navDrawerItems.add(new NavigationItem(navMenuTitles[0], navMenuIcons.getResourceId(0, -1), navMenuActiveIcons.getResourceId(0, -1), false));

            // On tablets, entries 11 and 12 follow entry 0 directly, which pushes entry 1 down to
            // row 4.
            if (AppUtils.isTablet(getApplicationContext()))
            {
                navDrawerItems.add(new NavigationItem(navMenuTitles[11], navMenuIcons.getResourceId(11, -1),
                        navMenuActiveIcons.getResourceId(11, -1), false));
                navDrawerItems.add(new NavigationItem(navMenuTitles[12], navMenuIcons.getResourceId(12, -1),
                        navMenuActiveIcons.getResourceId(12, -1), true));
            }

            navDrawerItems.add(new NavigationItem(navMenuTitles[1], navMenuIcons.getResourceId(1, -1),
                        navMenuActiveIcons.getResourceId(1, -1), false));
            // Entry 2 is added only with two-sided navigation. The adapter's last constructor
            // argument below records when it is absent, so that row numbers can be mapped back to
            // the full list.
            if (AppUtils.isTwoSidesNavigation(this))
            {
                navDrawerItems.add(new NavigationItem(navMenuTitles[2], navMenuIcons.getResourceId(2, -1),
                        navMenuActiveIcons.getResourceId(2, -1), false));
            }
            navDrawerItems.add(new NavigationItem(navMenuTitles[3], navMenuIcons.getResourceId(3, -1),
                    navMenuActiveIcons.getResourceId(3, -1), false));
            navDrawerItems.add(new NavigationItem(navMenuTitles[4], navMenuIcons.getResourceId(4, -1),
                    navMenuActiveIcons.getResourceId(4, -1), false));
            navDrawerItems.add(new NavigationItem(navMenuTitles[5], navMenuIcons.getResourceId(5, -1),
                    navMenuActiveIcons.getResourceId(5, -1), false));
            navDrawerItems.add(new NavigationItem(navMenuTitles[6], navMenuIcons.getResourceId(6, -1),
                    navMenuActiveIcons.getResourceId(6, -1), false));
            navDrawerItems.add(new NavigationItem(navMenuTitles[7], navMenuIcons.getResourceId(7, -1),
                    navMenuActiveIcons.getResourceId(7, -1), false));

            // This slot holds entry 13 on tablets and entry 8 otherwise. Example: a phone without
            // two-sided navigation ends with 10 items (entries 0, 1 and 3 to 10), and a tablet
            // with it ends with 13.
            if (AppUtils.isTablet(getApplicationContext()))
            {
                navDrawerItems.add(new NavigationItem(navMenuTitles[13], navMenuIcons.getResourceId(13, -1),
                        navMenuActiveIcons.getResourceId(13, -1), true));
            }
            else
                navDrawerItems.add(new NavigationItem(
                        navMenuTitles[8], navMenuIcons.getResourceId(8, -1), navMenuActiveIcons.getResourceId(8, -1), true));

            navDrawerItems.add(new NavigationItem(navMenuTitles[9], navMenuIcons.getResourceId(9, -1),
                    navMenuActiveIcons.getResourceId(9, -1), false));
            navDrawerItems.add(new NavigationItem(navMenuTitles[10], navMenuIcons.getResourceId(10, -1),
                    navMenuActiveIcons.getResourceId(10, -1), true));
            // The resource ids have already been copied into the items, which is why the arrays
            // can be recycled here.
            navMenuIcons.recycle(); // recycling TypedArray
            navMenuActiveIcons.recycle();

            // The tablet flag becomes the adapter's hasHeader. The last argument is true exactly
            // when entry 2 was left out, which turns on the adapter's one-row shift.
            if (AppUtils.isTwoSidesNavigation(this))
                adapter = new NavigationDrawerAdapter(navDrawerItems, selectedIndex, AppUtils.isTablet(this), listener, false);
            else
                adapter = new NavigationDrawerAdapter(navDrawerItems, selectedIndex, AppUtils.isTablet(this), listener, true);

            mDrawerList.setAdapter(adapter); // setting the nav drawer list adapter
            mDrawerList.setOnItemClickListener(adapter);

            // On screens at least 600dp wide, the drawer list, and the secondary list when given,
            // take the tablet width. The cast requires the drawer list's layout params to be
            // FrameLayout.LayoutParams, and the catch below handles only
            // Resources.NotFoundException.
            if (AppUtils.getScreenWidthDp(this) >= 600.0F)
            {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mDrawerList.getLayoutParams();
                params.width = getResources().getDimensionPixelSize(R.dimen.drawer_tablet_width);
                mDrawerList.setLayoutParams(params);

                if (secondaryListView != null)
                {
                    ViewGroup.LayoutParams secondaryParams = secondaryListView.getLayoutParams();
                    secondaryParams.width = getResources().getDimensionPixelSize(R.dimen.drawer_tablet_width);
                    secondaryListView.setLayoutParams(secondaryParams);
                }
            }

            // enabling action bar app icon and behaving it as toggle button
            drawerOpened = false;
            // The layout is looked up again by R.id.drawer_layout, replacing the passed view, so
            // the toggle binds to the view with that id and the content view must contain it.
            mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
            // From ICE_CREAM_SANDWICH on, the v7-based toggle is used with the home button set to
            // act as up; older versions get the v4-based toggle with the nav_drawer_icon drawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
            {
                if (getSupportActionBar() != null)
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                mDrawerToggle = new DrawerToggle(this, this, mDrawerLayout, openRes, closeRes);
                mDrawerLayout.setDrawerListener(mDrawerToggle);
            }
            else
            {
                mDrawerToggleCompat = new DrawerToggleCompat(this, this, mDrawerLayout, R.drawable.nav_drawer_icon, openRes, closeRes);
                mDrawerLayout.setDrawerListener(mDrawerToggleCompat);
            }

            // A selectedIndex of -1 turns off the drawer indicator on whichever toggle was
            // created, so screens outside the menu do not show the drawer icon.
            if (selectedIndex == -1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
            {
                if (mDrawerToggle != null)
                    mDrawerToggle.setDrawerIndicatorEnabled(false);
            }
            else if (selectedIndex == -1 && mDrawerToggleCompat != null)
                mDrawerToggleCompat.setDrawerIndicatorEnabled(false);
        }
        catch (Resources.NotFoundException e)
        {
            // Only a missing resource is caught here; any other exception propagates to the
            // caller.
            AppUtils.logError(e, "NavigationDrawerActivityBase - setupMenuSlider - failed");
        }
    }

    /**
     * Forwards the change to whichever toggle the SDK check created; if setup has not run, neither
     * exists and nothing happens.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        try
        {
            // Pass any configuration change to the drawer toggles
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
            {
                if (mDrawerToggle != null)
                    mDrawerToggle.onConfigurationChanged(newConfig);
            }
            else
            {
                if (mDrawerToggleCompat != null)
                    mDrawerToggleCompat.onConfigurationChanged(newConfig);
            }
        }
        catch (Exception e)
        {
            AppUtils.logError(e, "NavigationDrawerActivityBase - onConfigurationChanged - failed");
        }
    }

    @Override
    protected void onDestroy()
    {
        // The adapter is unbound from the list before it is released. release clears its items and
        // listener, so a late click does nothing.
        super.onDestroy();
        try
        {
            if (mDrawerList != null)
            {
                mDrawerList.setAdapter(null);
                mDrawerList = null;
            }

            navMenuTitles = null;
            // The arrays were already recycled during setup, so only the references are dropped
            // here.
            if (navMenuIcons != null)
                navMenuIcons = null;
            if (navMenuActiveIcons != null)
                navMenuActiveIcons = null;

            navDrawerItems = null;

            mDrawerLayout = null;

            if (adapter != null)
            {
                adapter.release();
                adapter = null;
            }

            listener = null;
        }
        catch (Exception e)
        {
            AppUtils.logError(e, "NavigationDrawerActivityBase - onDestroy - failed");
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState)
    {
        // If setupMenuSlider has not run by this point, no toggle exists yet and nothing is
        // synced.
        super.onPostCreate(savedInstanceState);
        try
        {
            // Sync the toggle state after onRestoreInstanceState has
            // occurred.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
            {
                if (mDrawerToggle != null)
                    mDrawerToggle.syncState();
            }
            else
            {
                if (mDrawerToggleCompat != null)
                    mDrawerToggleCompat.syncState();
            }
        }
        catch (Exception e)
        {
            AppUtils.logError(e, "NavigationDrawerActivityBase - onPostCreate - failed");
        }
    }

    /**
     * Returns false when the toggle did not consume the item, and also after a logged exception,
     * without asking the superclass. Subclasses overriding this must handle their own items
     * whenever it returns false.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        try
        {
            // Pass the event to ActionBarDrawerToggle, if it returns
            // true, then it has handled the app icon touch event
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
            {
                if (mDrawerToggle != null && mDrawerToggle.onOptionsItemSelected(item))
                    return true;
            }
            else
            {
                if (mDrawerToggleCompat != null)
                {
                    if (mDrawerToggleCompat.onOptionsItemSelected(item))
                        return true;
                }
            }
        }
        catch (Exception e)
        {
            AppUtils.logError(e, "NavigationDrawerActivityBase - onOptionsItemSelected - failed");
        }
        return false;
    }

    /**
     * Back closes an open drawer instead of leaving the screen.
     */
    @Override
    public void onBackPressed()
    {
        if (isDrawerOpened())
            closeDrawer();
        else
            super.onBackPressed();
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        // Closing the drawer on stop means the screen reappears with the drawer shut.
        if (drawerOpened)
            closeDrawer();
    }
}
