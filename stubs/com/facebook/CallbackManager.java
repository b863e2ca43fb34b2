package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseArray;

/**
 * Stand-in for the Facebook SDK's callback manager: the screen hands it the results of the
 * Facebook app's screens, and it answers the callback registered for that request code.
 */
public interface CallbackManager {
	boolean onActivityResult(int requestCode, int resultCode, Intent data);

	class Factory {
		public static CallbackManager create() {
			return new Callbacks();
		}
	}

	/** Results by request code. The Facebook app answers OK (with "error_message" on failure) or cancelled. */
	class Callbacks implements CallbackManager {
		private final SparseArray<FacebookCallback<com.facebook.share.Sharer.Result>> callbacks =
				new SparseArray<FacebookCallback<com.facebook.share.Sharer.Result>>();

		public void register(int requestCode, FacebookCallback<com.facebook.share.Sharer.Result> callback) {
			callbacks.put(requestCode, callback);
		}

		@Override
		public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
			FacebookCallback<com.facebook.share.Sharer.Result> callback = callbacks.get(requestCode);
			if (callback == null) {
				return false;
			}
			String error = data == null ? null : data.getStringExtra("error_message");
			if (resultCode == Activity.RESULT_OK && error == null) {
				callback.onSuccess(new com.facebook.share.Sharer.Result(data == null ? null : data.getStringExtra("post_id")));
			} else if (resultCode == Activity.RESULT_OK || error != null) {
				callback.onError(new FacebookException(error));
			} else {
				callback.onCancel();
			}
			return true;
		}
	}
}
