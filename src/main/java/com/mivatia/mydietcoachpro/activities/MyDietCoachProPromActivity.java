/*
 * Decides on each creation whether to send the user straight to the app's store listing or to show
 * an upgrade promotion screen. The intent extras "direct_to_market" and "pro_feature_prom" steer
 * this choice together with a random draw. On the promotion path one of two layouts is chosen,
 * MarketingPresenter fills its wrapper view, and the navigation drawer is set up. Lifecycle
 * callbacks start and end analytics sessions, and back or home key presses are logged as
 * cancellations.
 */
package com.mivatia.mydietcoachpro.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.appevents.AppEventsLogger;
import com.flurry.android.FlurryAgent;
import com.calvitor.AndroidCompatibleActivityBase;
import com.mivatia.marketing_utils.MarketingListener;
import com.mivatia.marketing_utils.MarketingUtils;
import com.mivatia.marketing_utils.MarketingPresenter;
import com.mivatia.marketing_utils.PromotionConfig;
import com.mivatia.marketing_utils.PromotionType;
import com.mivatia.mdcutils.SessionTracker;
import com.mivatia.mydietcoachpro.controllers.AppNavigator;
import com.mivatia.mydietcoachprilib.R;
import com.mivatia.utils.AppSettings;
import com.mivatia.utils.AppUtils;

import java.util.Random;

public class MyDietCoachProPromActivity extends AndroidCompatibleActivityBase implements MarketingListener {

    /**
     * Empty: the activity registers itself as the listener in MarketingPresenter.show but takes no
     * action on the result.
     */
    @Override
    public void onPromotionResult(boolean result) {
    }

    /**
     * Needs a layout holding drawer_layout, list_slidermenu and scrimInsetsFrameLayout, so it is
     * only called after setContentView on the promotion path.
     */
    private void setupSlideMenu() {
        AppNavigator.getInstance().openDefault(this);
        setNavigationDrawerListener(AppNavigator.getInstance());
        setupMenuSlider(9, R.string.app_name, R.string.app_name,
                findViewById(R.id.drawer_layout),
                findViewById(R.id.list_slidermenu),
                findViewById(R.id.scrimInsetsFrameLayout));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature must be requested before any content is set, hence before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        // Both flags stay false when the intent carries no extras.
        boolean marketDirect = false;
        boolean featurePrompt = false;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            marketDirect = extras.getBoolean("direct_to_market", false);
            featurePrompt = extras.getBoolean("pro_feature_prom", false);
        }
        try {
            // one in four visits (or an explicit request) skips the promotion screen
            int r = new Random().nextInt(4);
            // The pro_feature_prom flag overrides both the draw and direct_to_market: with r == 1
            // and pro_feature_prom true, the promotion screen is still shown.
            if ((r == 1 || marketDirect) && !featurePrompt) {
                if (AppSettings.getInstance(getApplicationContext()).isPro && AppUtils.isBillingAvailable(this)) {
                    AppUtils.logEvent("Going directly to in app billing no promo", this);
                    // The upgrade is already bought: closes without a layout and skips
                    // FlurryAgent.onPageView.
                    finish();
                    return;
                } else {
                    String url = AppUtils.getMarketUrl(getApplicationContext());
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    // The store listing opens in its own task rather than on top of this activity.
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // resolveActivity returns null when no installed app handles the market URL,
                    // so a toast is shown instead of startActivity throwing.
                    if (i.resolveActivity(getPackageManager()) != null)
                        startActivity(i);
                    else
                        Toast.makeText(this, R.string.app_is_not_available, Toast.LENGTH_LONG).show();
                    // Failures from Facebook event logging are swallowed so they cannot skip the
                    // log call and finish below.
                    try {
                        AppEventsLogger logger = AppEventsLogger.newLogger(this);
                        if (logger != null)
                            logger.logEvent("fb_mobile_content_view");
                    } catch (Exception ex) {
                    }
                    AppUtils.logEvent("Pro app directly going to market", getApplicationContext());
                    // Finishes without ever calling setContentView, so this path shows no screen
                    // of its own.
                    this.finish();
                }
            } else {
                if (MarketingUtils.shouldShowPromotion(getApplicationContext())) {
                    setContentView(R.layout.my_diet_coach_pro_promotion);
                    if(AppUtils.isTablet(this)){
                        findViewById(R.id.iv_arrow);
                    }
                } else{
                    setContentView(R.layout.my_diet_coach_pro_promotion_b);
                }

                View viewRoot = findViewById(R.id.ll_diet_coach_prom_wrapper);
                // For a pro-feature prompt, a title explains why the screen appears and the cancel
                // button is hidden.
                if (featurePrompt) {
                    TextView tv_pro_prom_title = (TextView) viewRoot.findViewById(R.id.tv_pro_prom_title);
                    tv_pro_prom_title.setVisibility(View.VISIBLE);
                    tv_pro_prom_title.setText(R.string.this_feature_is_part_of_the_pro_version);
                    findViewById(R.id.cancel_id).setVisibility(View.GONE);
                }
                PromotionConfig config = new PromotionConfig();
                config.closable = false;
                config.type = PromotionType.diet_coach_promotion;
                // shouldShowPromotion is evaluated again here, so it runs once for the layout
                // choice and once for this argument.
                MarketingPresenter.show(viewRoot, config, getApplicationContext(), this, this, true,
                        MarketingUtils.shouldShowPromotion(getApplicationContext()));
                setupSlideMenu();
            }
            // Reached after the market path as well, but skipped by the early return above.
            FlurryAgent.onPageView();
        } catch (Exception ex) {
            // Any exception in the flow is only logged, which can leave the activity without a
            // layout.
            AppUtils.logError(ex, "Promotion Activity failed");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only logs the press; the key is still passed to super for normal handling.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME)
            AppUtils.logEvent("Promotion Canceled", getApplicationContext());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStart() {
        // The session is started here and ended through FlurryAgent in onStop.
        SessionTracker.startSession(this);
        AppUtils.trackScreen(this, this.getClass().getSimpleName());
        super.onStart();
    }

    @Override
    protected void onStop() {
        FlurryAgent.onEndSession(this);
        super.onStop();
    }
}
