/*
 * Every method uses the single static SharedPreferences held in sp, so any call made before init
 * throws NullPointerException. put and get dispatch on Boolean, Integer, Long and Float; any other
 * value is stored through toString and read back as a String.
 */
package com.meldelix.seller.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地保存(SharedPreferences). init(Context) must be called once from the Application before any
 * get or put. get returns a value of the default's type. Putting null removes the key, so the next
 * get returns the caller's default.
 */
public class SPUtils {
    public static final String FILE_NAME = "share_data";
    private static SharedPreferences sp;

    public static void init(Context context) {
        // The application context is used so that the static field keeps no reference to an
        // Activity.
        sp = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object object) {
        SharedPreferences.Editor editor = sp.edit();
        if (object == null) {
            editor.remove(key);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else {
            editor.putString(key, object.toString());
        }
        // apply updates the in-memory copy at once and writes to disk in the background, so a get
        // that follows already sees the new value.
        editor.apply();
    }

    /**
     * The stored type must match the default's type: reading a key stored as Integer with a Long
     * default makes SharedPreferences throw ClassCastException.
     */
    public static Object get(String key, Object defaultObject) {
        if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        }
        // A null default reads the key as a String and returns null when the key is missing.
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }

    public static void remove(String key) {
        sp.edit().remove(key).apply();
    }

    public static void clear() {
        sp.edit().clear().apply();
    }
}
