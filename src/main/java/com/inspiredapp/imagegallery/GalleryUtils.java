package com.inspiredapp.imagegallery;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The user's own pictures ("My pictures").
 */
public class GalleryUtils {

	/** The gallery's pictures whose files are still there, oldest first. */
	public static List<String> getPictures(Context context) {
		List<String> pictures = new ArrayList<String>();
		for (String path : ImageGalleryManager.getImages(context)) {
			if (new File(path).isFile()) {
				pictures.add(path);
			}
		}
		return pictures;
	}

	/** Creates an empty file for a new picture and returns its path. */
	public static String createPictureFile(Context context) throws IOException {
		String path = ImageFileUtils.createImagePath(context);
		new File(path).createNewFile();
		return path;
	}
}
