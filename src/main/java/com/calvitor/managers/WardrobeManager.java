package com.calvitor.managers;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.calvitor.dto.ClothNF;
import com.calvitor.rest_client.HttpMethod;
import com.calvitor.rest_client.RestRequest;
import com.calvitor.utilities.ClothStorage;
import com.calvitor.utilities.ConnectionHelper;
import com.calvitor.utilities.RemoteConfig;
import com.mivatia.utils.AppUtils;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Random;

/**
 * imagePaths is static, so the first instance fills it once per process and later instances reuse
 * it; each instance holds only its own context.
 */
public class WardrobeManager {
	private static ArrayList<String> imagePaths = new ArrayList<String>();
	private Context context;

	private WardrobeManager(Context context) {
		this.context = context;
		// Every getInstance call runs this constructor, so this check keeps the twenty paths from
		// being added again.
		if (imagePaths.size() == 0) {
			populateImagePaths();
		}
	}

	private boolean initialized = false;

	// Creates a new manager on every call
	public synchronized static WardrobeManager getInstance(Context pContext) {
		return new WardrobeManager(pContext);
	}

	/**
	 * Returns "" when the request throws or the status is not 200, so callers test the length.
	 */
	private String fetchUrl(String url) {
		String result = "";
		Log.e("WardrobeManager", "URL: " + url);
		ConnectionHelper.prepareConnection();
		RestRequest request = new RestRequest(url);
		try {
			request.send(HttpMethod.GET);
			if (request.getStatusCode() == HttpURLConnection.HTTP_OK) {
				result = request.getResponseBody();
			}
		} catch (final Exception e) {
			AppUtils.logError(e, "WardrobeManager - httpCall failed");
		}
		return result;
	}

	private void populateImagePaths() { // populate static array
		for (int i = 1; i <= 20; i++) {
			imagePaths.add("images/" + i + ".jpg");
		}
	}

	/**
	 * Only densities up to medium get "s"; every higher density gets "l".
	 */
	private String getDensitySuffix() {
		String size = "l";
		DisplayMetrics metrics = new DisplayMetrics();
		((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay().getMetrics(metrics);
		int density = metrics.densityDpi;
		if (density <= DisplayMetrics.DENSITY_MEDIUM)
			size = "s";

		else if (density >= DisplayMetrics.DENSITY_MEDIUM
				&& density < DisplayMetrics.DENSITY_HIGH)
			size = "l";

		else if (density >= DisplayMetrics.DENSITY_HIGH
				&& density < DisplayMetrics.DENSITY_XHIGH)
			size = "l";
		else
			size = "l";

		return size;
	}

	/**
	 * A non-numeric rawUrl counts as index 0 and takes the last branch. Example: "812" with suffix
	 * "l" gives the first host and "812_big_l.jpg"; 450 to 799 goes to the second host.
	 */
	public String getRewardUrl(String rawUrl) {
		int clothIndex = 0;
		try {
			clothIndex = Integer.valueOf(rawUrl);
		} catch (NumberFormatException e) {
		}
		if (clothIndex >= 800)
			return "http://images-ext.cdn.example/rewards/big/"
					+ rawUrl.trim() + "_big_" + getDensitySuffix() + ".jpg";
		else if (clothIndex >= 450 && clothIndex < 1000)
			return "http://images.cdn.example/rewards/big/ext/"
					+ rawUrl.trim() + "_big_" + getDensitySuffix() + ".jpg";
		else
			return "http://images.cdn.example/rewards/big/"
				+ rawUrl.trim() + "_big_" + getDensitySuffix() + ".jpg";
	}

	public ArrayList<String> getImagePaths() {
		return imagePaths;
	}

	public void saveCloth(ClothNF cloth) {
		// persist
		ArrayList<ClothNF> clothes = ClothStorage.getClothes(context);

		if (clothes == null) {
			clothes = new ArrayList<ClothNF>();
		}

		// A cloth with an empty URL is not stored, and the list is not saved in that case.
		if (cloth.getClothUrl().length() != 0) {
			clothes.add(cloth);
			ClothStorage.saveClothes(context, clothes);
		}

	}

	public ClothNF fetchRandomReward() {
		ClothNF clothNF = new ClothNF();
		// "true" or "false" for the offline state is appended straight onto the configured URL.
		String res = fetchUrl(RemoteConfig.getValue("random_reward")
				+ Boolean.toString(isOffline()));
		if (res.length() != 0) {
			// readStream ends every line with "\n"; stripping it leaves the bare reward id for the
			// URL and name.
			res = res.replace("\n", "");
			String url = getRewardUrl(res);
			clothNF.setClothName(res.trim());
			clothNF.setClothUrl(url);
		}

		return clothNF;
	}

	/**
	 * Removes only the first entry with a matching URL; the list is saved even when nothing
	 * matched. While no list is stored there is nothing to remove.
	 */
	public void removeCloth(String imgToRemove) {
		ArrayList<ClothNF> _clothNFs = ClothStorage.getClothes(context);
		if (_clothNFs == null) {
			return;
		}
		for (int i = 0; i < _clothNFs.size(); i++) {
			if (_clothNFs.get(i).getClothUrl().equals(imgToRemove)) {
				_clothNFs.remove(i);
				break;
			}
		}
		ClothStorage.saveClothes(context, _clothNFs);
	}

	private boolean isOffline() {
		return !AppUtils.isOnline(context);
	}

	/**
	 * Randomly picks a reward index from 0-18 that is neither one of the fixed
	 * excluded indices nor already claimed by the user.
	 * 
	 * @return the picked index, or -1 if none was found within ten tries or
	 *         if 13 or more rewards were already claimed.
	 */
	private int pickFreeRewardIndex() {
		int retIndex = -1;
		int tries = 10;
		Random rand = new Random();

		int rewardIndex = -1;

		// indices that are never picked
		int[] freebieRewardIndices = new int[] { 0, 2, 8, 11, 12, 15, 19 };
		// Twenty indices 0-19 minus the seven excluded ones leaves 13.
		int totalRewardsCount = 13;

		int[] claimedRewards = ClothStorage.getClaimedRewards(context);

		// if all rewards were given, nothing to do
		if (claimedRewards.length < totalRewardsCount) {

			Hashtable<Integer, Integer> claimedRewardsList = new Hashtable<Integer, Integer>();
			for (int reward : freebieRewardIndices) {
				claimedRewardsList.put(reward, reward);
			}
			for (int n = 0; n < claimedRewards.length; n++) {
				claimedRewardsList.put(claimedRewards[n], claimedRewards[n]);
			}

			while (tries-- > 0 && rewardIndex == -1) {
				// nextInt(19) yields 0-18, so index 19 is never drawn.
				int randomRewardIndex = rand.nextInt(19);
				// Hashtable.contains checks values, not keys; this works only because each value
				// equals its key.
				if (!claimedRewardsList.contains(randomRewardIndex)) {
					rewardIndex = randomRewardIndex;
					break;
				}
			}

			return rewardIndex;

		}

		return retIndex;
	}

	/**
	 * Picks a random free reward and stores it as claimed.
	 * 
	 * @return index of the randomly picked reward or -1 if there are no free
	 *         rewards to pick.
	 */
	public int claimRandomReward() {
		// While offline nothing is claimed and -1 is returned.
		int freeReward = isOffline() ? -1 : pickFreeRewardIndex();
		int[] currCollectedRewards = ClothStorage.getClaimedRewards(context);

		if (freeReward != -1 && currCollectedRewards.length <= 13) {
			ClothStorage.addClaimedReward(context, freeReward);
		}

		// assigned nothing on failure
		return freeReward;
	}

	public boolean containsCloth(String clothUrl) {
		boolean containsCloth = false;
		ArrayList<ClothNF> _clothNFs = ClothStorage.getClothes(context);
		for (int i = 0; _clothNFs != null && i < _clothNFs.size(); i++) {
			if (_clothNFs.get(i).getClothUrl().equals(clothUrl)) {
				containsCloth = true;
				break;
			}
		}
		return containsCloth;
	}
}
