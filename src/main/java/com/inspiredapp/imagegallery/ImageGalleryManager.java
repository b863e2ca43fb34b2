/*
 * Stores the picture paths as one newline-joined string under IMAGES_KEY; each add or remove reads
 * the whole list, changes it and writes it back.
 */
package com.inspiredapp.imagegallery;

import android.content.Context;
import android.text.TextUtils;

import com.mivatia.utils.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Keeps the list of the gallery's picture paths in the preferences, in the order they were added.
 */
public class ImageGalleryManager {
	static final String IMAGES_KEY = "image_gallery_paths";

	public static List<String> getImages(Context context) {
		String stored = AppUtils.getString(context, IMAGES_KEY, "");
		// An empty store gives an empty list; otherwise the split parts are copied into an
		// ArrayList so callers can add to it and remove from it.
		return stored.length() == 0 ? new ArrayList<String>()
				: new ArrayList<String>(Arrays.asList(stored.split("\n")));
	}

	public static void addImage(Context context, String path) {
		List<String> images = getImages(context);
		// A path that is already stored is not added twice, and nothing is written.
		if (!images.contains(path)) {
			images.add(path);
			AppUtils.putString(context, IMAGES_KEY, TextUtils.join("\n", images));
		}
	}

	public static void removeImage(Context context, String path) {
		List<String> images = getImages(context);
		// Only the first matching path is removed, and nothing is written when the path was
		// absent.
		if (images.remove(path)) {
			AppUtils.putString(context, IMAGES_KEY, TextUtils.join("\n", images));
		}
	}
}
