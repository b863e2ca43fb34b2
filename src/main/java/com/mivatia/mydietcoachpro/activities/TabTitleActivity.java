/*
 * Builds a three-tab screen whose tabs host other activities. The first tab holds either a diet
 * plan or a profile screen, depending on ErrorReporter.isEnabled; a journal tab and a charts tab
 * follow it. onCreate also copies any RemoteInput voice reply into app preferences and picks the
 * starting tab from the launching intent. It then sets up the side drawer with a matching
 * position, and reports a rater event when the intent marks a widget launch. Tab indices follow
 * the order of addTab calls (first tab 0, journal 1, charts 2), and the tab-choice extra depends
 * on that order.
 */
package com.mivatia.mydietcoachpro.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.RemoteInput;
import android.transition.Slide;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TabHost;
import android.widget.TextView;

import com.syrato.sos.BaseActivity;
import com.syrato.sos.ErrorReporter;
import com.calvitor.GamifiedTabActivity;
import com.mivatia.marketing_utils.RateAppBase;
import com.mivatia.mydietcoachprilib.R;
import com.mivatia.mydietcoachpro.controllers.AppNavigator;
import com.mivatia.utils.AppUtils;
import com.mivatia.utils.FontUtils;

public class TabTitleActivity extends GamifiedTabActivity {


    /**
     * Inflates the shared tab indicator layout, sets the label on its text view and applies the
     * selector background; each call returns a fresh view, so tabs never share one.
     */
    private static View createTabView(final Context context, final String text) {
        View view = LayoutInflater.from(context).inflate(R.layout.tabs_bg, null);
        TextView tv = (TextView) view.findViewById(R.id.tabsText);
        tv.setText(text);
        view.setBackgroundResource(R.drawable.tab_selector);
        return view;
    }
    /**
     * Opens the navigator's default state for this activity and registers it as navigation
     * listener before the slider menu is built; the diary title string is passed for both title
     * arguments, and callers pass 3 when the first tab is shown and 2 otherwise.
     */
    private void setupDrawer(int position){
        AppNavigator.getInstance().openDefault(this);
        setNavigationListener(AppNavigator.getInstance());
        setupMenuSlider(position, R.string.diary_new_title, R.string.diary_new_title, findViewById(R.id.drawer_layout),findViewById(R.id.list_slidermenu), findViewById(R.id.scrimInsetsFrameLayout));
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content transitions must be requested before setContentView adds content, so this comes
        // first; the feature exists only from Lollipop on.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        }

        setContentView(R.layout.tabbed_title);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Slide slide = new Slide();
            // The navigation bar background is excluded so it does not slide along with the
            // content during enter and exit.
            slide.excludeTarget(android.R.id.navigationBarBackground, true);
            getWindow().setEnterTransition(slide);
            getWindow().setExitTransition(slide);
        }
        initActionBar(getString(R.string.diary_new_title));
        final TabHost tabHost = getTabHost(); // The activity TabHost

        final Typeface typeface = FontUtils.getTypeface(this);
        // With the reporter disabled the first tab hosts the diet plan; otherwise it hosts the
        // profile, which is told through profile_in_tab that it sits inside a tab.
        if (!ErrorReporter.isEnabled(getApplicationContext()))
        {
            final Intent profileIntent = new Intent().setClass(this,
                    DietPlanActivity.class);
            /** Initialize a TabSpec for each tab and add it to the TabHost */
            final View planTabView = createTabView(this, getString(R.string.plan));
            BaseActivity.applyFont(planTabView, typeface);
            tabHost.addTab(tabHost.newTabSpec(getString(R.string.plan)).setIndicator(planTabView).setContent(profileIntent));
        }
        else
        {
            final Intent profileIntent = new Intent().setClass(this,
                    ProfileActivity.class);
            Bundle b = new Bundle();
            b.putBoolean("profile_in_tab", true);
            profileIntent.putExtras(b);
            final View profileTabView = createTabView(this, getString(R.string.profile));
            BaseActivity.applyFont(profileTabView, typeface);
            tabHost.addTab(tabHost.newTabSpec(getString(R.string.profile)).setIndicator(profileTabView).setContent(profileIntent));
        }

        final Intent logIntent = new Intent().setClass(this,
                DietLogActivity.class);
        final View logTabView = createTabView(this, getString(R.string.journal));
        BaseActivity.applyFont(logTabView, typeface);
        // The tag is the log string while the visible label is the journal string, so code that
        // selects tabs by tag must use the log string.
        tabHost.addTab(tabHost.newTabSpec(getString(R.string.log)).setIndicator(logTabView).setContent(logIntent));

        // A voice reply in the launching intent is stored in preferences under the same key. Any
        // exception, including a results bundle without that key, is logged and tab setup
        // continues.
        try {
            final Bundle remoteInputResults = RemoteInput.getResultsFromIntent(this.getIntent());

            if (remoteInputResults != null) {
                final CharSequence voiceText = remoteInputResults.getCharSequence(getString(R.string.extra_voice_reply2));
                AppUtils.putString(this, getString(R.string.extra_voice_reply2), voiceText.toString());
            }
        } catch (final Exception ex)
        {
            AppUtils.logError(ex, "TabTitleActivity RemoteInput failed");
        }

        final Intent chartIntent = new Intent().setClass(this, MeasurmentsActivity.class);
        final View chartsTabView = createTabView(this, getString(R.string.charts));
        // The charts tab is added last and so gets index 2.
        final TabHost.TabSpec chartsTabSpec = tabHost.newTabSpec(getString(R.string.charts)).setIndicator(chartsTabView).setContent(chartIntent);
        BaseActivity.applyFont(chartsTabView, typeface);
        tabHost.addTab(chartsTabSpec);


        final Bundle bundle = getIntent().getExtras();
        // The choice arrives as a long and is narrowed to int, and missing extras or a missing key
        // give -1. For example, 0 selects the first tab, records PROFILE_VIEWED and opens the
        // drawer at 3, while 2 selects charts with drawer position 2.
        final int tabId = (bundle == null) ? -1 : (int) bundle.getLong("diary_tab_choice", -1);
        if (tabId > -1)
        {
            if (tabId == 0)
                AppUtils.putBoolean(this, "PROFILE_VIEWED", true);
           tabHost.setCurrentTab(tabId);
            setupDrawer((tabId == 0) ? 3 : 2);
        }
        else
        {

            // Without a choice the journal tab, index 1, is shown.
            tabHost.setCurrentTab(1);
           setupDrawer(2);
        }
        try
        {
            // Resolves to the extras bundle only when extras exist and opened_from_widget is true,
            // and to null otherwise, so the rater event fires just for those launches.
            final Bundle widgetOpened = (bundle != null) ? bundle.getBoolean("opened_from_widget") ? bundle : null : null;

            if (widgetOpened != null) {
                RateAppBase.onRaterEvent(getApplicationContext(), "Rater Event - Widget Opened");
            }
        } catch (final Exception e) {
            AppUtils.logError(e, "failed to check rater in tab title activity");
        }
    }
}
