package foodservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import standins.LocalRoute;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the food service (host food-service.example), which cannot be had here. A small
 * HTTP server on 127.0.0.1 holding the foods of stubs/foodservice/foods.json (with servings and
 * nutrients) and the foods users share:
 * - GET /foods/search?q=&local= : the locale's shared foods whose name holds every word of q,
 *   most picked first, as {"shared":true,"foods":[...with servings]}; when none match, the
 *   catalogue's matches as {"shared":false,"foods":[...without servings, with a description]}.
 * - GET /foods/barcode?upc= : {"found":true,"food":{...with servings}} or {"found":false}.
 * - GET /foods/get?food_id= : the food with its servings; 404 when unknown.
 * - GET /addsharedfood?foodName&brand&serving&amount&calories&local : stores a shared food.
 * - GET /updatefoodpop?food_id= : counts one pick of a food.
 * start() also routes the JVM's requests for that host to it through the default ProxySelector;
 * other hosts go on as before (so the tips stand-in keeps its own route).
 */
public class FoodServer {

	public static final String HOST = "food-service.example";
	static final File SEED = new File("stubs/foodservice/foods.json");
	static final long FIRST_SHARED_ID = 3000001;

	private static FoodServer running;

	private final HttpServer server;
	private final List<JSONObject> catalogue = new ArrayList<JSONObject>();
	private final List<JSONObject> shared = new ArrayList<JSONObject>();
	private final Map<Long, Integer> popularity = new HashMap<Long, Integer>();
	private volatile boolean down;

	private FoodServer() throws IOException, JSONException {
		JSONArray foods = new JSONArray(new String(Files.readAllBytes(SEED.toPath()), StandardCharsets.UTF_8));
		for (int i = 0; i < foods.length(); i++) {
			catalogue.add(foods.getJSONObject(i));
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	/** Starts the service once per class loader and routes HOST to it. */
	public static synchronized FoodServer start() throws Exception {
		if (running == null) {
			running = new FoodServer();
		}
		LocalRoute.install(Collections.singletonList(HOST), running.port());
		return running;
	}

	public int port() {
		return server.getAddress().getPort();
	}

	/** Makes the next requests fail with 503 (true) or be served again (false). */
	public void setDown(boolean down) {
		this.down = down;
	}

	/** How many picks the food got. */
	public synchronized int getPopularity(long foodId) {
		Integer count = popularity.get(foodId);
		return count == null ? 0 : count;
	}

	/** The shared foods stored so far, oldest first. */
	public synchronized List<JSONObject> getSharedFoods() {
		return new ArrayList<JSONObject>(shared);
	}

	private void handle(HttpExchange exchange) throws IOException {
		try {
			if (down) {
				LocalRoute.answerJson(exchange, 503, "{}");
				return;
			}
			Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
			String path = exchange.getRequestURI().getPath();
			JSONObject body;
			synchronized (this) {
				if (path.equals("/foods/search")) {
					body = search(query.get("q"), query.get("local"));
				} else if (path.equals("/foods/barcode")) {
					JSONObject food = findByUpc(query.get("upc"));
					body = new JSONObject().put("found", food != null);
					if (food != null) {
						body.put("food", food);
					}
				} else if (path.equals("/foods/get")) {
					body = findById(Long.parseLong(query.get("food_id")));
				} else if (path.equals("/addsharedfood")) {
					body = addShared(query);
				} else if (path.equals("/updatefoodpop")) {
					long id = Long.parseLong(query.get("food_id"));
					popularity.put(id, getPopularity(id) + 1);
					body = new JSONObject().put("food_id", id).put("popularity", getPopularity(id));
				} else {
					body = null;
				}
			}
			if (body == null) {
				LocalRoute.answerJson(exchange, 404, "{}");
			} else {
				LocalRoute.answerJson(exchange, 200, body.toString());
			}
		} catch (Exception e) {
			LocalRoute.answerJson(exchange, 400, "{}");
		}
	}

	private JSONObject search(String term, String locale) throws JSONException {
		String[] words = term == null ? new String[0] : term.trim().toLowerCase(Locale.ROOT).split("\\s+");
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (JSONObject food : shared) {
			if (matches(food, words) && food.optString("local").equals(locale == null ? "" : locale)) {
				found.add(food);
			}
		}
		JSONArray foods = new JSONArray();
		if (!found.isEmpty()) {
			Collections.sort(found, (a, b) -> getPopularity(b.optLong("food_id")) - getPopularity(a.optLong("food_id")));
			for (JSONObject food : found) {
				foods.put(new JSONObject(food.toString()).put("popularity", getPopularity(food.optLong("food_id"))));
			}
			return new JSONObject().put("shared", true).put("foods", foods);
		}
		for (JSONObject food : catalogue) {
			if (matches(food, words)) {
				JSONObject first = food.getJSONArray("servings").getJSONObject(0);
				foods.put(new JSONObject()
						.put("food_id", food.getLong("food_id"))
						.put("name", food.getString("name"))
						.put("brand", food.optString("brand"))
						.put("description", "Per " + first.getString("name")
								+ " - Calories: " + first.get("calories") + "kcal | Fat: " + first.get("fat")
								+ "g | Carbs: " + first.get("carbs") + "g | Protein: " + first.get("protein") + "g"));
			}
		}
		return new JSONObject().put("shared", false).put("foods", foods);
	}

	private static boolean matches(JSONObject food, String[] words) {
		String text = (food.optString("name") + " " + food.optString("brand")).toLowerCase(Locale.ROOT);
		for (String word : words) {
			if (word.length() == 0 || !text.contains(word)) {
				return false;
			}
		}
		return words.length > 0;
	}

	private JSONObject findByUpc(String upc) {
		for (JSONObject food : catalogue) {
			if (upc != null && upc.length() > 0 && upc.equals(food.optString("upc"))) {
				return food;
			}
		}
		return null;
	}

	private JSONObject findById(long id) {
		for (JSONObject food : catalogue) {
			if (food.optLong("food_id") == id) {
				return food;
			}
		}
		for (JSONObject food : shared) {
			if (food.optLong("food_id") == id) {
				return food;
			}
		}
		return null;
	}

	private JSONObject addShared(Map<String, String> query) throws JSONException {
		String name = query.get("foodName");
		if (name == null || name.trim().length() == 0) {
			return null;
		}
		JSONObject serving = new JSONObject()
				.put("name", query.containsKey("serving") ? query.get("serving") : "")
				.put("amount", Double.parseDouble(query.get("amount")))
				.put("calories", Double.parseDouble(query.get("calories")));
		JSONObject food = new JSONObject()
				.put("food_id", FIRST_SHARED_ID + shared.size())
				.put("name", name.trim())
				.put("brand", query.containsKey("brand") ? query.get("brand") : "")
				.put("local", query.containsKey("local") ? query.get("local") : "")
				.put("servings", new JSONArray().put(serving));
		shared.add(food);
		return food;
	}

	private static Map<String, String> parse(String rawQuery) throws IOException {
		Map<String, String> values = new HashMap<String, String>();
		if (rawQuery != null) {
			for (String pair : rawQuery.split("&")) {
				int eq = pair.indexOf('=');
				String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
				values.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return values;
	}
}
