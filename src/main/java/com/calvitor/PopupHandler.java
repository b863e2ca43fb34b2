package com.calvitor;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.mivatia.utils.AppUtils;

/**
 * Shows its dialog from the main thread's queue, so a popup asked for during other UI work
 * appears after it.
 */
public class PopupHandler extends Handler {
	private final Dialog dialog;

	public PopupHandler(Dialog dialog) {
		super(Looper.getMainLooper());
		this.dialog = dialog;
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			dialog.show();
		} catch (Exception e) {
			AppUtils.logError(e, "PopupHandler - show failed");
		}
	}
}
