/*
 * Sets up the home screen by giving each button a listener that holds this activity, then starts a
 * licence check and, when AppUtils says a sync is due, posts a weight sync. The sync and the
 * licensing dialog both go through one Handler rather than running inline, and onDestroy drops
 * whatever is still queued and releases the checker. showLicensingDialog and retryLicenseCheck
 * reuse the handler, checker and callback built in onCreate, so they can only work after it has
 * run. onResume reads the avatar setting again on each return, so a change made on another screen
 * shows at once.
 */
package com.mivatia.mydietcoachpro.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.google.android.vending.licensing.LicenseChecker;
import com.mivatia.utils.AppUtils;
import com.mivatia.mydietcoachprilib.R;

/**
 * The home screen. Its buttons open the app's parts; the licence is checked when it starts.
 */
public class MainCategories extends Activity {

	boolean animationStarted = false;
	View animationTarget;
	View animationOrigin;
	/**
	 * Built with the field, so it belongs to the looper of the thread creating the activity; every
	 * runnable this class posts goes through it.
	 */
	private final Handler handler = new Handler();
	/**
	 * Null until onCreate; retryLicenseCheck and onDestroy both call through it.
	 */
	private LicenseChecker licenseChecker;
	private LicenseCheckerCallbackImpl licenseCallback;

	/** Opens the home screen from the splash, which then closes. */
	public static void open(Context context) {
		context.startActivity(new Intent(context, MainCategories.class));
		if (context instanceof Activity) {
			((Activity) context).finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_screen_layout);
		findViewById(R.id.btn_dress_avatar).setOnClickListener(new AvatarClickListener(this));
		findViewById(R.id.avatar).setOnClickListener(new AvatarSecondaryClickListener(this));
		findViewById(R.id.btn_challenges).setOnClickListener(new ChallengesClickListener(this));
		findViewById(R.id.track_image_view).setOnClickListener(new ActivityTrackingClickListener(this));
		findViewById(R.id.btn_panic).setOnClickListener(new PanicButtonClickListener(this));
		findViewById(R.id.ib_panic).setOnClickListener(new PanicButtonSecondaryClickListener(this));
		findViewById(R.id.btn_tips).setOnClickListener(new DailyTipClickListener(this));
		findViewById(R.id.btn_upgrade).setOnClickListener(new UpgradeClickListener(this));
		findViewById(R.id.btn_diary).setOnClickListener(new DiaryClickListener(this));
		findViewById(R.id.btn_photos).setOnClickListener(new MyPicturesClickListener(this));

		// Kept in fields so retryLicenseCheck can repeat the same check with the same callback.
		licenseCallback = new LicenseCheckerCallbackImpl(this);
		licenseChecker = new LicenseChecker(this);
		licenseChecker.checkAccess(licenseCallback);
		if (AppUtils.shouldSynchLite(this)) {
			// Posting defers the sync until after onCreate returns instead of running it during
			// setup.
			handler.post(new SynchWeightsRunnable(this));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The avatar shows on the home screen unless the avatar screen turned it off.
		boolean showAvatar = AppUtils.getBoolean(this, getString(R.string.show_on_home), true);
		findViewById(R.id.avatar).setVisibility(showAvatar ? View.VISIBLE : View.GONE);
	}

	/** Both panic buttons open the panic button screen. */
	public void onPanicButtonPressed(View view) {
		AppUtils.logEvent("Panic button pressed", this);
		launch(this, new Intent(this, PanicButtonActivity.class));
	}

	public void launch(Context context, Intent intent) {
		context.startActivity(intent);
	}

	public void launchForResult(Activity activity, Intent intent, int requestCode) {
		activity.startActivityForResult(intent, requestCode);
	}

	void showLicensingDialog(boolean retry) {
		// Posted so the dialog runs on the handler's thread after the current call returns; retry
		// is passed to the runnable unchanged.
		handler.post(new LicenseDialogRunnable(this, retry));
	}

	void retryLicenseCheck() {
		// Needs onCreate to have run first, since licenseChecker is null before it.
		licenseChecker.checkAccess(licenseCallback);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		licenseChecker.onDestroy();
		// Clearing with a null token removes every queued runnable, so no dialog or sync is left
		// to run on the destroyed activity.
		handler.removeCallbacksAndMessages(null);
	}
}
