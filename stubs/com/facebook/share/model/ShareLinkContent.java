/*
 * In this stub, putOn writes the link, title and description as plain-text extras; the real SDK's
 * share content has no such method.
 */
package com.facebook.share.model;

import android.content.Intent;
import android.net.Uri;

/** Stand-in for the Facebook SDK's link post: a link with a title and a description. */
public final class ShareLinkContent extends ShareContent {
	private final Uri contentUrl;
	private final String title;
	private final String description;

	private ShareLinkContent(Builder builder) {
		contentUrl = builder.contentUrl;
		title = builder.title;
		description = builder.description;
	}

	public Uri getContentUrl() {
		return contentUrl;
	}

	public String getContentTitle() {
		return title;
	}

	public String getContentDescription() {
		return description;
	}

	@Override
	public void putOn(Intent intent) {
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, String.valueOf(contentUrl));
		intent.putExtra(Intent.EXTRA_TITLE, title);
		intent.putExtra(Intent.EXTRA_SUBJECT, description);
	}

	public static final class Builder {
		private Uri contentUrl;
		private String title;
		private String description;

		public Builder setContentUrl(Uri contentUrl) {
			this.contentUrl = contentUrl;
			return this;
		}

		public Builder setContentTitle(String title) {
			this.title = title;
			return this;
		}

		public Builder setContentDescription(String description) {
			this.description = description;
			return this;
		}

		public ShareLinkContent build() {
			return new ShareLinkContent(this);
		}
	}
}
