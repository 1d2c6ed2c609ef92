package com.quamemex.fq.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.quamemex.fq.app.AppUtils;

/**
 * Store of the question bank (tiku): practice settings, paper answers and versions, kept apart
 * from the app settings so a login can clear it on its own (clear()).
 */
public class TkSPUtils {

    private static final String NAME = "tk_sp";
    private static final Gson GSON = new Gson();

    private static SharedPreferences sp() {
        return AppUtils.getmInstance().getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return sp().getString(key, null);
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    /**
     * null removes the key.
     */
    public static void putString(String key, String value) {
        if (value == null) {
            sp().edit().remove(key).apply();
        } else {
            sp().edit().putString(key, value).apply();
        }
    }

    /**
     * 0 when nothing is stored.
     */
    public static int getInt(String key) {
        return sp().getInt(key, 0);
    }

    public static void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    /**
     * The object stored as JSON under key, or null.
     */
    public static <T> T getData(String key, Class<T> clazz) {
        String json = getString(key);
        if (TextUtils.isEmpty(json)) return null;
        try {
            return GSON.fromJson(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    public static void putData(String key, Object value) {
        putString(key, value == null ? null : GSON.toJson(value));
    }

    public static void clear() {
        sp().edit().clear().apply();
    }
}
