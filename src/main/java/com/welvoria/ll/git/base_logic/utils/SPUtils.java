package com.welvoria.ll.git.base_logic.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.welvoria.ll.git.core.App;

/**
 * The app's key-value store (SharedPreferences, kept across starts). Objects are stored as JSON
 * text; putString(key, null) removes the key.
 */
public final class SPUtils {

    public static final String PREFS_NAME = "base_sp";

    private static final Gson GSON = new Gson();

    private SPUtils() {
    }

    private static SharedPreferences prefs() {
        return App.instance.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static String getString(String key) {
        return prefs().getString(key, null);
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    /** Stores {@code data} as JSON (null removes the key). */
    public static void putData(String key, Object data) {
        putString(key, data == null ? null : GSON.toJson(data));
    }

    /** The object stored under {@code key}, or null when there is none or it does not parse. */
    public static <T> T getData(String key, Class<T> cls) {
        String json = getString(key);
        if (json == null || json.isEmpty()) return null;
        try {
            return GSON.fromJson(json, cls);
        } catch (Exception e) {
            LogUtils.e("SPUtils", "unreadable " + key + ": " + e.getMessage());
            return null;
        }
    }

    /** Same as {@link #getData}: reads JSON text stored with putString or putData. */
    public static <T> T getBean(String key, Class<T> cls) {
        return getData(key, cls);
    }
}
