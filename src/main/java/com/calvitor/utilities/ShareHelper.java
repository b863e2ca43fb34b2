package com.calvitor.utilities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Shares a text (and, when given, a subject and an image) through the system share sheet.
 */
public class ShareHelper {
	private final Context context;
	private final Intent intent = new Intent(Intent.ACTION_SEND);
	private boolean newTask;

	public ShareHelper(Context context, String text, String subject, Uri image, boolean html) {
		this.context = context;
		intent.setType(image != null ? "image/*" : html ? "text/html" : "text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, text);
		if (subject != null)
			intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		if (image != null) {
			intent.putExtra(Intent.EXTRA_STREAM, image);
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		}
	}

	/** newTask: started from a context that is not a screen, so the sheet needs a task of its own. */
	public void configure(boolean newTask) {
		this.newTask = newTask;
	}

	public void share() {
		Intent chooser = Intent.createChooser(intent, null);
		if (newTask)
			chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(chooser);
	}
}
