/*
 * In this stub, putOn writes the photo URIs as EXTRA_STREAM and the ref as EXTRA_TEXT; the real
 * SDK content has no such method.
 */
package com.facebook.share.model;

import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Facebook SDK's photo post: photos and a ref (the link it is tracked by). */
public final class SharePhotoContent extends ShareContent {
	private final List<SharePhoto> photos;
	private final String ref;

	private SharePhotoContent(Builder builder) {
		photos = builder.photos;
		ref = builder.ref;
	}

	public List<SharePhoto> getPhotos() {
		return photos;
	}

	public String getRef() {
		return ref;
	}

	@Override
	public void putOn(Intent intent) {
		ArrayList<Uri> uris = new ArrayList<Uri>();
		for (SharePhoto photo : photos) {
			uris.add(photo.getImageUrl());
		}
		intent.setType("image/*");
		intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
		intent.putExtra(Intent.EXTRA_TEXT, ref);
	}

	public static final class Builder {
		private final List<SharePhoto> photos = new ArrayList<SharePhoto>();
		private String ref;

		public Builder addPhoto(SharePhoto photo) {
			photos.add(photo);
			return this;
		}

		public Builder setRef(String ref) {
			this.ref = ref;
			return this;
		}

		public SharePhotoContent build() {
			return new SharePhotoContent(this);
		}
	}
}
