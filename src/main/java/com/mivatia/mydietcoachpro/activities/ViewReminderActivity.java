/*
 * Shows a reminder message passed in the launching intent, with a text size scaled to its length
 * and a button that opens the app. For users who are not pro and are online, it can also show a
 * pro-version title and info button. Session tracking starts in onCreate and resumes in onStart,
 * and onStop ends the Flurry session. All setup in onCreate sits in one try block, so a failure
 * partway leaves later views unconfigured and is only logged.
 */
package com.mivatia.mydietcoachpro.activities;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrato.sos.BaseActivity;
import com.flurry.android.FlurryAgent;
import com.mivatia.marketing_utils.RateResultListener;
import com.mivatia.mdcutils.SessionTracker;
import com.mivatia.mydietcoachprilib.R;
import com.mivatia.utils.AppUtils;
import com.mivatia.utils.FontUtils;

public class ViewReminderActivity extends BaseActivity implements RateResultListener {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        try {

            setContentView(R.layout.view_reminder);
            setupActionBar();
            AppUtils.logEvent("View Reminder Created", this);
            setMenuEnabled(false);

            final Typeface typeFace = FontUtils.getTypeface(this);

            final LinearLayout linearLayout = (LinearLayout) findViewById(R.id.ll_view_reminder_wrapper_id);
            applyFont(linearLayout, typeFace);
            SessionTracker.startSession(getApplicationContext(), this, this, null, false, false);

            // Empty defaults cover a launch without extras; with extras, getString returns null
            // for a missing key, which the checks below handle.
            String reminderText = "";
            String proVersionText = "";

            Bundle params = getIntent().getExtras();
            if (params != null) {
                reminderText = params.getString("reminder_text_key");
                proVersionText = params.getString("pro_version_text_key");

            } else {
                if(AppUtils.isDebug()) {
                    Log.e("bug", "bundle is null");
                }
            }

            TextView tvReminder = (TextView) findViewById(R.id.tv_reminder_text_id);
            // Longer text gets a smaller size: over 80 characters gives 20dip, 51 to 80 gives
            // 25dip, and up to 50 gives 30dip. A 60-character reminder fails the first test and
            // passes the second, so it gets 25dip.
            if (reminderText != null) {
                int length = reminderText.length();
                if (length > 80) {
                    tvReminder.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
                } else if (length > 50){
                    tvReminder.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25);
                } else {
                    tvReminder.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30);
                }
                tvReminder.setText(reminderText);
            } else {
                // A null reminder shows blank text at the layout's default size.
                tvReminder.setText("");
            }


            Button btOpenApp = (Button) findViewById(R.id.bt_open_app_id);
            Button btProVersionInfo = (Button) findViewById(R.id.bt_pro_info_id);
            TextView tvProInfoTitle = (TextView) findViewById(R.id.bt_pro_version_title_id);

            // The pro section appears only when its text is non-null and non-empty, the user is
            // not pro and the device is online; otherwise GONE removes both title and button from
            // the layout.
            if (proVersionText != null && proVersionText.length() > 0 && !AppUtils.isProUser(getApplicationContext()) && AppUtils.isOnline(getApplicationContext())) {
                tvProInfoTitle.setText(proVersionText);
                bindProInfoButton(btProVersionInfo);
            } else {
                tvProInfoTitle.setVisibility(View.GONE);
                btProVersionInfo.setVisibility(View.GONE);
            }


            FlurryAgent.onPageView();
            // The open-app listener is bound last, so an exception earlier in the block leaves
            // this button without a listener.
            btOpenApp.setOnClickListener(new OpenAppClickListener(this));

        } catch (Exception e) {

            AppUtils.logError(e, "ViewReminder Failed");

        }
    }

    @Override
    protected void onStart() {
        // The session is resumed and the screen tracked before the superclass's onStart runs.
        SessionTracker.resumeSession(this);
        AppUtils.trackScreen(this, this.getClass().getSimpleName());
        super.onStart();
    }

    @Override
    protected void onStop() {
        // Ends the Flurry session before the superclass stops the activity.
        FlurryAgent.onEndSession(this);
        super.onStop();
    }
    /**
     * Only the visible pro button gets this listener; in the hidden branch it is never bound.
     */
    private void bindProInfoButton(Button btProVersionInfo){
        btProVersionInfo.setOnClickListener(new ProInfoClickListener(this));
    }
    /**
     * Rate results are received through RateResultListener but ignored.
     */
    @Override
    public void onRateResult(boolean fromTap)
    {
    }
}
