package com.inspiredapp.imagegallery;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Names the files that pictures are kept in: the app's own "pictures" folder, shared with the
 * camera app through the app's FileProvider.
 */
public class ImageFileUtils {

	/** A new, unused path for a picture. The file is not created. */
	public static String createImagePath(Context context) {
		File dir = new File(context.getFilesDir(), "pictures");
		dir.mkdirs();
		File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
		for (int i = 1; file.exists(); i++) {
			file = new File(dir, "IMG_" + System.currentTimeMillis() + "_" + i + ".jpg");
		}
		return file.getPath();
	}

	/** The content Uri that lets another app (the camera) write the picture at this path. */
	public static Uri getOutputUri(Context context, String path) {
		return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
	}
}
