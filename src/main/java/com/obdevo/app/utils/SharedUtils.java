/*
 * Keeps boolean flags in one SharedPreferences file named in init. init must run first, because
 * getBoolean and put both use the static preferences field it sets.
 */
package com.obdevo.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Boolean settings in one named SharedPreferences store, chosen with init.
 */
public class SharedUtils {

    private static SharedPreferences preferences;

    public static void init(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key) {
        // A key that was never stored reads as false.
        return preferences.getBoolean(key, false);
    }

    public static void put(String key, boolean value) {
        preferences.edit().putBoolean(key, value).commit();
    }
}
