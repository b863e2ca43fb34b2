package com.facebook.share.model;

import android.content.Intent;

/** Stand-in for the Facebook SDK's share content: each kind puts itself on the share intent. */
public abstract class ShareContent {
	public abstract void putOn(Intent intent);
}
