package com.mivatia.marketing_utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.mivatia.mydietcoachprilib.R;
import com.mivatia.utils.AppSettings;
import com.mivatia.utils.AppUtils;

/**
 * Binds a promotion layout: its buy button buys through in-app billing (or opens the market page),
 * its cancel button closes the promotion. The listener hears how it ended.
 */
public class MarketingPresenter {

	public static void show(final View root, final PromotionConfig config, final Context context,
			final Activity activity, final MarketingListener listener, final boolean inAppPurchase,
			boolean firstVariant) {
		AppUtils.logEvent("Promotion shown", config.type + (firstVariant ? " A" : " B"), context);
		root.findViewById(R.id.bt_get_pro_version_id).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (inAppPurchase && AppUtils.isBillingAvailable(activity)) {
					if (AppSettings.getInstance(context).purchasePro(activity)) {
						listener.onPromotionResult(true);
						activity.finish();
					} else {
						Toast.makeText(activity, R.string.cancelled, Toast.LENGTH_LONG).show();
					}
				} else {
					openMarket(activity);
					listener.onPromotionResult(true);
				}
			}
		});
		root.findViewById(R.id.cancel_id).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onPromotionResult(false);
				if (config.closable) {
					root.setVisibility(View.GONE);
				} else {
					activity.finish();
				}
			}
		});
	}

	/** Opens the app's market page, or says that no app can open it. */
	public static void openMarket(Context context) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppUtils.getMarketUrl(context)));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		if (intent.resolveActivity(context.getPackageManager()) != null) {
			context.startActivity(intent);
		} else {
			Toast.makeText(context, R.string.app_is_not_available, Toast.LENGTH_LONG).show();
		}
	}
}
