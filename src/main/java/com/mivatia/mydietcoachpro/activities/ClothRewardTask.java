/*
 * Works off the main thread to catch up on level rewards and download cloth pictures. It then
 * gives the map of picture URL to bitmap to the avatar adapter on the main thread. The stored
 * rewarded level starts at 1 and moves up by one for each saved cloth until it reaches the current
 * level.
 */
package com.mivatia.mydietcoachpro.activities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.calvitor.dto.ClothNF;
import com.calvitor.managers.PointsManager;
import com.calvitor.managers.WardrobeManager;
import com.calvitor.utilities.ClothStorage;
import com.mivatia.utils.AppUtils;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Each level reached brings a cloth from the rewards service: fetches the ones not fetched yet,
 * then the pictures of all stored clothes, and shows them in the avatar screen's list.
 */
class ClothRewardTask extends AsyncTask<Void, Void, HashMap<String, Bitmap>> {
	static final String REWARDED_LEVEL_KEY = "CLOTH_REWARDED_LEVEL";

	private final CustomizeAvatarActivity activity;

	ClothRewardTask(CustomizeAvatarActivity activity) {
		this.activity = activity;
	}

	@Override
	protected HashMap<String, Bitmap> doInBackground(Void... params) {
		WardrobeManager wardrobe = WardrobeManager.getInstance(activity.appContext);
		int level = PointsManager.getInstance(activity.appContext).getLevel();
		// With level 4 and nothing stored, rewarded goes 1, 2, 3, so three clothes are fetched and
		// the stored value ends at 4.
		int rewarded = AppUtils.getInt(activity.appContext, REWARDED_LEVEL_KEY, 1);
		while (rewarded < level) {
			ClothNF cloth = wardrobe.fetchRandomReward();
			// An empty URL ends the catch-up without saving, so the stored level stays where it is
			// and a later run asks again.
			if (cloth.getClothUrl().length() == 0) {
				break;
			}
			wardrobe.saveCloth(cloth);
			AppUtils.putInt(activity.appContext, REWARDED_LEVEL_KEY, ++rewarded);
		}
		HashMap<String, Bitmap> pictures = new HashMap<String, Bitmap>();
		ArrayList<ClothNF> clothes = ClothStorage.getClothes(activity.appContext);
		if (clothes != null) {
			for (ClothNF cloth : clothes) {
				// A failed download is logged and leaves that cloth with no picture, while the
				// rest still load.
				try (InputStream in = new URL(cloth.getClothUrl()).openStream()) {
					pictures.put(cloth.getClothUrl(), BitmapFactory.decodeStream(in));
				} catch (Exception e) {
					AppUtils.logError(e, "ClothRewardTask - cloth picture failed");
				}
			}
		}
		return pictures;
	}

	@Override
	protected void onPostExecute(HashMap<String, Bitmap> pictures) {
		activity.avatarAdapter.setClothes(pictures);
	}
}
