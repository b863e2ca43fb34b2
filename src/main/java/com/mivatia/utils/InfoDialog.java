/*
 * Alert with a title, a message and a single OK button; its null click listener leaves the
 * platform's default, which closes the dialog on click.
 */
package com.mivatia.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A message with a title and one button that closes it.
 */
public class InfoDialog extends AlertDialog {

	public InfoDialog(Context context, String title, String message, int style) {
		super(context, style);
		setTitle(title);
		setMessage(message);
		setButton(DialogInterface.BUTTON_POSITIVE, context.getString(android.R.string.ok),
				(DialogInterface.OnClickListener) null);
	}

	public InfoDialog(Context context, String title, String message) {
		// Theme 0 makes the dialog use the context's default alert theme.
		this(context, title, message, 0);
	}
}
