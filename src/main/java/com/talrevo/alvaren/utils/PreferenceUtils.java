/*
 * Static wrapper over one private SharedPreferences file that holds the token, sync watermarks and
 * flags. Every alias delegates to one getter or putter, and each of those fetches the file through
 * prefs. Writes use apply, so the in-memory values change at once and the disk save happens in the
 * background.
 */
package com.talrevo.alvaren.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings and session values (token, email, flags), in one SharedPreferences file.
 * The several names for the same read or write are the ones the screens call.
 */
public final class PreferenceUtils {
    /**
     * Under a new file name the reads would find an empty file, so the stored token and watermarks
     * would read as their defaults.
     */
    private static final String FILE = "AlvarenPreferences";

    private PreferenceUtils() {
    }

    private static SharedPreferences prefs(Context context) {
        // Context must be non-null. getSharedPreferences returns the same instance for the same
        // name within a process, so all methods share one cache.
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defaultValue) {
        // Returns defaultValue only when the key is absent; reading a key stored with another type
        // throws ClassCastException.
        return prefs(context).getString(key, defaultValue);
    }

    public static String get(Context context, String key, String defaultValue) {
        return getString(context, key, defaultValue);
    }

    public static String getPreference(Context context, String key, String defaultValue) {
        return getString(context, key, defaultValue);
    }

    public static String getStringPref(Context context, String key, String defaultValue) {
        return getString(context, key, defaultValue);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }

    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static boolean getFlag(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return prefs(context).getInt(key, defaultValue);
    }

    public static int getIntPreference(Context context, String key, int defaultValue) {
        return getInt(context, key, defaultValue);
    }

    /**
     * A key stored as an int is not widened: getLong on it throws ClassCastException.
     */
    public static long getLong(Context context, String key, long defaultValue) {
        return prefs(context).getLong(key, defaultValue);
    }

    public static long getLongPreference(Context context, String key, long defaultValue) {
        return getLong(context, key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        // apply returns before the disk write. A later read in the same process already sees the
        // value, but a process killed right after may lose it.
        prefs(context).edit().putString(key, value).apply();
    }

    public static void setString(Context context, String key, String value) {
        putString(context, key, value);
    }

    public static void saveString(Context context, String key, String value) {
        putString(context, key, value);
    }

    public static void putPreference(Context context, String key, String value) {
        putString(context, key, value);
    }

    public static void setPreference(Context context, String key, String value) {
        putString(context, key, value);
    }

    public static void savePreference(Context context, String key, String value) {
        putString(context, key, value);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static void setBoolean(Context context, String key, boolean value) {
        putBoolean(context, key, value);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        putBoolean(context, key, value);
    }

    public static void setBooleanPreference(Context context, String key, boolean value) {
        putBoolean(context, key, value);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static void setInt(Context context, String key, int value) {
        putInt(context, key, value);
    }

    public static void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static void setLong(Context context, String key, long value) {
        putLong(context, key, value);
    }

    public static void saveLong(Context context, String key, long value) {
        putLong(context, key, value);
    }

    public static void remove(Context context, String key) {
        // Removing an absent key does nothing.
        prefs(context).edit().remove(key).apply();
    }

    public static void removeKey(Context context, String key) {
        remove(context, key);
    }

    public static void clearAll(Context context) {
        // Clears every key in the file, including the token and the first-install times, so the
        // next sync window in either upload path starts one day before the run.
        prefs(context).edit().clear().apply();
    }

    public static void clearPreferences(Context context) {
        clearAll(context);
    }

    public static void clearSessionData(Context context) {
        // The same full clear as clearAll: no key survives, not only session values.
        clearAll(context);
    }
}
