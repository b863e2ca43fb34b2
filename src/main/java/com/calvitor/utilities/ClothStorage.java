package com.calvitor.utilities;

import android.content.Context;

import com.calvitor.dto.ClothNF;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mivatia.utils.AppUtils;

import java.util.ArrayList;

/**
 * The clothes the user got from the rewards service and the rewards already claimed, kept in the
 * app's preferences.
 */
public class ClothStorage {
	static final String CLOTHES_KEY = "REWARD_CLOTHES";
	static final String CLAIMED_KEY = "CLAIMED_REWARDS";

	/** The stored clothes, or null when none were ever saved. */
	public static ArrayList<ClothNF> getClothes(Context context) {
		return parse(AppUtils.getString(context, CLOTHES_KEY, null));
	}

	public static void saveClothes(Context context, ArrayList<ClothNF> clothes) {
		AppUtils.putString(context, CLOTHES_KEY, new Gson().toJson(clothes));
	}

	public static int[] getClaimedRewards(Context context) {
		String stored = AppUtils.getString(context, CLAIMED_KEY, "");
		if (stored.length() == 0) {
			return new int[0];
		}
		String[] items = stored.split(",");
		int[] rewards = new int[items.length];
		for (int i = 0; i < items.length; i++) {
			rewards[i] = Integer.parseInt(items[i]);
		}
		return rewards;
	}

	public static void addClaimedReward(Context context, int reward) {
		String stored = AppUtils.getString(context, CLAIMED_KEY, "");
		AppUtils.putString(context, CLAIMED_KEY, stored.length() == 0 ? String.valueOf(reward) : stored + "," + reward);
	}

	/** Takes over the clothes of the lite version (its clothes.json) when it left any. */
	public static void synchClothes(Context context) {
		ArrayList<ClothNF> clothes = parse(AppUtils.readFile("clothes.json"));
		if (clothes != null) {
			saveClothes(context, clothes);
		}
	}

	private static ArrayList<ClothNF> parse(String json) {
		if (json == null || json.length() == 0) {
			return null;
		}
		return new Gson().fromJson(json, new TypeToken<ArrayList<ClothNF>>() {
		}.getType());
	}
}
