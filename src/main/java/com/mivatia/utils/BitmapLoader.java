package com.mivatia.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.util.DisplayMetrics;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Reads pictures from files and streams, and writes them back.
 */
public class BitmapLoader {
	/**
	 * The picture at the path, or null when it cannot be read.
	 */
	public static Bitmap loadBitmap(String path) {
		return BitmapFactory.decodeFile(path);
	}

	/**
	 * The picture at the path turned upright as its camera noted, and when scaled is set, shrunk to
	 * about the screen's size; null when it cannot be read.
	 */
	public static Bitmap loadBitmap(Context context, String path, boolean scaled) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		if (scaled) {
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(path, options);
			options.inSampleSize = sampleSize(context, options);
			options.inJustDecodeBounds = false;
		}
		return rotate(BitmapFactory.decodeFile(path, options), getOrientation(path));
	}

	/** The picture in the stream, turned by orientation degrees and shrunk to about the screen's size. */
	public static Bitmap decodeStream(InputStream stream, int orientation, Context context) throws IOException {
		BufferedInputStream in = new BufferedInputStream(stream);
		try {
			in.mark(Integer.MAX_VALUE);
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeStream(in, null, options);
			in.reset();
			options.inSampleSize = sampleSize(context, options);
			options.inJustDecodeBounds = false;
			return rotate(BitmapFactory.decodeStream(in, null, options), orientation);
		} finally {
			in.close();
		}
	}

	/** Writes the picture to the path as a JPEG of this quality (0-100). */
	public static void saveBitmap(Context context, Bitmap bitmap, int quality, String path) throws IOException {
		OutputStream out = new FileOutputStream(path);
		try {
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
		} finally {
			out.close();
		}
	}

	private static int sampleSize(Context context, BitmapFactory.Options bounds) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		int limit = Math.max(metrics.widthPixels, metrics.heightPixels);
		int size = 1;
		while (limit > 0 && Math.max(bounds.outWidth, bounds.outHeight) / (size * 2) >= limit) {
			size *= 2;
		}
		return size;
	}

	private static int getOrientation(String path) {
		try {
			switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL)) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				return 90;
			case ExifInterface.ORIENTATION_ROTATE_180:
				return 180;
			case ExifInterface.ORIENTATION_ROTATE_270:
				return 270;
			default:
				return 0;
			}
		} catch (Exception e) {
			return 0;
		}
	}

	private static Bitmap rotate(Bitmap bitmap, int degrees) {
		if (bitmap == null || degrees % 360 == 0) {
			return bitmap;
		}
		Matrix matrix = new Matrix();
		matrix.postRotate(degrees);
		Bitmap turned = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		if (turned != bitmap) {
			bitmap.recycle();
		}
		return turned;
	}
}
