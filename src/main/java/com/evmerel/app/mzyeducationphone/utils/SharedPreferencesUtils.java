/*
 * Stores and reads values in the app's private preference file mzy_data through one shared
 * SharedPreferences handle that the constructor sets and the static put and get use. Booleans keep
 * their type and every other value is written as its string form, so a value comes back as a
 * Boolean or a String depending on the default passed to get.
 */
package com.evmerel.app.mzyeducationphone.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地存储：值按类型存取，读取的类型由默认值决定
 */
public class SharedPreferencesUtils {
    private static final String FILE_NAME = "mzy_data";
    /**
     * Static and shared: each construction replaces it, and put and get read it directly, so an
     * instance must be built before either is called.
     */
    private static SharedPreferences sp;

    public SharedPreferencesUtils(Context context) {
        // The application context is used, so the static field keeps no activity alive.
        sp = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object object) {
        SharedPreferences.Editor editor = sp.edit();
        // Only Boolean keeps its type. Any other object, such as the Integer 5, is stored as the
        // text "5".
        if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else {
            // null 删除该键，读取时得到默认值
            editor.putString(key, object == null ? null : object.toString());
        }
        // apply writes to disk in the background, while a get that runs right after already sees
        // the new value.
        editor.apply();
    }

    public static Object get(String key, Object defaultObject) {
        if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        }
        // The default decides the read type. For example, get("n", 0) returns the String "5" after
        // put("n", 5), and a stored boolean read this way throws a ClassCastException.
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }
}
