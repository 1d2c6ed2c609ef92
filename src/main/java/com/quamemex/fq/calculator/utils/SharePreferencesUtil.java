/*
 * Stores and reads single values in one private preferences file, choosing the typed
 * SharedPreferences call from the runtime type of the value. saveData chooses by the value passed,
 * getData by the default passed, so a read must use a default of the same type the value was saved
 * with. A Double, for example, is saved as text and can only be read back with a default that is
 * not Integer, Boolean, Float or Long.
 */
package com.quamemex.fq.calculator.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 按默认值的类型读写 SharedPreferences：String、Integer、Boolean、Float、Long；其它类型按字符串存。
 */
public class SharePreferencesUtil {

    /**
     * Every key shares this one file, so other code reading these values must open the same name.
     */
    private static final String FILE_NAME = "calculator_share_data";

    private SharePreferencesUtil() {
    }

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void saveData(Context context, String key, Object data) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (data == null) {
            // Saving null removes the key, so a later getData returns the caller's default.
            editor.remove(key);
        } else if (data instanceof Integer) {
            editor.putInt(key, (Integer) data);
        } else if (data instanceof Boolean) {
            editor.putBoolean(key, (Boolean) data);
        } else if (data instanceof Float) {
            editor.putFloat(key, (Float) data);
        } else if (data instanceof Long) {
            editor.putLong(key, (Long) data);
        } else {
            editor.putString(key, data.toString());
        }
        // apply updates memory at once and writes to disk in the background, so a getData right
        // after already sees the new value.
        editor.apply();
    }

    /**
     * The value under key, of the same type as defValue; defValue when absent.
     */
    public static Object getData(Context context, String key, Object defValue) {
        SharedPreferences sp = sp(context);
        // For an absent key the default is returned directly, even when it is null, without
        // calling a typed getter.
        if (!sp.contains(key)) {
            return defValue;
        }
        try {
            if (defValue instanceof Integer) {
                return sp.getInt(key, (Integer) defValue);
            } else if (defValue instanceof Boolean) {
                return sp.getBoolean(key, (Boolean) defValue);
            } else if (defValue instanceof Float) {
                return sp.getFloat(key, (Float) defValue);
            } else if (defValue instanceof Long) {
                return sp.getLong(key, (Long) defValue);
            }
            // String defaults and any other type end here; a null default still reads the stored
            // string.
            return sp.getString(key, defValue == null ? null : defValue.toString());
        } catch (ClassCastException e) {
            // Stored under another type earlier; the default is returned instead.
            return defValue;
        }
    }
}
