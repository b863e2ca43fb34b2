/*
 * Keeps one shared list of quick meals, each with a name, calorie count and origin id, alongside a
 * parallel list of names, and stores them as a JSON array in the app file quick_meals.json. The
 * first getInstance call creates the store, loads the file and sorts both lists. Later changes
 * edit both lists in the same index order, then start a QuickMealSaveTask thread that rewrites the
 * file. Both lists stay sorted by meal name, so one index refers to the same meal in each, and
 * binary search by name works. updateFromEvents follows diary edits: it drops quick meals whose
 * source diary meal was deleted, then re-adds them from a new diary meal of the same name.
 */
package com.mivatia.mydietcoachpro.db;

import android.content.Context;

import com.google.gson.Gson;
import com.mivatia.mydietcoachpro.infra.DiaryEntry;
import com.mivatia.mydietcoachpro.infra.DietItem;
import com.mivatia.mydietcoachpro.infra.EventType;
import com.mivatia.mydietcoachpro.infra.MealEntry;
import com.mivatia.utils.AppUtils;
import com.mivatia.utils.QuickMealLock;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;

import org.json.JSONArray;
import org.json.JSONObject;

public class MealHistoryDao {

    private static MealHistoryDao instance = null;

    private MealHistoryDao() {}

    /**
     * Creation and loading happen while holding the QuickMealLock class lock, so concurrent first
     * calls build a single instance; the Context is used only on that first call.
     */
    public static MealHistoryDao getInstance(Context act) {
        synchronized (QuickMealLock.class) {
            if (instance == null) {
                instance = new MealHistoryDao();
                instance.init(act);
            }
        }
        return instance;
    }

    /**
     * Both lists hold one entry per meal in the same sorted order; reading or removing by index
     * relies on this alignment.
     */
    private ArrayList<QuickMealDBItem> mealItems = new ArrayList<QuickMealDBItem>();
    private ArrayList<String> mealNames = new ArrayList<String>();

    private void init(Context act) {
        loadFromJson(act);
        // Sorting after the load sets the name order that findIndex and updateFromEvents need for
        // binary search; items sort by meal_name through the comparator and names by String order,
        // so the two agree.
        Collections.sort(mealItems, new QuickMealNameComparator(this));
        Collections.sort(mealNames);
    }

    private void loadFromJson(Context act) {
        FileInputStream fis = null;
        try {
            String fileName = AppUtils.getFilePath(act, "quick_meals.json");
            File file = new File(fileName);
            // A missing file leaves both lists empty, so a first run starts with no quick meals.
            if (!file.exists())
                return;


            fis = new FileInputStream(file);
            BufferedReader reader = new BufferedReader(new InputStreamReader(fis));
            String jsonString = "";
            String line;
            while ((line = reader.readLine()) != null) {
                jsonString += line;
            }

            if (jsonString.length() == 0)
                return;

            Gson gson = new Gson();
            JSONArray array = new JSONArray(jsonString);
            for (int i = 0; i < array.length(); i++) {
                // Each element is parsed on its own, so a malformed entry is logged and skipped
                // while the rest still load.
                try {
                    JSONObject jsonObj = array.getJSONObject(i);
                    QuickMealDBItem e = gson.fromJson(jsonObj.toString(), QuickMealDBItem.class);
                    String meal_name = jsonObj.getString("meal_name");
                    // Entries with an empty name are dropped from both lists.
                    if (meal_name.length() > 0) {
                        mealItems.add(e);
                        mealNames.add(meal_name);
                    }
                } catch (Exception e1) {
                    AppUtils.logError(e1, "loading quick meals from json failed");
                }
            }
        } catch (Exception e) {
            AppUtils.logError(e, "loading all exercises from JSON failed");
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception e1) {
                    AppUtils.logError(e1, "failed to close input stream");
                }
            }
        }
    }

    /**
     * Rewrites the whole file from mealItems only; mealNames is rebuilt from the items on the next
     * load. Synchronized, as the methods that add or remove meals are, so background save threads
     * write one at a time and never while the list changes.
     */
    final synchronized void saveToJson(Context act) {
        Gson gson = new Gson();
        try {
            String json;
            json = gson.toJson(mealItems);
            try {
                String fileName = AppUtils.getFilePath(act, "quick_meals.json");
                File file = new File(fileName);
                if (!file.exists())
                    file.createNewFile();

                // FileWriter opens the file for overwriting, so the old content is replaced by the
                // full array instead of being appended to.
                try (FileWriter fw = new FileWriter(file)) {
                    fw.write(json);
                    fw.flush();
                }
            } catch (IOException e) {
                AppUtils.logError(e, "failed to write quick meals (IO)");
            }
        } catch (Exception e) {
            AppUtils.logError(e, "failed to write quick meals");
        }
    }

    /**
     * Needs mealItems sorted by name; returns the index of a matching meal, or -(insertion
     * point)-1 when there is none, e.g. -1 for a name that would sort first. Passing that negative
     * result to getItem yields null.
     */
    public int findIndex(String name) {
        QuickMealDBItem searchItem = new QuickMealDBItem();
        searchItem.meal_name = name;
        return Collections.binarySearch(mealItems, searchItem, new QuickMealNameComparator(this));
    }

    public QuickMealDBItem getItem(int index) {
        if (index >= 0 && index < mealItems.size())
            return mealItems.get(index);
        else
            return null;
    }

    public ArrayList<String> getNames() {
        return mealNames;
    }

    /**
     * Removes the same index from both lists to keep them aligned; an out-of-range index changes
     * nothing and starts no save.
     */
    public synchronized void removeItem(int index, Context act) {
        if (index < 0 || index >= mealItems.size())
            return;
        mealItems.remove(index);
        mealNames.remove(index);
        new Thread(new QuickMealSaveTask(this, act)).start();
    }

    /**
     * The new item and name are appended and each list is re-sorted on its own; both sort by the
     * same name, so they line up again. Duplicate names are accepted.
     */
    public synchronized void addItem(String mealName, int calories, long meal_origin_id, Context act) {
        QuickMealDBItem newItem = new QuickMealDBItem();
        newItem.meal_name = mealName;
        newItem.calories = calories;
        newItem.meal_origin_id = meal_origin_id;
        mealItems.add(newItem);
        Collections.sort(mealItems, new QuickMealNameComparator(this));

        mealNames.add(mealName);
        Collections.sort(mealNames);
        new Thread(new QuickMealSaveTask(this, act)).start();
    }

    /**
     * Only calories and origin id change; the name, and so the sort position, stays the same. An
     * out-of-range index is ignored and nothing is saved.
     */
    public void updateItem(String mealName, int calories, Context act, int index, long meal_origin_id) {
        if (index < 0 || index >= mealItems.size())
            return;
        mealItems.get(index).calories = calories;
        mealItems.get(index).meal_origin_id = meal_origin_id;
        new Thread(new QuickMealSaveTask(this, act)).start();
    }

    /**
     * For each deleted diary meal, the quick meal of the same name is removed if its origin id is
     * -1 or equals the diary entry id, and the name is recorded. A new diary meal is then added
     * back only if its name was recorded, taking its calories and id. Example: deleting Oats with
     * id 7, whose quick meal has origin 7, then adding Oats with 350 calories and id 9 leaves a
     * quick meal Oats, 350, origin 9.
     */
    public synchronized void updateFromEvents(ArrayList<DiaryEntry> deletedEvents,
                                 ArrayList<DietItem> newEvents, Context context) {
        Hashtable<String, String> updatedMeals = new Hashtable<String, String>();

        for (int i = 0; i < deletedEvents.size(); i++) {
            // Errors are caught per event, so one bad event does not stop the others.
            try {
                if (deletedEvents.get(i).getType() == EventType.eMeal) {
                    MealEntry u = (MealEntry) deletedEvents.get(i);
                    QuickMealDBItem searchItem = new QuickMealDBItem();
                    searchItem.meal_name = u.getName();
                    int meal_index = Collections.binarySearch(mealItems, searchItem, new QuickMealNameComparator(this));
                    if (meal_index >= 0 && meal_index < mealItems.size()) {
                        QuickMealDBItem item = mealItems.get(meal_index);
                        if (item.meal_origin_id == -1 || item.meal_origin_id == u.getId()) {
                            mealItems.remove(meal_index);
                            mealNames.remove(meal_index);
                            updatedMeals.put(u.getName(), u.getName());
                        }
                    }
                }
            } catch (Exception e) {
                AppUtils.logError(e, "failed to delete old events from quick meals");
            }
        }

        for (int i = 0; i < newEvents.size(); i++) {
            try {
                if (newEvents.get(i).getEntry().getType() == EventType.eMeal) {
                    MealEntry e = (MealEntry) newEvents.get(i).getEntry();

                    // only meals removed above are added back with their new values
                    if (updatedMeals.contains(e.getName())) {
                        QuickMealDBItem item = new QuickMealDBItem();
                        item.meal_name = e.getName();
                        item.calories = e.getTotalCalories();
                        item.meal_origin_id = e.getId();

                        mealItems.add(item);
                        mealNames.add(e.getName());
                        // Removing the name means a second new meal with that name is not added
                        // again.
                        updatedMeals.remove(e.getName());
                    }
                }
            } catch (Exception e1) {
                AppUtils.logError(e1, "failed to add new events to quick meal");
            }
        }

        // Items re-added above were appended at the end, so both lists are re-sorted before saving
        // to restore their shared order.
        Collections.sort(mealItems, new QuickMealNameComparator(this));
        Collections.sort(mealNames);

        new Thread(new QuickMealSaveTask(this, context)).start();
    }

    /**
     * Returns the same list object as getNames.
     */
    public ArrayList<String> getMealNames() {
        return mealNames;
    }
}
