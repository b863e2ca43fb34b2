package com.facebook.share.widget;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;

/**
 * Stand-in for the Facebook SDK's share dialog: it hands the content to the Facebook app
 * (com.facebook.katana) for a result under REQUEST_CODE, and the callback manager answers the
 * registered callback when the screen passes that result on. With no Facebook app the callback
 * gets an error at once.
 */
public final class ShareDialog {
	public static final String FACEBOOK_APP = "com.facebook.katana";
	public static final int REQUEST_CODE = 0xface + 1;

	private final Activity activity;
	private FacebookCallback<Sharer.Result> callback;

	public ShareDialog(Activity activity) {
		this.activity = activity;
	}

	/** Links and photos can always be shared (the real SDK falls back to a web dialog). */
	public static boolean canShow(Class<? extends ShareContent> contentType) {
		return true;
	}

	public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
		this.callback = callback;
		((CallbackManager.Callbacks) callbackManager).register(REQUEST_CODE, callback);
	}

	public void show(ShareContent content) {
		Intent intent = new Intent(Intent.ACTION_SEND).setPackage(FACEBOOK_APP);
		content.putOn(intent);
		try {
			activity.startActivityForResult(intent, REQUEST_CODE);
		} catch (ActivityNotFoundException e) {
			if (callback != null) {
				callback.onError(new FacebookException("The Facebook app is not installed"));
			}
		}
	}
}
