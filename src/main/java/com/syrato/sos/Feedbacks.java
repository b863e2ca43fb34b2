/*
 * Opens a chooser over mail apps for a SENDTO mailto intent, with the subject from resources and
 * two blank lines before the OS release, maker and model, so the user writes above them.
 */
package com.syrato.sos;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.mivatia.mydietcoachprilib.R;

/**
 * Sends feedback: an e-mail to the feedback address, with the device written in the body.
 */
public class Feedbacks {

	public static void sendFeedback(Context context) {
		Intent mail = new Intent(Intent.ACTION_SENDTO,
				Uri.parse("mailto:" + context.getString(R.string.feedbacks_mail)));
		mail.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.email_subject));
		mail.putExtra(Intent.EXTRA_TEXT, "\n\nAndroid " + Build.VERSION.RELEASE + ", " + Build.MANUFACTURER
				+ " " + Build.MODEL);
		Intent chooser = Intent.createChooser(mail, context.getString(R.string.send_feedback));
		// Starting an activity from a context that is not an activity needs a new task.
		if (!(context instanceof Activity)) {
			chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(chooser);
	}
}
