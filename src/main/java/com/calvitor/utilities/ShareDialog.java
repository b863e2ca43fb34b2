/*
 * Builds the share text from the tip, an optional category and an optional link, and shows it in
 * an AlertDialog. Share opens the system chooser with an ACTION_SEND intent, Facebook starts
 * FacebookShare with the text and the image as extras, and Cancel just closes the dialog. Either
 * share path finishes the calling screen when finishOnShare is set and the context is an Activity.
 */
package com.calvitor.utilities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.mivatia.mydietcoachprilib.R;
import com.mivatia.utils.AppUtils;

/**
 * Asks whether to share a text (a tip, with its category) and hands it to the apps that send
 * text, or posts it on Facebook. An image and a link go with it when given.
 */
public class ShareDialog {

	private final Context context;
	private final String text;
	private final Uri image;
	private final String link;
	private final boolean finishOnShare;
	/**
	 * Set it before show so the dialog's message matches the shared text, because getShareText
	 * reads it again each time it is called.
	 */
	private String category;

	public ShareDialog(Context context, String text, Uri image, String link, boolean finishOnShare) {
		this.context = context;
		this.text = text;
		this.image = image;
		this.link = link;
		this.finishOnShare = finishOnShare;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	String getShareText() {
		// With a category, the text is placed inside the formatted tip string. A null or empty
		// link adds nothing; otherwise the link follows after one space.
		String body = category == null ? text
				: context.getString(R.string.great_weight_loss_tip_for_handling_formatted, category, text);
		return link == null || link.length() == 0 ? body : body + " " + link;
	}

	public void show() {
		new AlertDialog.Builder(context).setTitle(R.string.share).setMessage(getShareText())
				.setPositiveButton(R.string.share, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						share();
					}
				}).setNeutralButton(R.string.facebook__, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						shareToFacebook();
					}
				}).setNegativeButton(R.string.cancel, null).show();
	}

	/** Posts the text (or the image, when given) on Facebook through FacebookShare. */
	void shareToFacebook() {
		Intent post = new Intent(context, FacebookShare.class);
		post.putExtra("fb_content", getShareText());
		if (image != null) {
			post.putExtra("fb_photo_path", image.toString());
			post.putExtra("from_file", false);
		}
		context.startActivity(post);
		// The screen finishes right after the post screen is started, without waiting for it; a
		// context that is not an Activity stays as it is.
		if (finishOnShare && context instanceof Activity) {
			((Activity) context).finish();
		}
	}

	void share() {
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_TEXT, getShareText());
		if (image != null) {
			send.setType("image/*");
			send.putExtra(Intent.EXTRA_STREAM, image);
		}
		// If the chooser fails to start, the error is logged, no share event is recorded and the
		// screen stays open.
		try {
			context.startActivity(Intent.createChooser(send, context.getString(R.string.share_chooser)));
			AppUtils.logEvent("Tip shared", context);
			if (finishOnShare && context instanceof Activity) {
				((Activity) context).finish();
			}
		} catch (Exception e) {
			AppUtils.logError(e, "share failed");
		}
	}
}
