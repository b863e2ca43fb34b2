/*
 * Activity that opens the Facebook share dialog for content passed in its launch intent and closes
 * itself once the dialog reports an outcome. onCreate checks connectivity, then handleShareIntent
 * sets up the SDK, a CallbackManager and a ShareDialog whose results go to FacebookShareCallback,
 * which finishes this activity. The extras choose one of three payloads: a photo, a link to the
 * app page with fixed short text, or that link titled with the given text. The
 * GamificationListener methods hand reward and level popups to GamifiedActivity helpers that draw
 * into this layout.
 */
package com.calvitor.utilities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.calvitor.GamifiedActivity;
import com.calvitor.R;
import com.calvitor.listeners.GamificationListener;
import com.calvitor.views.LevelDialog;
import com.calvitor.views.RewardDialog;
import com.mivatia.utils.AppUtils;

import java.io.File;

public class FacebookShare extends FragmentActivity implements
		GamificationListener {
	static final float[] buttonSizes = new float[] { 20f, 60f };

	static final float[] iconSizes = new float[] { 40f, 60f };

	static final FrameLayout.LayoutParams fullScreenParams = new FrameLayout.LayoutParams(
			FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
	CallbackManager callbackManager;

	boolean fromFile = true;
	private ShareDialog shareDialog;
	private String photoPath;

	private View contentView = null;
	Button button = null;
	private String shareText = "";
	String[] shareTargets = null;
	String ssoDataName = "AndroidSSO_data";
	private boolean hasPhoto = false;

	private boolean shareLinkOnly;


	private void handleShareIntent() {
		String content = "";

		try {
			// The SDK, callbackManager and shareDialog must exist before any dialog is shown;
			// onActivityResult relies on callbackManager being set here.
			FacebookSdk.sdkInitialize(getApplicationContext());
			callbackManager = CallbackManager.Factory.create();
			this.shareDialog = new ShareDialog(this);

			this.shareDialog.registerCallback(callbackManager,
					new FacebookShareCallback(this));
			Bundle extras = getIntent().getExtras();
			if (extras != null) {
				this.shareLinkOnly = extras.getBoolean(
						"action_share", false);
				content = extras.getString("fb_content");
				// from_file defaults to true, so a photo path is read as a file path unless the
				// caller says otherwise.
				fromFile = extras.getBoolean("from_file", true);
				photoPath = extras.getString("fb_photo_path");
				// An empty path counts as no photo and falls back to a link share.
				if (photoPath != null && !photoPath.equals(""))
					hasPhoto = true;
			}
			// When the dialog cannot show this content type, nothing is shown and the activity
			// stays open.
			if (ShareDialog.canShow(hasPhoto ? SharePhotoContent.class : ShareLinkContent.class)) {
				if (hasPhoto) {
					Uri imageUri;
					if (fromFile) {
						imageUri = Uri.fromFile(new File(photoPath));
					} else {
						imageUri = Uri.parse(photoPath);
					}
					SharePhoto photo = new SharePhoto.Builder()
							.setImageUrl(imageUri).build();

					SharePhotoContent sharePhotoContent = new SharePhotoContent.Builder()
							.addPhoto(photo)
							.setRef(AppUtils.getAppPageUrl(getApplicationContext()))
							.build();
					shareDialog.show(sharePhotoContent);
				} else {

					if (shareLinkOnly) {
						this.shareText = getString(R.string.fb_share_body_short);
						String pageUrl = AppUtils.getAppPageUrl(getApplicationContext());
						final ShareLinkContent linkContent = new ShareLinkContent.Builder()
								.setContentUrl(Uri.parse(pageUrl))
								.setContentDescription(this.shareText).build();
						shareDialog.show(linkContent);
						AppUtils.logEvent(
								"suggest to friends init",
								getApplicationContext());
					} else {
						// With no text no dialog is shown, but the event is still logged below.
						if (content != null && !content.equals("")){
							this.shareText = content;
							String pageUrl = AppUtils
									.getAppPageUrl(getApplicationContext());
							final ShareLinkContent linkContent = new ShareLinkContent.Builder()
									.setContentUrl(Uri.parse(pageUrl))
									.setContentTitle(this.shareText)
									.build();
							shareDialog.show(linkContent);
						}
						AppUtils.logEvent("share tips init",
								getApplicationContext());

					}
				}

			}
		} catch (Exception e) {
			AppUtils.logError(e,
					"FacebookShare - onCreate failed");
			finish();
		}
	}

	protected ViewGroup getMainView() {
		// The view from the facebook_share layout that reward headers are added to.
		return (ViewGroup) findViewById(R.id.fbshare_main);
	}

	@Override
	public void addGotRewardHeader(View view) {
		GamifiedActivity.addGotRewardHeader(this, view, getMainView());
	}

	@Override
	public Context getContext() {
		return this;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		try {
			// Passes the dialog's result to the SDK, which then calls FacebookShareCallback. When
			// onCreate found the device offline, callbackManager is null and the resulting
			// exception is caught here.
			callbackManager.onActivityResult(requestCode, resultCode, data);

		} catch (Exception e) {
			AppUtils
					.logError(e,
							"FacebookShare - onActivityResult failed");
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.facebook_share);
		// When offline, only a toast is shown and the activity is not finished.
		if (!AppUtils.isOnline(this)) {
			Toast.makeText(this, R.string.you_are_not_online,
					Toast.LENGTH_LONG).show();
		} else {

			handleShareIntent();
		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();

	}

	@Override
	public void showPopup(RewardDialog rewardDialog) {
		GamifiedActivity.showPopup(this, rewardDialog);
	}

	@Override
	public void showPopup(LevelDialog l) {
		GamifiedActivity.showPopup(this, l);
	}

	@Override
	public void updatePoints() {

	}

}
