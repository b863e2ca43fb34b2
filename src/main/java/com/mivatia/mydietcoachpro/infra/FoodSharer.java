package com.mivatia.mydietcoachpro.infra;

import android.content.Context;
import android.net.Uri;

import com.mivatia.mydietcoachpro.db.FoodItem;
import com.mivatia.utils.AppUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's gateway to the food service: online search, barcode lookup, nutrition of a found
 * food, and the foods users share. Every call blocks: callers run it off the UI thread.
 */
public class FoodSharer {

	static final String SERVICE = "http://food-service.example";
	static final int TIMEOUT = 15000;

	/** The foods matching the term, or null when the service could not be asked. */
	public static ArrayList<FoodItem> searchFood(String term, Context context, SearchParser parser) {
		try {
			Uri.Builder b = Uri.parse(SERVICE + "/foods/search").buildUpon();
			b.appendQueryParameter("q", term);
			b.appendQueryParameter("local", Prefs.getLocalSearchLanguage(context));
			return parser.parseResults(sendRequest(b.build().toString()));
		} catch (Exception e) {
			AppUtils.logError(e, "food search failed");
			return null;
		}
	}

	/** Fills food with the product of the barcode; false when the service does not know it. */
	public static boolean searchUpc(String code, FoodItem food, String format) throws IOException, JSONException {
		Uri.Builder b = Uri.parse(SERVICE + "/foods/barcode").buildUpon();
		b.appendQueryParameter("upc", code);
		b.appendQueryParameter("format", format == null ? "" : format);
		return new SearchParser().parseProduct(sendRequest(b.build().toString()), food);
	}

	/** Fills the food's servings from the service; true when it has at least one. */
	public static Boolean fetchNutrition(FoodItem food) {
		try {
			String body = sendRequest(SERVICE + "/foods/get?food_id=" + food.getFoodId());
			new SearchParser().parseFood(new JSONObject(body), food);
			return hasNutrition(food);
		} catch (Exception e) {
			AppUtils.logError(e, "nutrition fetch failed");
			return false;
		}
	}

	/** Counts a pick of a shared food on the service, in the background. */
	public static void countSharedFoodPick(long foodId) {
		new Thread(new PopularityUpdater(foodId)).start();
	}

	public static boolean hasNutrition(FoodItem food) {
		return food.getServings() != null && food.getServings().size() > 0;
	}

	/** Offers a food the user typed to the other users, in the background. */
	public static void shareFood(Context context, com.mivatia.mydietcoachpro.infra.FoodItem food) {
		new FoodShareTask(food).start();
	}

	/** GETs the address and returns the answer's body; an answer other than 200 throws. */
	public static String sendRequest(String url) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			connection.setConnectTimeout(TIMEOUT);
			connection.setReadTimeout(TIMEOUT);
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("food service answered " + connection.getResponseCode());
			}
			return AppUtils.readText(connection.getInputStream());
		} finally {
			connection.disconnect();
		}
	}
}
