/*
 * Builds one shared list of predefined reminders from the JSON array in the raw resource named
 * reminders. The list is loaded once, on the first getInstance call, while holding the
 * ReminderLock class lock. Each array element becomes a Reminder marked predefined, with its text,
 * origin id and priority, and getReminders returns that list itself.
 */
package com.mivatia.mydietcoachpro.db;

import android.content.Context;

import com.mivatia.mydietcoachlite.Reminder;
import com.mivatia.utils.AppUtils;
import com.mivatia.utils.ReminderLock;

import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReminderStore {

    private static ReminderStore instance = null;

    private ReminderStore() {}

    public static ReminderStore getInstance(Context act) {
        synchronized (ReminderLock.class) {
            if (instance == null) {
                instance = new ReminderStore();
                instance.init(act);
            }
        }
        return instance;
    }

    private ArrayList<Reminder> reminders = new ArrayList<>();

    /**
     * Finds the raw resource id from its name in the app package, reads the resource into a byte
     * array sized by available(), and decodes it with the platform default charset. Each element
     * needs text, origin_id and priority; if one is missing, that element is logged and skipped. A
     * failure of the whole read is logged and keeps the reminders already added.
     */
    private void loadFromRawResource(Context act, String name) {
        InputStream is = null;
        try {
            String packageName = act.getPackageName();
            int id = act.getResources().getIdentifier(name, "raw", packageName);
            is = act.getResources().openRawResource(id);
            byte[] buffer = new byte[is.available()];
            while (is.read(buffer) != -1)
                ;
            String json = new String(buffer);
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                try {
                    JSONObject jsonObj = array.getJSONObject(i);
                    Reminder r = new Reminder();
                    String text = jsonObj.getString("text");
                    int origin_id = jsonObj.getInt("origin_id");
                    int priority = jsonObj.getInt("priority");
                    r.originId = origin_id;
                    r.predefined = true;
                    r.text = text;
                    r.priority = priority;
                    reminders.add(r);
                } catch (Exception e1) {
                    AppUtils.logError(e1, "loading exercise from json failed");
                }
            }
        } catch (Exception e) {
            AppUtils.logError(e, "loading all exercises from JSON failed");
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e1) {
                    AppUtils.logError(e1, "failed to close input stream");
                }
            }
        }
    }

    private void init(Context act) {
        loadFromRawResource(act, "reminders");
    }

    public ArrayList<Reminder> getReminders() {
        return reminders;
    }
}
