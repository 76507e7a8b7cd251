/*
 * Reads, writes and removes values in one private preferences file named from the app's package
 * name. Overloads take either a literal key or a string resource id, which is resolved through
 * context.getString. Each write commits synchronously, so the value is stored when the call
 * returns. The SharedPreferences object is looked up once per application context and then reused.
 */
package com.ixvodex.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public class SharedPreferencesUtil {
    /**
     * Cache keyed by the application context, so no Activity is kept. Entries are never removed.
     */
    private static Map<Context, SharedPreferences> preferences = new HashMap<>();

    public static SharedPreferences getSharedPreferences(Context context) {
        // A miss opens the file once and caches it; later calls with any context of the same app
        // reuse that object.
        SharedPreferences preference = preferences.get(context.getApplicationContext());
        if (preference == null) {
            // The file name is the package name with "prefs" appended and no separator, so a.b
            // becomes a.bprefs.
            preference = context.getSharedPreferences(context.getPackageName() + "prefs",
                    Context.MODE_PRIVATE);
            preferences.put(context.getApplicationContext(), preference);
        }
        return preference;
    }

    /**
     * Each write asks for a new editor, so separate calls are committed separately.
     */
    private static SharedPreferences.Editor getEditor(Context context) {
        return getSharedPreferences(context).edit();
    }

    /**
     * Here key is a string resource id; getString turns it into the stored key, and an id that
     * does not exist throws.
     */
    public static int getIntPreference(Context context, int key, int defaultValue) {
        return getSharedPreferences(context).getInt(context.getString(key), defaultValue);
    }

    public static int getIntPreference(Context context, String key, int defaultValue) {
        // Reading a key that was stored with another type throws ClassCastException, as the typed
        // SharedPreferences getters do.
        return getSharedPreferences(context).getInt(key, defaultValue);
    }

    public static String getStringPreference(Context context, int key, String defaultValue) {
        return getSharedPreferences(context).getString(context.getString(key), defaultValue);
    }

    public static String getStringPreference(Context context, String key, String defaultValue) {
        return getSharedPreferences(context).getString(key, defaultValue);
    }

    public static float getFloatPreference(Context context, String key, float defaultValue) {
        return getSharedPreferences(context).getFloat(key, defaultValue);
    }

    public static boolean getBooleanPreference(Context context, int key, boolean defaultValue) {
        return getBooleanPreference(context, context.getString(key), defaultValue);
    }

    public static boolean getBooleanPreference(Context context, String key, boolean defaultValue) {
        return getSharedPreferences(context).getBoolean(key, defaultValue);
    }

    public static void savePreference(Context context, int key, int value) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putInt(context.getString(key), value);
        editor.commit();
    }

    public static void savePreference(Context context, String key, int value) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putInt(key, value);
        editor.commit();
    }

    public static void savePreference(Context context, int key, String value) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putString(context.getString(key), value);
        editor.commit();
    }

    public static void savePreference(Context context, String key, String value) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * A null Boolean fails when it is unboxed for putBoolean, throwing NullPointerException before
     * anything is written.
     */
    public static void savePreference(Context context, int key, Boolean value) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putBoolean(context.getString(key), value);
        editor.commit();
    }

    public static void savePreference(Context context, String key, Boolean value) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * The same holds for a null Float, which is unboxed for putFloat.
     */
    public static void savePreference(Context context, String key, Float value) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putFloat(key, value);
        editor.commit();
    }

    /**
     * Resolves the resource id and reuses the String overload.
     */
    public static void removePreference(Context context, int key) {
        removePreference(context, context.getString(key));
    }

    public static void removePreference(Context context, String key) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.remove(key);
        editor.commit();
    }
}
