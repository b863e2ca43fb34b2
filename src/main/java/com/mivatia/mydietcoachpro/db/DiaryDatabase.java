/*
 * Keeps the food list in SQLite: on first creation it builds the foods, servings and nutrient_data
 * tables and fills them from assets/common_foods.txt. writeFood is the single write path for a
 * food, used both by that load and by saveFoodItem, and it replaces the food row and all its
 * servings together. Reads rebuild a FoodItem from its row, its servings in stored order and its
 * newest nutrient_data row. The NUTRIENTS names, the index order in setNutrients and getNutrients,
 * and the asset's columns from the sixth field on must stay in the same order.
 */
package com.mivatia.mydietcoachpro.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.mivatia.mydietcoachpro.infra.NutrientData;
import com.mivatia.utils.AppUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * The food database: foods with their servings, the portions the user logged of them, and the
 * foods the user typed in. It is made on first use from the common foods shipped in
 * assets/common_foods.txt.
 */
public class DiaryDatabase extends SQLiteOpenHelper {
	private static final String NAME = "foods.db";
	/**
	 * Column names of the servings table, in the index order used by setNutrients and
	 * getNutrients.
	 */
	private static final String[] NUTRIENTS = { "carbs", "protein", "fat", "saturated_fat", "unsaturated_fat",
			"sugar", "fiber", "sodium", "cholesterol", "calcium", "iron", "potassium", "vitamin_a", "vitamin_c",
			"magnesium", "zinc" };
	private static DiaryDatabase instance;
	private final Context appContext;

	public static synchronized DiaryDatabase getInstance(Context context) {
		Context app = context.getApplicationContext();
		// A caller with a different application context gets a new helper; otherwise every caller
		// shares one.
		if (instance == null || instance.appContext != app)
			instance = new DiaryDatabase(app);
		return instance;
	}

	private DiaryDatabase(Context context) {
		super(context, NAME, null, 1);
		appContext = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// _id has no AUTOINCREMENT, so a food's id comes from the asset or from the caller of
		// saveFoodItem.
		db.execSQL("CREATE TABLE foods (_id INTEGER PRIMARY KEY, name TEXT NOT NULL, description TEXT, "
				+ "nutrition_info TEXT, upc TEXT, source INTEGER NOT NULL DEFAULT 0)");
		// idx is the serving's position in the food's list, so getServings can return the servings
		// in their original order.
		StringBuilder servings = new StringBuilder("CREATE TABLE servings (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ "food_id INTEGER NOT NULL, idx INTEGER NOT NULL, name TEXT NOT NULL, amount REAL, calories REAL");
		for (String n : NUTRIENTS)
			servings.append(", ").append(n).append(" REAL");
		db.execSQL(servings.append(")").toString());
		// Serves both the lookup by food and the ordering by idx in getServings and in the calorie
		// subquery of getMatchingFoods.
		db.execSQL("CREATE INDEX servings_food ON servings (food_id, idx)");
		// Each logged portion is a new row; getLastNutrientData takes the one with the highest
		// _id.
		db.execSQL("CREATE TABLE nutrient_data (_id INTEGER PRIMARY KEY AUTOINCREMENT, food_id INTEGER NOT NULL, "
				+ "quantity INTEGER, amount REAL, calories INTEGER, serving_index INTEGER)");
		loadCommonFoods(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	private void loadCommonFoods(SQLiteDatabase db) {
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(appContext.getAssets().open(
					"common_foods.txt"), "UTF-8"));
			FoodItem food = null;
			String line;
			while ((line = in.readLine()) != null) {
				if (line.length() == 0 || line.startsWith("#"))
					continue;
				String[] f = line.split(";");
				long id = Long.parseLong(f[0]);
				// A new id flushes the food built so far. If an id comes back later after other
				// ids, the second write replaces the first food and its servings.
				if (food == null || food.getFoodId() != id) {
					if (food != null)
						writeFood(db, food);
					food = new FoodItem(MealSource.eBuiltIn);
					food.setFoodId(id);
					food.setName(f[1]);
				}
				ServingInfo s = new ServingInfo();
				s.name = f[2];
				s.amount = Float.parseFloat(f[3]);
				s.calories = Float.parseFloat(f[4]);
				float[] v = new float[NUTRIENTS.length];
				for (int i = 0; i < v.length; i++)
					v[i] = Float.parseFloat(f[5 + i]);
				setNutrients(s, v);
				food.addServing(s);
			}
			// The last food has no following id to flush it, so it is written here.
			if (food != null)
				writeFood(db, food);
			in.close();
		} catch (Exception e) {
			AppUtils.logError(e, "loading the common foods failed");
		}
	}

	/**
	 * v[i] must belong to the column NUTRIENTS[i]; reordering one list without the other stores
	 * values under the wrong nutrient.
	 */
	private static void setNutrients(ServingInfo s, float[] v) {
		s.carbs = v[0];
		s.protein = v[1];
		s.fat = v[2];
		s.saturatedFat = v[3];
		s.unsaturatedFat = v[4];
		s.sugar = v[5];
		s.fiber = v[6];
		s.sodium = v[7];
		s.cholesterol = v[8];
		s.calcium = v[9];
		s.iron = v[10];
		s.potassium = v[11];
		s.vitaminA = v[12];
		s.vitaminC = v[13];
		s.magnesium = v[14];
		s.zinc = v[15];
	}

	private static float[] getNutrients(ServingInfo s) {
		return new float[] { s.carbs, s.protein, s.fat, s.saturatedFat, s.unsaturatedFat, s.sugar, s.fiber, s.sodium,
				s.cholesterol, s.calcium, s.iron, s.potassium, s.vitaminA, s.vitaminC, s.magnesium, s.zinc };
	}

	private void writeFood(SQLiteDatabase db, FoodItem food) {
		ContentValues v = new ContentValues();
		v.put("_id", food.getFoodId());
		v.put("name", food.getName());
		v.put("description", food.getDescription());
		// Fills nutritionInfo on the passed food itself, so the search list's NutrientsDescription
		// has a text even for foods saved without one.
		if (food.nutritionInfo == null || food.nutritionInfo.length() == 0)
			food.nutritionInfo = food.computeNutritionInfo(appContext);
		v.put("nutrition_info", food.nutritionInfo);
		v.put("upc", food.upc);
		v.put("source", food.getSource().ordinal());
		// The food row and its servings change together: a failure leaves the old food and
		// servings in place.
		db.beginTransaction();
		try {
			db.insertWithOnConflict("foods", null, v, SQLiteDatabase.CONFLICT_REPLACE);
			// Replacing the food row does not remove its old servings; without this delete, each
			// save would add the servings again.
			db.delete("servings", "food_id = ?", new String[] { String.valueOf(food.getFoodId()) });
			ArrayList<ServingInfo> servings = food.getServings();
			// A null list writes the food with no servings.
			for (int i = 0; servings != null && i < servings.size(); i++) {
				ServingInfo s = servings.get(i);
				ContentValues sv = new ContentValues();
				sv.put("food_id", food.getFoodId());
				sv.put("idx", i);
				sv.put("name", s.name);
				sv.put("amount", s.amount);
				sv.put("calories", s.calories);
				float[] n = getNutrients(s);
				for (int j = 0; j < n.length; j++)
					sv.put(NUTRIENTS[j], n[j]);
				db.insert("servings", null, sv);
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

	/**
	 * The foods whose name holds the text, those starting with it first: columns _id,
	 * FoodDescription (the name), NutrientsDescription and FoodCalories (of the first serving).
	 * Empty text matches nothing.
	 */
	public Cursor getMatchingFoods(String text) {
		// getMatchingFoods example: with text "app", rows come back as "Apple" (starts with the
		// text), then "Pineapple", then any others. Within each group, user-typed foods come
		// before the rest, and names are then sorted alphabetically.
		String t = text == null ? "" : text.trim();
		return getReadableDatabase().rawQuery("SELECT _id, name AS FoodDescription, nutrition_info AS NutrientsDescription, "
				+ "(SELECT calories FROM servings WHERE servings.food_id = foods._id ORDER BY idx LIMIT 1) AS FoodCalories "
				+ "FROM foods WHERE ? <> '' AND name LIKE ? ORDER BY name LIKE ? DESC, source = ? DESC, name LIMIT 50",
				new String[] { t, "%" + t + "%", t + "%", String.valueOf(MealSource.eUserGenerated.ordinal()) });
	}

	public ArrayList<ServingInfo> getServings(long foodId) {
		ArrayList<ServingInfo> list = new ArrayList<ServingInfo>();
		Cursor c = getReadableDatabase().query("servings", null, "food_id = ?", new String[] { String.valueOf(foodId) },
				null, null, "idx");
		try {
			while (c.moveToNext()) {
				ServingInfo s = new ServingInfo();
				s.name = c.getString(c.getColumnIndexOrThrow("name"));
				s.amount = c.getFloat(c.getColumnIndexOrThrow("amount"));
				s.calories = c.getFloat(c.getColumnIndexOrThrow("calories"));
				float[] v = new float[NUTRIENTS.length];
				for (int i = 0; i < v.length; i++)
					v[i] = c.getFloat(c.getColumnIndexOrThrow(NUTRIENTS[i]));
				setNutrients(s, v);
				list.add(s);
			}
		} finally {
			c.close();
		}
		return list;
	}

	/** The food with its servings and the portion last logged of it, or null. */
	public FoodItem getFoodItem(long foodId) {
		Cursor c = getReadableDatabase().query("foods", null, "_id = ?", new String[] { String.valueOf(foodId) },
				null, null, null);
		FoodItem food = null;
		try {
			if (c.moveToFirst()) {
				// The source column holds the MealSource ordinal, so reordering that enum changes
				// the meaning of stored rows.
				MealSource source = MealSource.values()[c.getInt(c.getColumnIndexOrThrow("source"))];
				food = new FoodItem(source);
				food.setFoodId(foodId);
				food.setName(c.getString(c.getColumnIndexOrThrow("name")));
				food.setDescription(c.getString(c.getColumnIndexOrThrow("description")));
				food.nutritionInfo = c.getString(c.getColumnIndexOrThrow("nutrition_info"));
				food.upc = c.getString(c.getColumnIndexOrThrow("upc"));
				food.fatsecret = source == MealSource.eDownloaded;
				// setUserCreated also sets local, so a typed-in food gets the default-serving
				// behavior.
				food.setUserCreated(source == MealSource.eUserGenerated);
			}
		} finally {
			c.close();
		}
		if (food == null)
			return null;
		// Servings and the last portion are read after the foods cursor is closed; a food with no
		// servings gets an empty list and servingsLoaded false.
		food.setServings(getServings(foodId));
		food.setNutrientData(getLastNutrientData(foodId));
		return food;
	}

	public FoodItem getFoodItemByUpc(String upc) {
		Cursor c = getReadableDatabase().query("foods", new String[] { "_id" }, "upc = ?", new String[] { upc }, null,
				null, null);
		try {
			// When several foods share the code, the first row returned is used.
			return c.moveToFirst() ? getFoodItem(c.getLong(0)) : null;
		} finally {
			c.close();
		}
	}

	private NutrientData getLastNutrientData(long foodId) {
		Cursor c = getReadableDatabase().query("nutrient_data", null, "food_id = ?",
				new String[] { String.valueOf(foodId) }, null, null, "_id DESC", "1");
		try {
			if (!c.moveToFirst())
				return null;
			NutrientData nd = new NutrientData();
			nd.setFoodId(foodId);
			nd.setQuantity(c.getInt(c.getColumnIndexOrThrow("quantity")));
			nd.setAmount(c.getFloat(c.getColumnIndexOrThrow("amount")));
			nd.setCalories(c.getInt(c.getColumnIndexOrThrow("calories")));
			nd.setServingIndex(c.getInt(c.getColumnIndexOrThrow("serving_index")));
			return nd;
		} finally {
			c.close();
		}
	}

	/** Stores the food and its servings, replacing a food of the same id. */
	public void saveFoodItem(FoodItem food, Context context) {
		// Goes through writeFood, so the food's servings are replaced and an empty nutritionInfo
		// is filled on the passed object.
		writeFood(getWritableDatabase(), food);
	}

	public void insertNutrientData(NutrientData nd) {
		ContentValues v = new ContentValues();
		v.put("food_id", nd.getFoodId());
		v.put("quantity", nd.getQuantity());
		v.put("amount", nd.getAmount());
		v.put("calories", nd.getCalories());
		v.put("serving_index", nd.getServingIndex());
		// Always adds a row and never replaces one; only the newest row per food is read back.
		getWritableDatabase().insert("nutrient_data", null, v);
	}
}
