/*
 * Wraps one SharedPreferences file in a shared instance that stores every value as a string. init
 * must run first; before it, reads return null or false and writes are dropped.
 */
package com.zenvovel.fangzhiqibing;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferTools {

    private static SharedPreferTools instance;

    private SharedPreferences preferences;

    private SharedPreferTools() {
    }

    public static SharedPreferTools getInstance() {
        if (instance == null) {
            instance = new SharedPreferTools();
        }
        return instance;
    }

    public String get(String key) {
        if (preferences == null) {
            return null;
        }
        // A missing key gives "", so callers cannot tell it apart from a stored empty string.
        return preferences.getString(key, "");
    }

    public boolean getBoolean(String key) {
        // Only a stored "true", in any letter case, gives true; the null returned before init also
        // gives false.
        return Boolean.parseBoolean(get(key));
    }

    public boolean has(String key) {
        if (preferences == null) {
            return false;
        }
        String result = preferences.getString(key, "");
        if (result == null) {
            return false;
        }
        // A stored empty string counts as absent.
        return !"".equals(result);
    }

    public void init(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void removeSaveDataFromPref(String key) {
        if (preferences == null) {
            return;
        }
        SharedPreferences.Editor edit = preferences.edit();
        edit.remove(key);
        edit.apply();
    }

    public void save(String key, Object obj) {
        if (preferences == null) {
            return;
        }
        SharedPreferences.Editor edit = preferences.edit();
        // String.valueOf turns a null obj into the text "null", and apply writes to disk in the
        // background.
        edit.putString(key, String.valueOf(obj));
        edit.apply();
    }
}
