package com.syrato.sos;

import android.content.Context;
import android.content.res.Resources;

import com.mivatia.utils.AppUtils;

import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lazily created singleton holding the panic tips from raw/panic_tips.json.
 */
public class TipsLoader {

	/**
	 * A single instance of tips loader singleton class
	 */
	private static TipsLoader instance = null;

	/**
	 * The image ids of the panic tips
	 */
	private ArrayList<Integer> imageIds = new ArrayList<Integer>();

	/**
	 * A list of texts of the panic tips
	 */
	private ArrayList<CharSequence> contents = new ArrayList<CharSequence>();

	/**
	 * Retrieves instance of tips loader singleton class
	 * 
	 * @param ctx
	 *            - calling context
	 * @return TipsLoader
	 */
	public static TipsLoader getInstance(Context ctx) {
		// Loading happens inside the lock, so a concurrent caller waits for it to finish. It runs
		// only once; a failed load leaves the lists empty or partial for the life of the process.
		synchronized (TipsLoader.class) {
			if (instance == null) {
				instance = new TipsLoader();
				instance.loadPanicTips(ctx);
			}
		}
		return instance;
	}

	/**
	 * Load panic tips (texts and images) from JSON file located in raw resources
	 * Separate the images ids from the texts and store in separate arrays for easier access
	 */
	private void loadTipsFromJson(Context ctx, final String fileName) {
		InputStream in = null;
		String json = null;
		byte[] buffer = null;
		try {

			String packageName = ctx.getPackageName();
			final Resources resources = ctx.getResources();
			final int resId = resources.getIdentifier(fileName, "raw",
					packageName);

			in = ctx.getResources().openRawResource(resId);

			// The buffer is sized from available() at open time. The bytes are decoded with the
			// platform default charset.
			int size = in.available();
			buffer = new byte[size];

			while (in.read(buffer) != -1)
				;

			json = new String(buffer);

			JSONObject jObject = new JSONObject(json);
			JSONArray jArray = jObject.getJSONArray("tips");

			for (int i = 0; i < jArray.length(); i++) {
				try {
					JSONObject tipObject = jArray.getJSONObject(i);
					String tip = tipObject.getString("content");
					String imageIdString = tipObject.getString("image_id");

					int imageId = -1;
					if (imageIdString != null && imageIdString.length() != 0) {

						try {
							if (imageIdString.length() > 0 && Character.isDigit(imageIdString.charAt(0))) {
								int id = Integer.valueOf(imageIdString).intValue();
							}

						} catch (Exception e) {
							AppUtils.logError(e, "failed to parse image from URL");
						}
						imageId = resources.getIdentifier(imageIdString,
								"drawable", packageName);

					}

					// imageIds and contents are parallel lists kept aligned by index. Both adds
					// come after parsing, so a failing tip is skipped in both. Image id is -1 for
					// an empty image_id and 0 for an unknown drawable name.
					imageIds.add(imageId);
					contents.add(tip);

				} catch (Exception e) {
					AppUtils.logError(e, "loading tip from json failed");
				}

			}

		} catch (Exception e) {
			AppUtils.logError(e, "loading panic tips from JSON failed");
		} finally {

			if (in != null) {
				try {
					in.close();
				} catch (Exception e) {
					try {
						AppUtils.logError(e, "failed to close input stream");
					} catch (Exception e2) {
						AppUtils.logError(e2, "loading panic tips from JSON failed");
					}
				}
			}

		}

	}

	private void loadPanicTips(Context ctx) {
		loadTipsFromJson(ctx, "panic_tips");
	}

	/**
	 * Returns the live internal list, not a copy.
	 */
	public ArrayList<CharSequence> getContents() {
		return contents;
	}

	public ArrayList<Integer> getImageIds() {
		return imageIds;
	}

}
