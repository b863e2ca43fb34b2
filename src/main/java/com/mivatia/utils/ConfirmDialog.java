/*
 * Builds a two-button alert for one value; each button's click goes to the listener together with
 * that value, so one listener can serve several dialogs and tell them apart.
 */
package com.mivatia.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A yes/no question about a value; the answer goes to the MeasurementListener.
 */
public class ConfirmDialog extends AlertDialog {

	public ConfirmDialog(Context context, final Object value, final MeasurementListener listener,
			String title, String message, String yes, String no) {
		super(context);
		setTitle(title);
		setMessage(message);
		setButton(BUTTON_POSITIVE, yes, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// which is the clicked button's constant (BUTTON_POSITIVE here), not a list
				// position; ConfirmDialog.this is passed because inside the anonymous handler this
				// is the handler itself.
				listener.onPositiveButtonClicked(value, which, ConfirmDialog.this);
			}
		});
		setButton(BUTTON_NEGATIVE, no, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				listener.onNegativeButtonClicked(value, which, ConfirmDialog.this);
			}
		});
	}
}
